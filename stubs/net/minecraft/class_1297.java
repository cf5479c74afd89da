// Stand-in for Minecraft's Entity: position, velocity, rotation, tracked data, passengers and vehicle; no physics
// beyond adding velocity to position and stopping on solid blocks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1297 implements class_9221 {
    public final class_5819 field_5974 = new class_5819();
    public float field_5982;
    protected final class_2945 field_6011;
    public int field_6012;
    public float field_6017;
    private final class_1299<?> type;
    class_1937 monde;
    private double x, y, z;
    private class_243 vitesse = class_243.field_1353;
    private float lacet, tangage;
    private UUID uuid = UUID.randomUUID();
    private boolean auSol, accroupi, invisible, sansGravite;
    private class_5529 retrait;
    private final List<class_1297> passagers = new ArrayList<>();
    private class_1297 vehicule;
    private class_2561 nomPerso;
    private int feu, gel;

    public class_1297(class_1299<?> type, class_1937 monde) {
        this.type = type;
        this.monde = monde;
        class_2945.class_9222 b = new class_2945.class_9222(this);
        method_5693(b);
        this.field_6011 = b.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {}
    protected void method_5652(class_2487 nbt) {}
    protected void method_5749(class_2487 nbt) {}
    public void method_5674(class_2940<?> donnee) {}

    public class_1299<?> getType() { return type; }
    public class_1937 method_37908() { return monde; }
    public class_5455 method_56673() { return monde.getRegistryManager(); }
    public class_8109 method_48923() { return monde.getDamageSources(); }
    public class_5819 method_59922() { return field_5974; }
    public UUID method_5667() { return uuid; }
    public void setUuid(UUID id) { uuid = id; }

    // --- position and movement ---

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }
    public double method_23323(double part) { return y + getHeight() * part; }
    public void setPosition(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void method_5808(double x, double y, double z, float lacet, float tangage) {
        setPosition(x, y, z);
        method_5710(lacet, tangage);
    }

    public class_243 method_18798() { return vitesse; }
    public void method_18799(class_243 v) { vitesse = v; }
    public void method_18800(double vx, double vy, double vz) { vitesse = new class_243(vx, vy, vz); }
    public float method_36454() { return lacet; }
    public float method_36455() { return tangage; }
    public void method_36456(float l) { lacet = l; }
    public void method_36457(float t) { tangage = t; }
    public void method_5710(float l, float t) { lacet = l; tangage = t; }
    public float method_5791() { return lacet; }
    public class_243 method_5720() { return class_243.method_1030(tangage, lacet); }
    public boolean method_24828() { return auSol; }
    public void setOnGround(boolean b) { auSol = b; }
    public boolean method_5740() { return sansGravite; }
    /**
     * Any fluid at the block position counts here, lava included, while Minecraft's test uses the
     * water fluid tag over the bounding box.
     */
    public boolean method_5799() { return !monde.method_8316(method_24515()).method_15769(); }
    public boolean method_5715() { return accroupi; }
    public void setSneaking(boolean b) { accroupi = b; }
    public boolean method_5767() { return invisible; }
    public void setInvisible(boolean b) { invisible = b; }

    /** Adds the movement to the position; a fall stops on top of a block with a collision shape. */
    public void method_5784(class_1313 type, class_243 mvt) {
        // Only the block below the destination is checked, so horizontal moves and rises pass
        // through blocks, while Minecraft collides the bounding box on every axis.
        double ny = y + mvt.field_1351;
        class_2338 dessous = class_2338.ofFloored(x + mvt.field_1352, ny - 1.0E-3, z + mvt.field_1350);
        boolean plein = !monde.method_8320(dessous).method_26220(monde, dessous).method_1110();
        if (mvt.field_1351 <= 0 && plein && ny - 1.0E-3 < dessous.method_10264() + 1) {
            ny = dessous.method_10264() + 1;
            auSol = true;
            vitesse = new class_243(vitesse.field_1352, 0, vitesse.field_1350);
        } else {
            auSol = false;
        }
        setPosition(x + mvt.field_1352, ny, z + mvt.field_1350);
    }

    public class_4048 getDimensions() { return type == null ? new class_4048(0.6f, 1.8f) : type.dimensions(); }
    public float method_17681() { return getDimensions().width(); }
    public float getHeight() { return getDimensions().comp_2186(); }
    public void method_18382() {}

    public class_238 method_5829() {
        double w = method_17681() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + getHeight(), z + w);
    }

    public double method_5858(class_1297 e) { return method_5707(e.method_19538()); }
    public double method_5707(class_243 p) { return method_19538().method_1025(p); }

    // --- life ---

    public void method_5773() { field_6012++; }
    public boolean method_5805() { return retrait == null; }
    public boolean method_31481() { return retrait != null; }
    public void method_31472() { method_5650(class_5529.DISCARDED); }

    public void method_5650(class_5529 raison) {
        if (retrait != null) return;
        retrait = raison;
        method_5848();
        for (class_1297 p : new ArrayList<>(passagers)) p.method_5848();
    }

    public boolean method_5643(class_1282 source, float montant) { return false; }
    public boolean method_5747(float distance, float mult, class_1282 source) { return false; }
    public boolean method_5753() { return type != null && type.fireImmune(); }
    public void method_5639(float secondes) { if (!method_5753()) feu = Math.max(feu, (int) (secondes * 20)); }
    public void method_5646() { feu = 0; }
    public int getFireTicks() { return feu; }
    /**
     * Always true here, while Minecraft's Entity returns false for types in the freeze-immune tag.
     */
    public boolean method_32316() { return true; }
    public int method_32312() { return gel; }
    public void method_32317(int t) { gel = t; }
    public int method_32315() { return 140; }
    public boolean method_7325() { return false; }
    public boolean method_5687(int niveau) { return false; }

    protected class_2561 method_23315() { return class_2561.method_43471(type.getTranslationKey()); }
    public class_2561 method_5477() { return nomPerso != null ? nomPerso : method_23315(); }
    public class_2561 method_5797() { return nomPerso; }
    public boolean method_16914() { return nomPerso != null; }
    public void method_5665(class_2561 nom) { nomPerso = nom; }
    /**
     * Empty here, while Minecraft keeps the flag in the entity's tracked data.
     */
    public void method_5880(boolean visible) {}

    public class_1542 method_5775(class_1799 pile) { return method_5699(pile, 0f); }

    public class_1542 method_5699(class_1799 pile, float hauteur) {
        if (pile.method_7960() || monde.method_8608()) return null;
        class_1542 objet = new class_1542(monde, x, y + hauteur, z, pile.copy());
        monde.method_8649(objet);
        return objet;
    }

    public class_1269 method_5688(class_1657 joueur, class_1268 main) { return class_1269.field_5811; }

    // --- riding ---

    public List<class_1297> method_5685() { return List.copyOf(passagers); }
    public class_1297 method_31483() { return passagers.isEmpty() ? null : passagers.get(0); }
    public boolean method_5782() { return !passagers.isEmpty(); }
    public boolean method_5626(class_1297 e) { return passagers.contains(e); }
    public class_1297 method_5854() { return vehicule; }
    public class_1309 method_5642() { return null; }
    protected boolean method_5818(class_1297 passager) { return passagers.isEmpty(); }

    protected void method_5627(class_1297 passager) { passagers.add(passager); }
    protected void method_5793(class_1297 passager) { passagers.remove(passager); }

    public boolean method_5804(class_1297 vehicule) {
        if (vehicule == this || this.vehicule != null || !vehicule.method_5818(this)) return false;
        this.vehicule = vehicule;
        vehicule.method_5627(this);
        vehicule.updatePassengerPosition(this);
        return true;
    }

    public void method_5848() {
        if (vehicule == null) return;
        class_1297 ancien = vehicule;
        vehicule = null;
        ancien.method_5793(this);
    }

    protected class_243 method_52533(class_1297 passager, class_4048 dims, float echelle) {
        return new class_243(0, dims.comp_2186(), 0);
    }

    public float method_17825() { return 1.0f; }

    /** Puts a passenger at this entity's position plus its attachment offset. */
    public void updatePassengerPosition(class_1297 p) {
        class_243 o = method_52533(p, getDimensions().scaled(method_17825()), method_17825());
        p.setPosition(x + o.field_1352, y + o.field_1351, z + o.field_1350);
    }

    /** True where this entity's movement is computed: on the main client player's side when he controls it. */
    public boolean method_5787() {
        if (method_5642() instanceof class_1657 pilote) return pilote.isMainPlayer();
        return !monde.method_8608();
    }

    // --- saving ---

    public class_2487 method_5647(class_2487 nbt) {
        // The position is saved as three floats, so doubles lose precision, while Minecraft saves
        // a Pos list of doubles along with motion and rotation.
        nbt.method_25927("UUID", uuid);
        nbt.putFloat("X", (float) x);
        nbt.putFloat("Y", (float) y);
        nbt.putFloat("Z", (float) z);
        if (nomPerso != null) nbt.method_10582("CustomName", nomPerso.getString());
        if (method_5740()) nbt.method_10556("NoGravity", true);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
        setPosition(nbt.getFloat("X"), nbt.getFloat("Y"), nbt.getFloat("Z"));
        if (nbt.method_10545("CustomName")) nomPerso = class_2561.method_43470(nbt.method_10558("CustomName"));
        sansGravite = nbt.method_10577("NoGravity");
        method_5749(nbt);
    }

    public enum class_5529 {
        KILLED(true), DISCARDED(true), UNLOADED_TO_CHUNK(false), CHANGED_DIMENSION(false);

        private final boolean detruit;

        class_5529(boolean detruit) { this.detruit = detruit; }

        public boolean method_31486() { return detruit; }
    }
}
