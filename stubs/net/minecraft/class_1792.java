// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private final int maxCount;

    public class_1792(class_1793 reglages) { this.maxCount = reglages.maxCount; }

    public class_1269 method_7884(class_1838 contexte) { return class_1269.field_5811; }
    public void method_7851(class_1799 pile, class_9635 contexte, List<class_2561> lignes, class_1836 type) {}
    public int getMaxCount() { return maxCount; }
    @Override public class_1792 method_8389() { return this; }

    public String getTranslationKey() {
        class_2960 id = class_7923.field_41178.getId(this);
        return id == null ? "item.inconnu" : "item." + id.method_12836() + "." + id.method_12832();
    }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int n) { maxCount = n; return this; }
        /**
         * Rarity is dropped here; Minecraft's settings give it to the item.
         */
        public class_1793 method_7894(class_1814 rarete) { return this; }
    }

    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {};
    }
}
