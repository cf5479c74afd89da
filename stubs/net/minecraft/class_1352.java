// Stand-in for Minecraft's Goal.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private EnumSet<class_4134> controles = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264();
    public boolean method_6266() { return method_6264(); }
    public void method_6269() {}
    public void method_6270() {}
    public void method_6268() {}
    public boolean method_38846() { return false; }
    /**
     * Keeps the caller's set; Minecraft copies it instead.
     */
    public void method_6265(EnumSet<class_4134> c) { controles = c; }
    public EnumSet<class_4134> getControls() { return controles; }

    public enum class_4134 { field_18405, field_18406, JUMP, field_18408 }
}
