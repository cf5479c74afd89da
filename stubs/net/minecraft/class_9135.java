// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

/**
 * One float codec; the game has many.
 */
public final class class_9135 {
    public static final class_9139<class_9129, Float> field_48552 = new class_9139<>() {
        @Override public void encode(class_9129 buf, Float f) { buf.writeFloat(f); }
        @Override public Float decode(class_9129 buf) { return buf.readFloat(); }
    };

    private class_9135() {}
}
