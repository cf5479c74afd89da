// Stand-in for Minecraft's BlockEntityType.
package net.minecraft;

import com.mojang.datafixers.types.Type;

public class class_2591<T extends class_2586> {
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 etat);
    }

    public static final class class_2592<T extends class_2586> {
        /**
         * Ignores the factory and blocks; the built type holds neither.
         */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> fabrique, class_2248... blocs) {
            return new class_2592<>();
        }

        public class_2591<T> method_11034(Type<?> type) { return new class_2591<>(); }
    }
}
