// Stand-in for Minecraft's ModelTransform: pivot and rotation of a model part.
package net.minecraft;

public final class class_5603 {
    public static final class_5603 field_27701 = method_32091(0f, 0f, 0f, 0f, 0f, 0f);

    public final float pivotX, pivotY, pivotZ, pitch, yaw, roll;

    private class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        this.pivotX = pivotX; this.pivotY = pivotY; this.pivotZ = pivotZ;
        this.pitch = pitch; this.yaw = yaw; this.roll = roll;
    }

    public static class_5603 method_32090(float x, float y, float z) { return method_32091(x, y, z, 0f, 0f, 0f); }

    public static class_5603 method_32091(float x, float y, float z, float pitch, float yaw, float roll) {
        return new class_5603(x, y, z, pitch, yaw, roll);
    }
}
