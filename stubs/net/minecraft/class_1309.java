// Stand-in for Minecraft's LivingEntity: health, attributes, status effects, equipment, damage and death.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    public float field_6212;
    public float field_6250;
    public float field_6241;
    public float field_6283;
    private final Map<class_6880<class_1320>, class_1324> attributs = new HashMap<>();
    private float sante;
    public final Map<class_6880<class_1291>, class_1293> effets = new HashMap<>();
    private final Map<class_1304, class_1799> equipement = new EnumMap<>(class_1304.class);
    public boolean leveBouclier;
    public class_1657 attaquantJoueur;
    private class_1309 attaquant;
    private int dernierCoup;

    public class_1309(class_1299<? extends class_1309> type, class_1937 monde) {
        super(type, monde);
        class_5132 defaut = type == null ? null : type.defaultAttributes;
        if (defaut != null) {
            defaut.valeurs().forEach((a, v) -> attributs.put(a, new class_1324(v)));
        }
        sante = method_6063();
    }

    public class_1324 method_5996(class_6880<class_1320> a) { return attributs.get(a); }

    public double method_45325(class_6880<class_1320> a) {
        class_1324 i = attributs.get(a);
        return i == null ? 0 : i.method_6201();
    }

    public float method_6063() {
        class_1324 i = attributs.get(class_5134.field_23716);
        return i == null ? 20f : (float) i.method_6201();
    }

    public float method_6032() { return sante; }
    public void method_6033(float s) { sante = Math.max(0, Math.min(s, method_6063())); }
    public void method_6025(float s) { if (sante > 0) method_6033(sante + s); }
    @Override public boolean method_5805() { return super.method_5805() && sante > 0; }
    public boolean method_6109() { return false; }

    /** Hurts the entity (a shield up takes the blow), kills it at 0 and fires Fabric's AFTER_DAMAGE. */
    @Override
    public boolean method_5643(class_1282 source, float montant) {
        if (method_37908().method_8608() || !method_5805()) return false;
        boolean bloque = method_6039() && method_6061(source);
        float subi = bloque ? 0 : montant;
        if (source.method_5529() instanceof class_1657 j) attaquantJoueur = j;
        if (source.method_5529() instanceof class_1309 a) {
            attaquant = a;
            dernierCoup = field_6012;
        }
        method_6033(sante - subi);
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, montant, subi, bloque);
        if (sante <= 0) method_6078(source);
        return !bloque;
    }

    public void method_6078(class_1282 source) {
        if (method_37908() instanceof class_3218 monde) {
            method_6099(monde, source, attaquantJoueur != null);
            method_16080();
        }
        method_5650(class_5529.KILLED);
    }

    protected void method_6099(class_3218 monde, class_1282 source, boolean recemment) {}
    protected void method_16080() {}

    public boolean method_6039() {
        // A public flag replaces Minecraft's test that a shield has been the item in use for a few
        // ticks.
        return leveBouclier && (method_6047().method_7909() instanceof class_1819 || method_6079().method_7909() instanceof class_1819);
    }

    /**
     * Any source is blocked while a shield is up here, while Minecraft compares the source's
     * position with the facing and lets shield-piercing damage through.
     */
    public boolean method_6061(class_1282 source) { return method_6039(); }

    public void method_6005(double force, double x, double z) {
        // No knockback resistance or halving here, while Minecraft scales by knockback resistance
        // and halves the current velocity.
        class_243 d = new class_243(x, 0, z).method_1029().method_1021(force);
        method_18799(method_18798().method_1020(d));
    }

    public void method_29505(class_1657 joueur) { attaquantJoueur = joueur; }
    public class_1309 getAttacker() { return attaquant; }
    public int getLastAttackedTime() { return dernierCoup; }
    public void method_6104(class_1268 main) {}
    public boolean method_6121(class_1297 cible) { return false; }

    public boolean method_6057(class_1297 e) {
        class_243 a = new class_243(method_23317(), method_23323(0.85), method_23321());
        class_243 b = new class_243(e.method_23317(), e.method_23323(0.85), e.method_23321());
        return method_37908().method_17742(new class_3959(a, b, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this)).method_17783() != class_239.class_240.field_1332;
    }

    // --- effects and equipment ---

    public boolean method_6049(class_1293 effet) { return true; }
    public boolean method_6092(class_1293 effet) { return method_37222(effet, null); }

    public boolean method_37222(class_1293 effet, class_1297 source) {
        if (!method_6049(effet)) return false;
        // The new instance replaces any old one, while Minecraft upgrades the existing effect only
        // when the new one is stronger or longer.
        effets.put(effet.effet(), effet);
        return true;
    }

    public class_1799 method_6118(class_1304 s) { return equipement.getOrDefault(s, class_1799.field_8037); }
    public void method_5673(class_1304 s, class_1799 pile) { equipement.put(s, pile); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }

    public class_1799 method_5998(class_1268 main) {
        return main == class_1268.field_5808 ? method_6047() : method_6079();
    }

    // --- movement ---

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_5787()) return;
        class_243 entree = new class_243(field_6212, 0, field_6250);
        if (method_5642() instanceof class_1657 pilote && method_5805()) {
            method_49481(pilote, entree);
            entree = method_49482(pilote, entree);
        }
        method_6091(entree);
    }

    protected void method_49481(class_1657 joueur, class_243 entree) {}
    protected class_243 method_49482(class_1657 joueur, class_243 entree) { return entree; }
    protected float method_49485(class_1657 joueur) { return (float) method_45325(class_5134.field_23719); }

    /** Gravity, then the velocity is added to the position, then friction (more on the ground). */
    public void method_6091(class_243 entree) {
        // The input is ignored and gravity comes before the move here, while Minecraft turns the
        // input into acceleration and subtracts gravity after moving.
        class_243 v = method_18798();
        if (!method_5740() && !method_24828()) v = v.method_1031(0, -0.08, 0);
        method_18799(v);
        method_5784(class_1313.field_6308, v);
        double f = method_24828() ? 0.546 : 0.91;
        method_18799(new class_243(method_18798().field_1352 * f, method_18798().field_1351 * 0.98, method_18798().field_1350 * f));
    }

    public void method_29242(boolean vol) {}

    // --- saving ---

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.putFloat("Health", sante);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Health")) sante = nbt.getFloat("Health");
    }
}
