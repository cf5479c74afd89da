// Stand-in for Minecraft's EntityType and its Builder.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_4049<T> fabrique;
    private final class_4048 dimensions;
    private final boolean ignifuge;
    /** Default attributes, set by Fabric's attribute registry. */
    public class_5132 defaultAttributes;

    private class_1299(class_4049<T> fabrique, class_4048 dimensions, boolean ignifuge) {
        this.fabrique = fabrique;
        this.dimensions = dimensions;
        this.ignifuge = ignifuge;
    }

    public T method_5883(class_1937 monde) { return fabrique.create(this, monde); }
    public class_4048 dimensions() { return dimensions; }
    public boolean fireImmune() { return ignifuge; }

    public String getTranslationKey() {
        class_2960 id = class_7923.field_41177.getId(this);
        return id == null ? "entity.inconnue" : "entity." + id.method_12836() + "." + id.method_12832();
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 monde);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> fabrique;
        private class_4048 dimensions = new class_4048(0.6f, 1.8f);
        private boolean ignifuge;

        private class_1300(class_4049<T> fabrique) { this.fabrique = fabrique; }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> fabrique, class_1311 groupe) {
            // The spawn group is ignored here, while Minecraft's builder stores it on the type.
            return new class_1300<>(fabrique);
        }

        public class_1300<T> method_17687(float largeur, float hauteur) { dimensions = new class_4048(largeur, hauteur); return this; }
        public class_1300<T> method_19947() { ignifuge = true; return this; }
        /**
         * The range is ignored here, while Minecraft's builder keeps it as the type's maximum
         * tracking range.
         */
        public class_1300<T> method_27299(int portee) { return this; }
        public class_1299<T> method_5905(String nom) { return new class_1299<>(fabrique, dimensions, ignifuge); }
    }
}
