// Stand-in for Minecraft's TameableEntity: owner, tamed and sitting flags.
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1429 implements class_6025 {
    private UUID proprietaire;
    private boolean apprivoise, assis, poseAssise;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 monde) { super(type, monde); }

    @Override public UUID method_6139() { return proprietaire; }
    @Override public class_1924 method_48926() { return method_37908(); }
    public void method_6174(UUID id) { proprietaire = id; }
    public boolean method_6181() { return apprivoise; }
    /**
     * The second argument is ignored here; in Minecraft, passing true also updates the attributes
     * that depend on being tamed.
     */
    public void method_6173(boolean b, boolean attributs) { apprivoise = b; }
    public boolean method_24345() { return assis; }
    public void method_24346(boolean b) { assis = b; }
    public boolean method_6172() { return poseAssise; }
    public void method_6179(boolean b) { poseAssise = b; }
    public boolean method_60714() { return false; }

    public void method_6170(class_1657 joueur) {
        method_6173(true, true);
        method_6174(joueur.method_5667());
    }

    public boolean method_6171(class_1309 e) { return e != null && e.method_5667().equals(proprietaire); }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (proprietaire != null) nbt.method_25927("Owner", proprietaire);
        nbt.method_10556("Sitting", assis);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        proprietaire = nbt.method_25928("Owner") ? nbt.method_25926("Owner") : null;
        apprivoise = proprietaire != null;
        assis = nbt.method_10577("Sitting");
        poseAssise = assis;
    }
}
