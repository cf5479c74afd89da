// Stand-in for Minecraft's EntityNavigation: records where it was sent; no path finding.
package net.minecraft;

public class class_1408 {
    private class_243 destination;

    public boolean method_6335(class_1297 e, double vitesse) { return method_6337(e.method_23317(), e.method_23318(), e.method_23321(), vitesse); }

    public boolean method_6337(double x, double y, double z, double vitesse) {
        destination = new class_243(x, y, z);
        return true;
    }

    public void method_6340() { destination = null; }
    public boolean method_6357() { return destination == null; }
    public class_243 getTarget() { return destination; }
}
