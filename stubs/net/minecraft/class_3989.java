// Stand-in for Minecraft's WanderingTraderEntity: leaves when its despawn delay runs out.
package net.minecraft;

public class class_3989 extends class_3988 {
    private int delai;

    public class_3989(class_1299<? extends class_3989> type, class_1937 monde) { super(type, monde); }

    @Override protected void method_7237() {}
    @Override public class_1296 method_5613(class_3218 monde, class_1296 autre) { return null; }
    public void method_18013(int d) { delai = d; }
    public int getDespawnDelay() { return delai; }
    public void method_18069(class_2338 pos) {}

    @Override
    public void method_5773() {
        super.method_5773();
        // Counts down even during trading, while the game holds the delay while the trader has a
        // customer.
        if (!method_37908().method_8608() && delai > 0 && --delai == 0) method_31472();
    }
}
