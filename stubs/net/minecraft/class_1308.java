// Stand-in for Minecraft's MobEntity: goal selectors ticked on the server, target, navigation, look control, despawn rules.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected int field_6194;
    private final class_1408 navigation = new class_1408();
    private final class_1333 regard = new class_1333(this);
    private class_1309 cible;
    private boolean persistant;
    public final Map<class_1304, Float> chancesDeChute = new EnumMap<>(class_1304.class);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 monde) {
        super(type, monde);
        if (monde != null && !monde.method_8608()) method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23717, 16)
                .method_26868(class_5134.field_23719, 0.7).method_26868(class_5134.field_23718, 0)
                .method_26868(class_5134.field_23724, 0);
    }

    protected void method_5959() {}

    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return regard; }
    public class_1309 method_5968() { return cible; }
    public void method_5980(class_1309 c) { cible = c; }
    public int method_5978() { return 40; }
    public int method_5970() { return 80; }
    public void method_5952(boolean b) {}
    public void method_5971() { persistant = true; }
    public boolean method_17326() { return persistant; }
    public boolean method_5974(double distance) { return true; }
    public void method_5946(class_1304 s, float chance) { chancesDeChute.put(s, chance); }
    protected class_3414 method_5994() { return null; }
    protected class_3414 method_6011(class_1282 source) { return null; }
    protected class_3414 method_6002() { return null; }
    protected float method_6107() { return 1f; }
    public float method_6017() { return 1f; }

    public class_1315 method_5943(class_5425 monde, class_1266 difficulte, class_3730 raison, class_1315 donnees) {
        return donnees;
    }

    @Override
    public class_1269 method_5688(class_1657 joueur, class_1268 main) { return method_5992(joueur, main); }

    protected class_1269 method_5992(class_1657 joueur, class_1268 main) { return class_1269.field_5811; }

    /** Deals the attack damage attribute. */
    @Override
    public boolean method_6121(class_1297 c) {
        // Only damage is dealt here, while Minecraft's tryAttack also applies attack knockback and
        // weapon enchantment effects.
        return c.method_5643(method_48923().method_48812(this), (float) method_45325(class_5134.field_23721));
    }

    @Override
    public void method_5773() {
        if (!method_37908().method_8608() && method_5805()) {
            field_6185.tick();
            field_6201.tick();
        }
        super.method_5773();
    }

    @Override
    protected void method_6099(class_3218 monde, class_1282 source, boolean recemment) {
        for (class_1304 s : class_1304.values()) {
            class_1799 p = method_6118(s);
            // Only chances above 1 drop here and the recently-hit flag is ignored, while Minecraft
            // also drops with that probability when a player caused the death.
            if (!p.method_7960() && chancesDeChute.getOrDefault(s, 0.085f) > 1.0f) {
                method_5775(p);
                method_5673(s, class_1799.field_8037);
            }
        }
    }
}
