// Stand-in for Minecraft's DefaultSkinHelper: Steve or Alex, picked by the UUID's hash parity.
package net.minecraft;

import java.util.UUID;

public final class class_1068 {
    private static final class_8685 LARGE = new class_8685(
            class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png"), class_8685.class_7920.WIDE);
    private static final class_8685 FINE = new class_8685(
            class_2960.method_60655("minecraft", "textures/entity/player/slim/alex.png"), class_8685.class_7920.field_41122);

    private class_1068() {}

    public static class_8685 method_4648(UUID id) { return (id.hashCode() & 1) == 0 ? LARGE : FINE; }
}
