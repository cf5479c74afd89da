// Stand-in for Minecraft's MinecraftClient: the client's world, options, player and text renderer; ticks and HUD frames on demand.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();

    private class_310() {}

    public static class_310 method_1551() { return INSTANCE; }

    /** One client tick: Fabric's end-of-tick listeners run. */
    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }

    /** One HUD frame on a fresh DrawContext, returned so that what was drawn can be read. */
    public class_332 render() {
        class_332 dessin = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(dessin, class_9779.ZERO);
        return dessin;
    }
}
