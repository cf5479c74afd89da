// Stand-in for the Monde mod's initializer: registers the gold coin item.
package fr.pelmeto.monde;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class Monde implements ModInitializer {
    public static class_1792 PIECE_OR;

    @Override
    public void onInitialize() {
        PIECE_OR = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("monde", "piece_or"),
                new class_1792(new class_1792.class_1793()));
    }
}
