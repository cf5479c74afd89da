// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 etat) {
        this.type = type;
        this.pos = pos.toImmutable();
    }

    public class_2591<?> getType() { return type; }
    public class_2338 getPos() { return pos; }
    /**
     * Does nothing, where Minecraft's markDirty flags the chunk for saving and updates
     * comparators.
     */
    public void method_5431() {}

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registres) {}
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registres) {}

    public class_2487 method_38244(class_7225.class_7874 registres) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registres);
        return nbt;
    }

    public void method_58690(class_2487 nbt, class_7225.class_7874 registres) { method_11014(nbt, registres); }
}
