// Stand-in for Minecraft's RegistryByteBuf: bytes written, then read back in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    private final ByteBuffer octets = ByteBuffer.allocate(1 << 16);

    public void writeFloat(float f) { octets.putFloat(f); }
    public float readFloat() { return octets.getFloat(); }
    public class_9129 flip() { octets.flip(); return this; }
}
