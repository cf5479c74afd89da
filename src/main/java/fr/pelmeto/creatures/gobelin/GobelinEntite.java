package fr.pelmeto.creatures.gobelin;

import fr.pelmeto.creatures.Creatures;
import fr.pelmeto.creatures.compat.Compat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

/**
 * Le gobelin, petit voleur des routes : il ne combat pas, il roule les joueurs.
 * Il fonce vers un joueur, lui vole un objet de son inventaire (le tient en
 * main) puis fuit aussitôt ; la victime dispose d'un temps limité pour le
 * rattraper. Seul un bouclier le repousse et l'interrompt.
 *
 * <ul>
 *   <li>s'il est tué, tous les objets volés tombent à ses pieds ;</li>
 *   <li>s'il parvient à s'enfuir, il s'évapore avec le butin ;</li>
 *   <li>au soleil, sans butin, il fond et disparaît.</li>
 * </ul>
 */
public class GobelinEntite extends net.minecraft.class_1588 {
    /** Butin actuellement tenu par le gobelin. */
    private final List<net.minecraft.class_1799> butin = new ArrayList<>();
    /** Identifiant de la victime (pour la prévenir du sort de ses objets). */
    private UUID victime;
    /** Nom de la victime (sauvegardé avec l'entité). */
    private String nomVictime = "";
    /** Ticks avant de s'enfuir avec le butin ; -1 = pas de vol. */
    private int fuite = -1;
    /** Délai avant une nouvelle tentative de vol (après un coup de bouclier ou rien à voler). */
    private int recharge = 0;
    /** Compteur de secondes passées au soleil. */
    private int soleil = 0;

    public GobelinEntite(net.minecraft.class_1299<? extends GobelinEntite> type, net.minecraft.class_1937 monde) {
        super(type, monde);
        this.field_6194 = 6;
        this.method_5952(false); // ne ramasse pas les objets
    }

    public static net.minecraft.class_5132.class_5133 attributs() {
        return net.minecraft.class_1588.method_26918()
            .method_26868(net.minecraft.class_5134.field_23716, 14.0D)   // PV
            .method_26868(net.minecraft.class_5134.field_23719, 0.33D)  // vitesse
            .method_26868(net.minecraft.class_5134.field_23717, 24.0D)  // portée de la poursuite
            .method_26868(net.minecraft.class_5134.field_23721, 1.0D);  // dégâts
    }

    /** Apparition naturelle dans la nature (pas dans une zone de guilde). */
    public static boolean peutApparaitre(net.minecraft.class_1299<GobelinEntite> type, net.minecraft.class_5425 monde,
                                         net.minecraft.class_3730 raison, net.minecraft.class_2338 pos, net.minecraft.class_5819 rand) {
        if (!net.minecraft.class_1588.method_20680(type, monde, raison, pos, rand)) return false;
        // Only the spawn reason field_16459 is refused inside a guild zone; other reasons pass
        // once the parent check accepts.
        return raison != net.minecraft.class_3730.field_16459 || !Compat.zoneDeGuilde(monde.method_8410(), pos);
    }

    public boolean aVole() { return !butin.isEmpty(); }

    /**
     * Returns the live list, so changes by callers alter the gobelin's state.
     */
    public List<net.minecraft.class_1799> butin() { return butin; }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new net.minecraft.class_1347(this));
        // après un vol, il fuit les joueurs
        this.field_6201.method_6277(1, new net.minecraft.class_1338<net.minecraft.class_1657>(this,
            net.minecraft.class_1657.class, 20.0f, 1.3, 1.55) {
            // Fleeing is allowed only while holding loot. It is registered with a lower number
            // than VolGoal.
            @Override public boolean method_6264() {
                return GobelinEntite.this.aVole() && super.method_6264();
            }
        });
        this.field_6201.method_6277(2, new VolGoal());
        this.field_6201.method_6277(5, new net.minecraft.class_1394(this, 1.0));
        this.field_6201.method_6277(6, new net.minecraft.class_1361(this, net.minecraft.class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new net.minecraft.class_1376(this));
        // cible les joueurs, mais seulement tant qu'il n'a pas encore volé
        this.field_6185.method_6277(1, new net.minecraft.class_1400<net.minecraft.class_1657>(this,
            net.minecraft.class_1657.class, true) {
            // Both start and continue are gated, so the target is dropped the moment loot is held,
            // letting the flee goal take over.
            @Override public boolean method_6264() {
                return !GobelinEntite.this.aVole() && super.method_6264();
            }
            @Override public boolean method_6266() {
                return !GobelinEntite.this.aVole() && super.method_6266();
            }
        });
    }

    /** Comportement de vol : foncer vers le joueur, lui piquer un objet, puis fuir. */
    private final class VolGoal extends net.minecraft.class_1352 {
        VolGoal() {
            this.method_6265(EnumSet.of(net.minecraft.class_1352.class_4134.field_18405,
                net.minecraft.class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            return !GobelinEntite.this.aVole() && GobelinEntite.this.method_5968() instanceof net.minecraft.class_1657 j
                && j.method_5805() && !j.method_7325() && !j.method_7337();
        }

        @Override
        public boolean method_6266() {
            // Reuses the start condition, so the goal ends as soon as a theft fills butin or the
            // target stops qualifying.
            return this.method_6264();
        }

        @Override
        public void method_6270() {
            GobelinEntite.this.method_5942().method_6340();
        }

        @Override
        public boolean method_38846() {
            return true;
        }

        @Override
        public void method_6268() {
            if (!(GobelinEntite.this.method_5968() instanceof net.minecraft.class_1657 joueur)) return;
            GobelinEntite.this.method_5988().method_6226(joueur, 30f, 30f);
            // The path to the player is recomputed only every 5 ticks, four times per second.
            if (GobelinEntite.this.field_6012 % 5 == 0) {
                GobelinEntite.this.method_5942().method_6335(joueur, 1.25);
            }
            // While recharging, it still chases and faces the player but cannot steal.
            if (GobelinEntite.this.recharge > 0) return; // ne peut pas encore voler
            // Squared distance is compared with reach squared. With both widths at 0.6: reach =
            // 0.6*2 + 0.6 + 0.6 = 2.4 blocks, squared 5.76.
            double reach = GobelinEntite.this.method_17681() * 2.0f + joueur.method_17681() + 0.6;
            if (GobelinEntite.this.method_5858(joueur) <= reach * reach && GobelinEntite.this.method_6057(joueur)) {
                GobelinEntite.this.voler(joueur);
            }
        }
    }

    /**
     * Tente de voler un objet au joueur (ou est repoussé s'il porte un bouclier).
     * @return le nombre d'items volés (0 si repoussé)
     */
    public int voler(net.minecraft.class_1657 joueur) {
        // Only one theft at a time. Client-side calls and a gobelin already holding loot return 0,
        // so butin holds at most one stack taken here.
        if (this.method_37908().method_8608() || this.aVole()) return 0;
        this.method_6104(net.minecraft.class_1268.field_5808); // animation du coup
        net.minecraft.class_1282 source = this.method_48923().method_48812(this);

        // Bouclier : le gobelin est repoussé, aucun vol
        if (joueur.method_6039() && joueur.method_6061(source)) {
            // 40 ticks, i.e. 2 s at 20 ticks per second, before the next attempt.
            this.recharge = 40;
            this.method_37908().method_43128(null, joueur.method_23317(), joueur.method_23318(), joueur.method_23321(),
                net.minecraft.class_3417.field_15150, net.minecraft.class_3419.field_15248, 1.0f, 1.0f);
            this.method_6005(0.9, joueur.method_23317() - this.method_23317(), joueur.method_23321() - this.method_23321());
            joueur.method_7353(net.minecraft.class_2561.method_43470("Ton bouclier a repoussé le gobelin !")
                .method_27692(net.minecraft.class_124.field_1060), true);
            return 0;
        }

        net.minecraft.class_1661 inv = joueur.method_31548();
        List<Integer> remplis = new ArrayList<>();
        for (int i = 0; i < inv.field_7547.size(); i++) {
            // Only non-empty stacks whose item stacks beyond one are candidates. Unstackable items
            // are never stolen.
            if (!inv.field_7547.get(i).method_7960() && inv.field_7547.get(i).method_7914() > 1) remplis.add(i);
        }
        // 60 ticks (3 s) before scanning the inventory again.
        if (remplis.isEmpty()) { this.recharge = 60; return 0; } // rien à voler cette passe

        // Vole une pile au hasard, en quantité tirée entre les bornes de la config
        int slot = remplis.get(this.field_5974.method_43048(remplis.size()));
        net.minecraft.class_1799 pile = inv.field_7547.get(slot);
        int min = Creatures.config.gobelinObjetsMin;
        int max = Creatures.config.gobelinObjetsMax;
        // Amount is uniform over min..max inclusive; with min 1 and max 3, 1 + [0..2]. If max <
        // min, the bound stays 1, so prise equals min.
        int prise = min + this.field_5974.method_43048(Math.max(1, max - min + 1));
        // Capped at the pile size, so a slot is never overdrawn. The split takes the items out of
        // the player's stack.
        net.minecraft.class_1799 vole = pile.method_7971(Math.min(pile.method_7947(), prise));
        inv.method_5431();

        this.butin.add(vole);
        this.victime = joueur.method_5667();
        this.nomVictime = joueur.method_5477().getString();
        // Seconds are converted to ticks; 30 s gives 600 ticks.
        this.fuite = Creatures.config.gobelinFuiteSecondes * 20;
        // Clearing the target ends VolGoal and the targeting goal at once.
        this.method_5980(null); // n'attaque plus : il prend la fuite
        this.method_5942().method_6340();
        this.method_5673(net.minecraft.class_1304.field_6173, vole.method_46651(1)); // objet volé tenu en main
        // Drop chance is set to zero because the death handler already drops every stack in butin;
        // otherwise the stolen item would drop twice.
        this.method_5946(net.minecraft.class_1304.field_6173, 0f); // ne laisse PAS tomber l'objet volé s'il meurt
        net.minecraft.class_1937 m = this.method_37908();
        m.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            net.minecraft.class_3417.field_15197, net.minecraft.class_3419.field_15251, 1.0F, 1.4F);
        m.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            net.minecraft.class_3417.field_19153, net.minecraft.class_3419.field_15251, 1.0F, 1.5F);

        String nom = (vole.method_7947() > 1 ? vole.method_7947() + " × " : "") + vole.method_7964().getString();
        joueur.method_7353(net.minecraft.class_2561.method_43470("☠ Un gobelin t'a volé " + nom
            + " ! Rattrape-le et tue-le pour le récupérer (il disparaît dans " + Creatures.config.gobelinFuiteSecondes + " s).")
            .method_27692(net.minecraft.class_124.field_1061), false);
        joueur.method_7353(net.minecraft.class_2561.method_43470("☠ Un gobelin t'a volé " + nom + " !")
            .method_27692(net.minecraft.class_124.field_1061), true);
        return vole.method_7947();
    }

    /** Une attaque au corps à corps est une tentative de vol. */
    @Override
    public boolean method_6121(net.minecraft.class_1297 cible) {
        // A melee hit succeeds only if something was actually stolen.
        if (cible instanceof net.minecraft.class_1657 j && !this.aVole()) return this.voler(j) > 0;
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().method_8608()) return;
        if (this.recharge > 0) this.recharge--;
        // délai écoulé : il s'enfuit avec le butin
        if (this.fuite > 0 && --this.fuite == 0) {
            this.disparaitre(true);
            return;
        }
        // au soleil (de jour, à ciel ouvert), sans butin, il s'évapore au bout de quelques secondes
        if (!this.aVole() && this.field_6012 % 20 == 0) {
            if (this.method_37908().method_8530() && this.method_37908().method_8311(this.method_24515())) {
                if (++this.soleil > 8) this.disparaitre(false);
            } else {
                this.soleil = 0;
            }
        }
    }

    private void disparaitre(boolean fuiteAvecButin) {
        if (this.method_37908() instanceof net.minecraft.class_3218 sw) {
            sw.method_14199(net.minecraft.class_2398.field_11203, this.method_23317(), this.method_23323(0.5),
                this.method_23321(), 12, 0.3, 0.4, 0.3, 0.02);
        }
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
            net.minecraft.class_3417.field_19153, net.minecraft.class_3419.field_15251, 0.8f, 1.8f);
        // Victim is looked up by UUID; if that player is offline, no message is sent.
        if (fuiteAvecButin && this.victime != null && this.method_37908().method_8503() != null) {
            net.minecraft.class_3222 j = this.method_37908().method_8503().method_3760().method_14602(this.victime);
            if (j != null) j.method_7353(net.minecraft.class_2561.method_43470("☠ Le gobelin s'est enfui avec tes objets…")
                .method_27692(net.minecraft.class_124.field_1079), false);
        }
        // Loot is cleared before removal, so an escape loses the items for good.
        this.butin.clear();
        this.method_31472();
    }

    /** À sa mort, le butin est lâché à ses pieds. */
    @Override
    protected void method_6099(net.minecraft.class_3218 monde, net.minecraft.class_1282 source, boolean recemment) {
        super.method_6099(monde, source, recemment);
        if (this.butin.isEmpty()) return;
        for (net.minecraft.class_1799 s : this.butin) this.method_5775(s);
        // Cleared after dropping so the stacks cannot be dropped a second time.
        this.butin.clear();
        if (this.victime != null) {
            net.minecraft.class_3222 j = monde.method_8503().method_3760().method_14602(this.victime);
            if (j != null) j.method_7353(net.minecraft.class_2561.method_43470("Le gobelin est mort : il a lâché tes objets.")
                .method_27692(net.minecraft.class_124.field_1060), true);
        }
    }

    @Override
    public boolean method_17326() {
        // Kept from despawning while it carries loot.
        return this.aVole() || super.method_17326(); // ne disparaît pas naturellement tant qu'il a du butin
    }

    @Override
    public boolean method_5974(double distanceAuJoueur) {
        return !this.aVole() && super.method_5974(distanceAuJoueur); // pas de disparition à distance s'il a du butin
    }

    @Override
    protected net.minecraft.class_3414 method_5994() { return net.minecraft.class_3417.field_15175; }
    @Override
    protected net.minecraft.class_3414 method_6011(net.minecraft.class_1282 source) { return net.minecraft.class_3417.field_15139; }
    @Override
    protected net.minecraft.class_3414 method_6002() { return net.minecraft.class_3417.field_15225; }

    @Override
    public float method_6017() {
        // Pitch ranges from 1.7 to 1.95.
        return 1.7f + this.field_5974.method_43057() * 0.25f; // voix aiguë
    }

    @Override
    public void method_5652(net.minecraft.class_2487 tag) {
        super.method_5652(tag);
        net.minecraft.class_2499 liste = new net.minecraft.class_2499();
        for (net.minecraft.class_1799 s : this.butin) {
            if (!s.method_7960()) liste.add(s.method_57358(this.method_56673()));
        }
        tag.method_10566("Butin", liste);
        if (this.victime != null) tag.method_25927("Victime", this.victime);
        tag.method_10582("NomVictime", this.nomVictime);
        tag.method_10569("Fuite", this.fuite);
    }

    @Override
    public void method_5749(net.minecraft.class_2487 tag) {
        super.method_5749(tag);
        this.butin.clear();
        // Type 10 is the NBT compound tag; other entries are ignored.
        net.minecraft.class_2499 liste = tag.method_10554("Butin", 10);
        for (int i = 0; i < liste.size(); i++) {
            // Stacks that fail to decode are skipped silently.
            net.minecraft.class_1799.method_57360(this.method_56673(), liste.method_10602(i)).ifPresent(this.butin::add);
        }
        this.victime = tag.method_25928("Victime") ? tag.method_25926("Victime") : null;
        this.nomVictime = tag.method_10558("NomVictime");
        // A missing Fuite means no theft is running. recharge and soleil are not saved and restart
        // at 0.
        this.fuite = tag.method_10545("Fuite") ? tag.method_10550("Fuite") : -1;
    }
}
