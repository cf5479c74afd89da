// Stand-in for Minecraft's MerchantEntity: offers filled the first time they are asked for.
package net.minecraft;

public abstract class class_3988 extends class_1296 implements class_1915 {
    private class_1916 offres;

    protected class_3988(class_1299<? extends class_3988> type, class_1937 monde) { super(type, monde); }

    protected abstract void method_7237();

    @Override
    public class_1916 method_8264() {
        if (offres == null) {
            offres = new class_1916();
            method_7237();
        }
        return offres;
    }
}
