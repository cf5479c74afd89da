/*
 * Defines a tameable dragon mob. Its synced values are colour, saddle, growth percentage, breath
 * end and cooldown times, and a custom skin; they are registered in method_5693 and read through
 * small getters on both client and server. Server ticks recompute growth from the baby age every
 * 20 ticks, reapply the configured max health every 200 ticks, run Souffle.tick while a breath
 * lasts, and dismount a sole rider who is not the owner. method_5992 sends meat to taming,
 * healing, growth or breeding, and sends empty hands, saddles and shears to sitting, saddling and
 * mounting. Once a saddled adult carries its owner, method_6091 switches to volPilote, which is
 * steered by commandeMonter and commandeSprint; breeding drops an egg rather than a baby.
 */
package fr.pelmeto.creatures.dragon;

import fr.pelmeto.creatures.Creatures;
import fr.pelmeto.creatures.Registre;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1321;
import net.minecraft.class_1324;
import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1350;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1386;
import net.minecraft.class_1394;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1924;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_4048;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Le dragon : s'apprivoise à la viande, grandit, se selle et se pilote en vol.
 */
public class DragonEntite extends class_1321 {
    /**
     * Holds the Couleur ordinal, which getCouleur maps back through Couleur.de. That wraps
     * out-of-range values with floorMod, so a stored 5 reads as BLEU (5 mod 4 = 1).
     */
    private static final class_2940<Integer> COULEUR = class_2945.method_12791(DragonEntite.class, class_2943.field_13327);
    /**
     * Synced saddle flag; it is written to saves under "Selle" and checked by method_5642 before a
     * rider can steer.
     */
    private static final class_2940<Boolean> SELLE = class_2945.method_12791(DragonEntite.class, class_2943.field_13323);
    /** Croissance 0..100 (100 = adulte), dérivée de l'âge bébé. */
    private static final class_2940<Integer> CROISSANCE = class_2945.method_12791(DragonEntite.class, class_2943.field_13327);
    /** Temps de fin du souffle en cours (0 = aucun). */
    private static final class_2940<Long> SOUFFLE_FIN = class_2945.method_12791(DragonEntite.class, class_2943.field_39965);
    /** Temps de fin de recharge du souffle. */
    private static final class_2940<Long> RECHARGE_FIN = class_2945.method_12791(DragonEntite.class, class_2943.field_39965);
    /** Texture personnalisée ; vide = aucune. */
    private static final class_2940<String> SKIN = class_2945.method_12791(DragonEntite.class, class_2943.field_13326);

    /** Commandes de vol reçues du pilote. */
    public boolean commandeMonter;
    /**
     * Both command flags are only read in this class, by method_6091 and volPilote. commandeMonter
     * triggers takeoff and adds climb, and commandeSprint picks vitesseSprintClient over
     * vitesseVolClient.
     */
    public boolean commandeSprint;

    /** Vitesses de vol (normale / sprint). */
    public static float vitesseVolClient = 0.7f;
    /**
     * These speeds are static, so one value is shared by every dragon and volPilote reads whatever
     * is current on each tick.
     */
    public static float vitesseSprintClient = 1.1f;

    /** Vrai quand le dragon vole en mode piloté. */
    private boolean enVol = false;

    public DragonEntite(class_1299<? extends DragonEntite> type, class_1937 monde) {
        super(type, monde);
        this.method_6173(false, false);
    }

    /**
     * The 60.0 on field_23716 is only a starting value: appliquerConfig replaces that attribute's
     * base with Creatures.config.dragonSante every 200 server ticks.
     */
    public static class_5132.class_5133 attributs() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 60.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23724, 6.0)
                .method_26868(class_5134.field_23718, 0.8)
                .method_26868(class_5134.field_47761, 1.1)
                .method_26868(class_5134.field_49079, 512.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Every tracked key read by the getters must receive a default here. Colour 0 is ROUGE,
        // growth 100 means adult, and breath times of 0 keep souffleEnCours false from the start.
        super.method_5693(builder);
        builder.method_56912(COULEUR, 0);
        builder.method_56912(SELLE, false);
        builder.method_56912(CROISSANCE, 100);
        builder.method_56912(SOUFFLE_FIN, 0L);
        builder.method_56912(RECHARGE_FIN, 0L);
        builder.method_56912(SKIN, "");
    }

    /** Skin perso ; vide si aucun. */
    public String getSkin() { return this.field_6011.method_12789(SKIN); }
    /**
     * A null skin is stored as "" so the tracker never holds null, which keeps getSkin's rule that
     * empty means none.
     */
    public void setSkin(String skin) { this.field_6011.method_12778(SKIN, skin == null ? "" : skin); }

    protected void method_5959() {
        // Priorities 1 and 2 are added without the ridden check, so unlike the goals below they
        // are not blocked while passengers are aboard.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1386(this));
        // Monté → pas d'IA, le pilote commande.
        this.field_6201.method_6277(3, new class_1341(this, 1.0D) {
            // method_5782 is the same check the comment above calls "monté", so the wrapped goal
            // cannot start while anyone rides.
            @Override public boolean method_6264() { return !DragonEntite.this.method_5782() && super.method_6264(); }
        });
        this.field_6201.method_6277(4, new class_1350(this, 1.15D, 10.0F, 4.0F) {
            @Override public boolean method_6264() { return !DragonEntite.this.method_5782() && super.method_6264(); }
            // The follow goal also overrides the continue check, so it stops as soon as someone
            // mounts; the other wrapped goals only refuse to start.
            @Override public boolean method_6266() { return !DragonEntite.this.method_5782() && super.method_6266(); }
        });
        this.field_6201.method_6277(6, new class_1394(this, 0.8D) {
            @Override public boolean method_6264() { return !DragonEntite.this.method_5782() && super.method_6264(); }
        });
        this.field_6201.method_6277(7, new class_1361(this, class_1657.class, 10.0F) {
            @Override public boolean method_6264() { return !DragonEntite.this.method_5782() && super.method_6264(); }
        });
        this.field_6201.method_6277(8, new class_1376(this) {
            @Override public boolean method_6264() { return !DragonEntite.this.method_5782() && super.method_6264(); }
        });
    }

    public Couleur getCouleur() {
        return Couleur.de(this.field_6011.method_12789(COULEUR));
    }

    public void setCouleur(Couleur couleur) {
        // Only the ordinal is synced, while saves use Couleur.id, so the order of Couleur
        // constants affects live values but not stored worlds.
        this.field_6011.method_12778(COULEUR, couleur.ordinal());
    }

    public boolean estSelle() {
        return this.field_6011.method_12789(SELLE);
    }

    public void setSelle(boolean selle) {
        this.field_6011.method_12778(SELLE, selle);
    }

    /** Un dragon bébé ne peut être ni monté ni sellé. */
    public boolean estAdulte() {
        // Adulthood comes only from the baby flag, not from the CROISSANCE percentage.
        return !this.method_6109();
    }

    /** Croissance 0..100. */
    public int croissance() {
        // Only the server computes this value, in majCroissance; clients read the synced copy.
        return this.field_6011.method_12789(CROISSANCE);
    }

    public long souffleFin() { return this.field_6011.method_12789(SOUFFLE_FIN); }
    public long rechargeFin() { return this.field_6011.method_12789(RECHARGE_FIN); }

    /**
     * Both arguments are absolute world times. If the world time is 1000 and finSouffle is 1040,
     * souffleEnCours is true for times 1000 through 1039.
     */
    void lancerSouffle(long finSouffle, long finRecharge) {
        this.field_6011.method_12778(SOUFFLE_FIN, finSouffle);
        this.field_6011.method_12778(RECHARGE_FIN, finRecharge);
    }

    /** Vrai tant que le souffle du moment n'est pas terminé (client ou serveur). */
    public boolean souffleEnCours() {
        // Compares the current world time with the synced end time, so client and server agree
        // without a separate flag; the default 0 is always in the past.
        return this.method_37908().method_8510() < souffleFin();
    }

    /**
     * Taille relative : de 0,3 à 0,9 environ pour un bébé selon sa croissance, 1 pour un adulte.
     */
    public float echelle() {
        if (!this.method_6109()) return 1.0f;
        // At growth 50 the scale is 0.3 + 0.6 × 50 / 100 = 0.6. Because majCroissance caps babies
        // at 99, a baby tops out at 0.894, never 0.9.
        return 0.3f + 0.6f * class_3532.method_15340(croissance(), 0, 100) / 100.0f;
    }

    public float method_17825() {
        return echelle();
    }

    @Override
    public void method_5674(class_2940<?> donnee) {
        super.method_5674(donnee);
        // Only growth updates trigger the extra call, since they are what change echelle() for a
        // baby; other keys get the parent handling alone.
        if (CROISSANCE.equals(donnee)) this.method_18382();
    }

    /** Remet la santé max du dragon en accord avec la config. */
    public void appliquerConfig() {
        class_1324 attribut = this.method_5996(class_5134.field_23716);
        // The base value is compared with the config so the attribute is rewritten only when the
        // config differs.
        if (attribut != null && attribut.method_6201() != Creatures.config.dragonSante) {
            // Full health is recorded before the change. A dragon at 60/60 raised to 80 is healed
            // to 80, one at 30/60 stays at 30, and one at 50 lowered to a 40 max is clamped to 40.
            boolean plein = this.method_6032() >= this.method_6063();
            attribut.method_6192(Creatures.config.dragonSante);
            if (plein || this.method_6032() > this.method_6063()) this.method_6033(this.method_6063());
        }
    }

    /** Recalcule la croissance depuis l'âge bébé. */
    private void majCroissance() {
        int dernier = 100;
        int age = this.method_5618();
        if (age < 0) {
            // With 24000 configured ticks, age −12000 gives 100 − 50 = 50, age −30000 gives −25,
            // which is clamped to 0, and age −1 gives 100, which is clamped to 99. The long
            // product avoids int overflow, and Math.max avoids division by zero when the config is
            // 0.
            dernier = class_3532.method_15340(100 - (int) (-age * 100L / Math.max(1, Creatures.config.dragonCroissanceTicks)), 0, 99);
        }
        // Writing only on change avoids a tracker update every 20 ticks when nothing moved.
        if (dernier != croissance()) this.field_6011.method_12778(CROISSANCE, dernier);
    }

    @Override
    protected void method_5619() {
        super.method_5619();
        if (!this.method_37908().method_8608()) {
            // Growth is recomputed after the parent handling so the synced percentage follows the
            // new age straight away.
            this.majCroissance();
            // The message is sent only when the owner resolves to a server-side player, so an
            // offline owner gets nothing.
            if (this.method_35057() instanceof class_3222 joueur) {
                joueur.method_7353(class_2561.method_43470("✦ Ton " + nomCourt() + " est adulte ! Mets-lui une selle pour le monter.").method_27692(class_124.field_1065), false);
            }
        }
    }

    /** Nom court pour les messages (surnom éventuel, sinon « dragon &lt;couleur&gt; »). */
    public String nomCourt() {
        // A custom name wins; otherwise the text is built from the colour adjective, for example
        // "dragon vert".
        return this.method_16914() ? this.method_5797().getString() : "dragon " + getCouleur().adjectif;
    }

    protected class_2561 method_23315() {
        // For example, BLEU gives the translation key "entity.creatures.dragon_bleu".
        return class_2561.method_43471("entity.creatures.dragon_" + getCouleur().id);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 monde = this.method_37908();
        if (!monde.method_8608()) {
            // Because 200 is a multiple of 20, the nested check runs the config update on ticks 0,
            // 200, 400 and so on, always together with a growth update.
            if (this.field_6012 % 20 == 0) {
                this.majCroissance();
                if (this.field_6012 % 200 == 0) this.appliquerConfig();
            }
            if (this.souffleEnCours()) {
                // Souffle.tick runs on every server tick while the window set by lancerSouffle is
                // open.
                Souffle.tick(this);
            }
            // Un joueur seul sur le dragon qui n'en est pas le maître est descendu.
            if (this.method_31483() instanceof class_1657 pilote
                    && !this.method_6171(pilote) && this.method_5685().size() == 1) {
                // A non-owner is allowed aboard only behind the owner. If they end up as the sole
                // passenger, they are put down on the next server tick.
                pilote.method_5848();
            }
        } else {
            // Battement d'ailes côté client quand l'adulte est en l'air.
            if (!this.method_24828() && !this.method_5799() && this.estAdulte() && this.field_6012 % 16 == 0) {
                // Plays every 16 ticks while an adult is off the ground and out of water, with
                // volume 0.35 and a random pitch between 1.0 and 1.2.
                monde.method_8486(this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14550,
                        class_3419.field_15254, 0.35F, 1.0F + this.field_5974.method_43057() * 0.2F, false);
            }
        }
    }

    /** En l'air : ni au sol, ni dans l'eau, ni assis. */
    public boolean enLAir() {
        // Unlike the check in method_5793, this one also treats a sitting dragon as not airborne.
        return !this.method_24828() && !this.method_5799() && !this.method_6172();
    }

    // ---- Contrôle (pilotage) ----
    public class_1309 method_5642() {
        // Steering is given only to an owning player seated first on a saddled adult. Returning
        // null also turns off the gravity override in method_5740 and piloted flight in
        // method_6091.
        if (this.estSelle() && this.estAdulte()
                && this.method_31483() instanceof class_1657 joueur && this.method_6171(joueur)) {
            return joueur;
        }
        return null;
    }

    protected boolean method_5818(class_1297 passager) {
        // Allows a new passenger only while fewer than two ride, so at most a pilot and one
        // companion.
        return this.method_5685().size() < 2; // pilote + un co-équipier derrière
    }

    /** Pilote devant, co-équipier derrière. */
    protected class_243 method_52533(class_1297 passager, class_4048 dims, float scale) {
        // indexOf gives −1 for an entity not in the list, and the index <= 0 test then places it
        // in the pilot seat.
        int index = this.method_5685().indexOf(passager);
        float taille = this.echelle();
        double haut = dims.comp_2186() * 0.95D;
        double avant = index <= 0 ? 0.2D * taille : -0.55D * taille;
        // For an adult, the pilot sits 0.2 blocks ahead and the companion 0.55 behind, at 95% of
        // the height. The offset is rotated by the negative yaw in radians so it follows the
        // dragon's facing.
        return new class_243(0.0D, haut, avant).method_1024(-this.method_36454() * ((float) Math.PI / 180F));
    }

    @Override
    protected void method_5793(class_1297 passager) {
        super.method_5793(passager);
        // Server side, when a rider gets off while airborne and out of water: effect for 160 ticks (8 s) at
        // amplifier 0.
        if (!this.method_37908().method_8608() && passager instanceof class_1309 vivant && !this.method_24828() && !this.method_5799()) {
            vivant.method_6092(new class_1293(class_1294.field_5906, 160, 0, false, false, true));
        }
    }

    @Override
    protected void method_49481(class_1657 joueur, class_243 dep) {
        super.method_49481(joueur, dep);
        // The dragon takes the pilot's yaw and half their pitch. The three fields below are set to
        // the same yaw so the rotation values stay equal after turning.
        this.method_5710(joueur.method_36454(), joueur.method_36455() * 0.5F);
        this.field_5982 = this.method_36454();
        this.field_6283 = this.method_36454();
        this.field_6241 = this.method_36454();
    }

    protected class_243 method_49482(class_1657 joueur, class_243 dep) {
        // Sideways input is halved. Backward input is quartered, so full reverse −1 becomes −0.25,
        // and vertical movement always stays 0.
        float latéral = joueur.field_6212 * 0.5F;
        float avant = joueur.field_6250;
        if (avant <= 0.0F) avant *= 0.25F;  // recule plus doucement
        return new class_243(latéral, 0.0D, avant);
    }

    protected float method_49485(class_1657 joueur) {
        // With the default 0.25 attribute, the ridden ground speed is 0.3125.
        return (float) this.method_45325(class_5134.field_23719) * 1.25F;
    }

    @Override
    public boolean method_5740() {
        // Côté serveur, pas de gravité tant qu'un pilote commande.
        return super.method_5740() || (!this.method_37908().method_8608() && this.method_5642() != null);
    }

    /**
     * Vol piloté une fois que le pilote a décollé ; sinon déplacement habituel.
     */
    @Override
    public void method_6091(class_243 mouvement) {
        // Normal movement is used when the dragon is dead, when there is no owning pilot, or when
        // method_5787 returns false, and enVol is reset in each of these cases.
        if (!this.method_5805() || !(this.method_5642() instanceof class_1657 pilote)
                || !this.method_5787()) {
            this.enVol = false;
            super.method_6091(mouvement);
            // Sans vol piloté, la vitesse de chute est bornée.
            if (this.method_5787() && !this.method_24828() && !this.method_5799() && this.method_18798().field_1351 < -0.18D) {
                class_243 v = this.method_18798();
                this.method_18800(v.field_1352, -0.18D, v.field_1350);
            }
            return;
        }
        // Takeoff happens once per flight. Until commandeMonter is set, a mounted dragon walks
        // through super; on the takeoff tick it gets 0.5 upward and volPilote runs at once.
        if (!enVol && commandeMonter) {
            // Décollage : impulsion vers le haut.
            enVol = true;
            this.method_18800(this.method_18798().field_1352, 0.5D, this.method_18798().field_1350);
        }
        if (enVol) {
            this.volPilote(pilote);
        } else {
            super.method_6091(mouvement);
        }
    }

    private void volPilote(class_1657 pilote) {
        // Vitesse visée dans la direction du regard, atteinte progressivement (inertie).
        double vitesse = commandeSprint ? vitesseSprintClient : vitesseVolClient;
        float avant = pilote.field_6250;
        float côté = pilote.field_6212;
        // regard follows the pilot's full look direction, including pitch, while droite stays
        // level at yaw − 90, so strafing never climbs or dives.
        class_243 regard = class_243.method_1030(pilote.method_36455(), pilote.method_36454());
        class_243 droite = class_243.method_1030(0.0F, pilote.method_36454() - 90.0F);
        class_243 cible = class_243.field_1353;
        // Backward input is damped by 0.35: at speed 0.7, full reverse aims for −0.245 along the
        // look vector.
        if (avant > 0.0F) cible = regard.method_1021(vitesse * avant);
        else if (avant < 0.0F) cible = regard.method_1021(vitesse * 0.35D * avant);
        cible = cible.method_1019(droite.method_1021(côté * vitesse * 0.5D));
        // Climbing adds 0.3 up. With no climb and no forward input, a −0.04 target gives the slow
        // glide.
        if (commandeMonter) cible = cible.method_1031(0.0D, 0.3D, 0.0D);
        else if (avant == 0.0F) cible = cible.method_1031(0.0D, -0.04D, 0.0D); // chute lente planée
        class_243 actuelle = this.method_18798();
        // Each tick closes 12% of the gap horizontally and 25% vertically. Flying level from rest
        // at speed 0.7, the first tick reaches 0.084 and the second 0.158.
        class_243 nouvelle = new class_243(
                actuelle.field_1352 + (cible.field_1352 - actuelle.field_1352) * 0.12D,
                actuelle.field_1351 + (cible.field_1351 - actuelle.field_1351) * 0.25D,
                actuelle.field_1350 + (cible.field_1350 - actuelle.field_1350) * 0.12D);
        this.method_18799(nouvelle);
        // The dragon is moved by exactly the eased velocity that was just stored, so the parent
        // movement never runs in flight.
        this.method_5784(class_1313.field_6308, nouvelle);
        // Flight ends on touching ground or water unless climb is held; the next tick then uses
        // ground movement.
        if ((this.method_24828() || this.method_5799()) && !this.commandeMonter) {
            this.enVol = false;
        }
        // Fall distance is cleared on every flight tick; method_5747 returns false in any case.
        this.field_6017 = 0.0F;
        this.method_29242(false);
    }

    /** Vrai tant que le pilotage libre est actif. */
    public boolean enVolPilote() {
        return this.enVol;
    }

    public boolean method_5747(float hauteur, float multiplicateur, class_1282 source) {
        // Fall damage is refused for every height and source.
        return false; // pas de dégâts de chute
    }

    // ---- Distance au maître ----

    /** Vrai quand le maître est à 24 blocs ou plus (distance au carré). */
    public boolean method_60714() {
        class_1309 propriétaire = this.method_35057();
        // A missing owner makes this false.
        return propriétaire != null && this.method_5858(propriétaire) >= 576.0D;
    }

    // ---- Dégâts ----

    @Override
    public boolean method_5643(class_1282 source, float montant) {
        // Ni lui-même, ni ses passagers, ni son maître ne le blessent.
        class_1297 attaquant = source.method_5529();
        // Damage from itself, from any of its passengers or from its owner is rejected before the
        // parent handling.
        if (attaquant != null && (attaquant == this || this.method_5626(attaquant)
                || (attaquant instanceof class_1309 vivant && this.method_6171(vivant)))) {
            return false;
        }
        // Pas de dégâts entre dragons d'un même maître.
        if (attaquant instanceof DragonEntite autre && autre.method_6139() != null
                && autre.method_6139().equals(this.method_6139())) {
            return false;
        }
        return super.method_5643(source, montant);
    }

    // ---- Viande pour apprivoiser / soigner / nourrir, selle pour équiper ----

    public static boolean estViande(class_1799 stack) {
        // The same seven items serve for taming, healing, growth and breeding, since method_6481
        // returns this result.
        return stack.method_31574(class_1802.field_8046) || stack.method_31574(class_1802.field_8389)
                || stack.method_31574(class_1802.field_8748) || stack.method_31574(class_1802.field_8726)
                || stack.method_31574(class_1802.field_8504) || stack.method_31574(class_1802.field_8429)
                || stack.method_31574(class_1802.field_8209);
    }

    public boolean method_6481(class_1799 stack) {
        return estViande(stack);
    }

    @Override
    public class_1269 method_5992(class_1657 joueur, class_1268 main) {
        class_1799 objet = joueur.method_5998(main);
        class_1937 monde = this.method_37908();
        boolean estMaitre = this.method_6171(joueur);
        // A rider without meat gets a pass, so they cannot sit or unsaddle the dragon from the
        // saddle, but they can still feed it.
        if (this.method_5626(joueur) && !estViande(objet)) return class_1269.field_5811;
        if (monde.method_8608()) {
            // The client cannot know the server's outcome, such as the 1-in-3 taming roll, so it
            // reports success for every case the server might handle.
            boolean réagir = estViande(objet)
                    || (estMaitre && (objet.method_7960()
                            || objet.method_31574(class_1802.field_8175) || objet.method_31574(class_1802.field_8868)))
                    || (!estMaitre && objet.method_7960() && this.estSelle());
            return réagir ? class_1269.field_5812 : class_1269.field_5811;
        }
        // Viande en main : apprivoisement (prob. 1/3) si sauvage, sinon soigner, faire
        // grandir le bébé ou mettre l'adulte en amour.
        if (estViande(objet)) {
            if (!this.method_6181()) {
                this.manger(joueur, objet);
                if (this.field_5974.method_43048(3) == 0) {
                    this.method_6170(joueur);
                    // Clears the sit flag so a newly tamed dragon is standing.
                    this.method_24346(false);
                    // Status bytes 7 and 6 are broadcast to clients; the meat is used up on both
                    // outcomes.
                    monde.method_8421(this, (byte) 7); // coeurs
                    joueur.method_7353(class_2561.method_43470("✦ Le dragon t'a adopté !").method_27692(class_124.field_1065), true);
                } else {
                    monde.method_8421(this, (byte) 6); // fumée
                }
                return class_1269.field_5812;
            }
            // Healing by 8 comes before growth and breeding, so a hurt baby is healed rather than
            // grown.
            if (this.method_6032() < this.method_6063()) {
                this.manger(joueur, objet);
                this.method_6025(8.0F);
                return class_1269.field_5812;
            }
            if (this.method_6109()) {
                this.manger(joueur, objet);
                // Chaque viande fait grandir le dragon du pas réglé dans la config.
                this.method_5620(Math.max(1, (int) (Creatures.config.dragonCroissanceTicks * Creatures.config.dragonViandeCroissance / 20.0)), true);
                this.majCroissance();
                ((class_3218) monde).method_14199(class_2398.field_11211,
                        this.method_23317(), this.method_23323(0.6D), this.method_23321(),
                        8, 0.4D, 0.4D, 0.4D, 0.0D);
                joueur.method_7353(class_2561.method_43470("✦ Croissance : " + this.croissance() + " %")
                        .method_27692(class_124.field_1065), true);
                return class_1269.field_5812;
            }
            // Adulte en pleine santé : la viande le met en amour.
            if (estMaitre && this.method_5618() == 0 && this.method_6482()) {
                this.manger(joueur, objet);
                this.method_6480(joueur);
                return class_1269.field_5812;
            }
            return class_1269.field_21466;
        }
        // Équipement
        if (estMaitre) {
            if (objet.method_31574(class_1802.field_8175)) {
                // Babies are refused and told their growth; an adult that already has a saddle
                // returns a pass, so the stack is kept.
                if (this.method_6109()) {
                    joueur.method_7353(class_2561.method_43470("Il est encore trop petit pour porter une selle (croissance : " + this.croissance() + " %).")
                            .method_27692(class_124.field_1054), true);
                    return class_1269.field_21466;
                }
                if (this.estSelle()) {
                    return class_1269.field_5811;
                }
                this.setSelle(true);
                // The stack shrinks by one unless the player's ability flag field_7477 is set, the
                // same rule as in manger.
                if (!joueur.method_31549().field_7477) objet.method_7934(1);
                monde.method_43129(null, this, class_3417.field_14704, class_3419.field_15254, 0.8F, 0.8F);
                joueur.method_7353(class_2561.method_43470("Selle posée : clic droit pour monter. Espace = décoller / monter, on va où on regarde, R = souffle, Maj = descendre.")
                        .method_27692(class_124.field_1065), false);
                return class_1269.field_5812;
            }
            // Shears used while sneaking remove the saddle only when nobody rides, and drop it as
            // an item.
            if (objet.method_31574(class_1802.field_8868) && joueur.method_5715() && this.estSelle() && !this.method_5782()) {
                this.setSelle(false);
                this.method_5699(new class_1799(class_1802.field_8175), 1.0F);
                monde.method_43129(null, this, class_3417.field_14975, class_3419.field_15254, 0.8F, 1.0F);
                return class_1269.field_5812;
            }
            if (objet.method_7960()) {
                // An empty hand toggles sitting when the player is sneaking, or when the dragon
                // cannot be ridden now because it is unsaddled, a baby or already occupied.
                if (joueur.method_5715() || !this.estSelle() || !this.estAdulte() || this.method_5782()) {
                    // Main vide sans pouvoir monter : assis / suivre.
                    boolean assis = !this.method_24345();
                    this.method_24346(assis);
                    this.method_6179(assis);
                    this.method_5942().method_6340();
                    this.method_5980(null);
                    // The suffix shows growth for a baby, a saddle hint for an unsaddled adult,
                    // and nothing otherwise.
                    String etat = !this.estAdulte() ? " (croissance : " + this.croissance() + " %)"
                            : !this.estSelle() ? " — mets-lui une selle pour le monter" : "";
                    joueur.method_7353(class_2561.method_43470(assis
                            ? "✦ Ton " + this.nomCourt() + " reste ici" + etat
                            : "✦ Ton " + this.nomCourt() + " te suit" + etat)
                            .method_27692(class_124.field_1065), true);
                    return class_1269.field_5812;
                }
                this.method_24346(false);
                this.method_6179(false);
                this.method_5942().method_6340();
                // The dragon's yaw and pitch are copied to the player before mounting, so the
                // pilot starts facing the dragon's way.
                joueur.method_36456(this.method_36454());
                joueur.method_36457(this.method_36455());
                joueur.method_5804(this);
                return class_1269.field_5812;
            }
            return super.method_5992(joueur, main);
        }
        // Pas le maître : on peut monter derrière son pilote.
        if (objet.method_7960() && this.estSelle() && this.estAdulte()) {
            // A non-owner may climb on only behind the owner in the pilot seat, and only while the
            // second seat is free.
            if (this.method_31483() instanceof class_1657 pilote && this.method_6171(pilote)
                    && this.method_5685().size() < 2) {
                joueur.method_5804(this);
                return class_1269.field_5812;
            }
            joueur.method_7353(class_2561.method_43470("Ce dragon est à " + this.nomMaitre()
                    + ". Tu peux monter derrière quand il est en selle.").method_27692(class_124.field_1054), true);
            return class_1269.field_21466;
        }
        return super.method_5992(joueur, main);
    }

    /** Sa selle tombe quand il meurt, comme quand on la lui enlève aux cisailles. */
    @Override
    protected void method_16080() {
        super.method_16080();
        // Runs after the parent drops, so only a saddled dragon adds one saddle item.
        if (this.estSelle()) this.method_5699(new class_1799(class_1802.field_8175), 1.0F);
    }

    public String nomMaitre() {
        class_1309 maitre = this.method_35057();
        // Used when the owner cannot be resolved.
        return maitre != null ? maitre.method_5477().getString() : "quelqu'un d'autre";
    }

    private void manger(class_1657 joueur, class_1799 nourriture) {
        // Same rule as saddling: the ability flag field_7477 stops the stack from shrinking.
        if (!joueur.method_31549().field_7477) nourriture.method_7934(1);
        this.method_37908().method_43129(null, this, class_3417.field_20614, class_3419.field_15254, 1.0F, 0.7F);
    }

    /** Deux dragons apprivoisés, debout et amoureux. */
    public boolean method_6474(class_1429 autre) {
        // Both must be tamed dragons that are not sitting and have method_6479 true; pairing with
        // itself is excluded.
        return autre != this && autre instanceof DragonEntite père
                && this.method_6181() && père.method_6181()
                && !this.method_6172() && !père.method_6172()
                && this.method_6479() && père.method_6479();
    }

    public void method_24650(class_3218 monde, class_1429 partenaire) {
        // When method_43056 returns false and the partner is a dragon, the egg takes the partner's
        // colour; otherwise it takes this dragon's colour.
        Couleur couleur = !this.field_5974.method_43056() && partenaire instanceof DragonEntite père
                ? père.getCouleur() : this.getCouleur();
        this.method_5699(new class_1799(Registre.oeuf(couleur)), 0.5F);
        class_3222 joueur = this.method_6478();
        // Credit goes to this dragon's breeder, or else the partner's; when neither is found, the
        // egg still drops but no stat, trigger or message follows.
        if (joueur == null) joueur = partenaire.method_6478();
        if (joueur != null) {
            joueur.method_7281(class_3468.field_15410);
            class_174.field_1190.method_855(joueur, this, partenaire, null);
            joueur.method_7353(class_2561.method_43470("✦ Tes dragons ont pondu un œuf de dragon " + couleur.adjectif + " ! Mets-le au chaud pour qu'il éclose.")
                    .method_27692(class_124.field_1065), false);
        }
        // Both parents get age 6000, which blocks the age == 0 breeding check in method_5992 until
        // it runs out, and method_6477 clears their love state.
        this.method_5614(6000);
        partenaire.method_5614(6000);
        this.method_6477();
        partenaire.method_6477();
        monde.method_8421(this, (byte) 18); // coeurs
        // Orbes d'expérience
        if (monde.method_8450().method_8355(class_1928.field_19391)) {
            monde.method_8649(new class_1303(monde, this.method_23317(), this.method_23318(), this.method_23321(),
                    this.method_59922().method_43048(7) + 1));
        }
    }

    /**
     * Pas de petit direct : la reproduction pond un œuf
     * (voir {@link #method_24650}).
     */
    public class_1296 method_5613(class_3218 monde, class_1296 autre) {
        // Returning null means breeding never spawns a baby entity directly.
        return null;
    }

    // ---- Sons ----

    protected class_3414 method_5994() {
        // The ambient sound plays one time in three and is silent otherwise.
        return this.field_5974.method_43048(3) == 0 ? class_3417.field_14671 : null;
    }

    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15086;
    }

    protected class_3414 method_6002() {
        return class_3417.field_15146;
    }

    protected float method_6107() {
        // The volume is 0.45 for an adult and 0.35 × 0.3 + 0.1 = 0.205 for the smallest baby.
        return 0.35F * echelle() + 0.1F; // les petits sont plus discrets
    }

    public float method_6017() {
        // The base pitch is 1.6 for babies and 1.0 for adults; the difference of two random floats
        // adds up to ±0.1.
        return (this.method_6109() ? 1.6F : 1.0F) + (this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.1F;
    }

    public int method_5970() {
        return 400;
    }

    // ---- Sauvegarde ----

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The colour is saved by its id, not its ordinal, so saved colours stay valid if the
        // constants are reordered.
        nbt.method_10582("Couleur", this.getCouleur().id);
        nbt.method_10556("Selle", this.estSelle());
        nbt.method_10582("Skin", this.getSkin());
        // The weightlessness a pilot gives is not saved: only the entity's own setting is.
        nbt.method_10556("NoGravity", super.method_5740());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // An id that Couleur.parId does not match loads as ROUGE, so a dragon never loads without
        // a colour.
        Couleur couleur = Couleur.parId(nbt.method_10558("Couleur"));
        this.setCouleur(couleur != null ? couleur : Couleur.ROUGE);
        this.setSelle(nbt.method_10577("Selle"));
        this.setSkin(nbt.method_10558("Skin"));
        // Growth is recomputed right after loading, so the synced percentage matches the loaded
        // age instead of the default 100.
        this.majCroissance();
    }

    public class_1924 method_48926() { return super.method_37908(); }
}
