package fr.pelmeto.creatures.mercenaire;

import fr.pelmeto.creatures.Creatures;
import fr.pelmeto.creatures.Donnees;
import fr.pelmeto.creatures.compat.Compat;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1315;
import net.minecraft.class_1321;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1399;
import net.minecraft.class_1548;
import net.minecraft.class_1560;
import net.minecraft.class_1569;
import net.minecraft.class_1590;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1835;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_4836;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_5354;
import net.minecraft.class_5425;
import net.minecraft.class_9362;

/**
 * Le mercenaire engagé.
 * Comportement :
 *  • par défaut il reste planté à son poste et défend la zone (les monstres qui rentrent) ;
 *  • les joueurs ennemis de son patron sont pourchassés ;
 *  • "me suivre" = il colle son patron (et se téléporte s'il est perdu) ;
 *  • il cogne avec son arme et se régénère s'il ne se bat pas ;
 *  • son contrat se prolonge avec de l'argent (pièces d'or ou émeraudes) ;
 *    quand il meurt, l'équipement tombe au sol.
 */
public class MercenaireEntite extends class_1314 {

    public static final long JOUR = 24000L;

    private static final class_2940<String> SKIN =
            class_2945.method_12791(MercenaireEntite.class, class_2943.field_13326);

    private UUID patron;
    private String nomPatron = "";
    private long fin = 0;
    private class_2338 poste;
    private boolean suivre = false;
    private boolean averti = false;

    public MercenaireEntite(class_1299<? extends MercenaireEntite> type, class_1937 monde) {
        super(type, monde);
        method_5952(false);       // ne ramasse pas les objets au sol : l'équipement est posé à la main
        for (class_1304 s : class_1304.values()) {
            method_5946(s, 2.0f); // ne lâche ce qu'il tient que s'il meurt
        }
    }

    public static class_5132.class_5133 attributs() {
        // The health of 30 is only a starting base. appliquerConfig replaces it with the
        // configured value.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 30.0)
                .method_26868(class_5134.field_23719, 0.32)
                .method_26868(class_5134.field_23721, 3.0)
                .method_26868(class_5134.field_23717, 24.0)
                .method_26868(class_5134.field_23724, 2.0)
                .method_26868(class_5134.field_23718, 0.3);
    }

    public UUID patron() { return patron; }

    @Override
    protected void method_5693(class_2945.class_9222 b) {
        super.method_5693(b);
        // The empty string is the default, and setSkin maps null to it, so the tracked value is
        // never null.
        b.method_56912(SKIN, "");
    }

    public String getSkin() { return field_6011.method_12789(SKIN); }
    public void setSkin(String s) { field_6011.method_12778(SKIN, s == null ? "" : s); }

    public long fin() { return fin; }
    public class_2338 poste() { return poste; }
    public boolean suit() { return suivre; }

    // ---------------- engagement ----------------

    public void engager(class_1657 joueur, class_2338 poste, long fin) {
        this.patron = joueur == null ? null : joueur.method_5667();
        this.nomPatron = joueur == null ? "" : joueur.method_5477().getString();
        this.poste = poste;
        this.fin = fin;
        this.suivre = false;
        this.averti = false;
        if (joueur != null) method_5665(class_2561.method_43470("Mercenaire de " + nomPatron));
        method_5880(false);
        // The config is applied before refilling health, so the refill uses the new maximum.
        appliquerConfig();
        // A new hire always starts at full health.
        method_6033(method_6063());
        method_5971();
    }

    /**
     * Réapplique au mercenaire la santé maximale réglée dans la config
     * (utile quand on change la valeur pour les mercenaires DÉJÀ engagés : ils ne repassent pas
     * par engager()). Ne touche pas à la vie actuelle, sauf si elle dépasse le nouveau maximum.
     * Appelé au moment de l'engagement et périodiquement dans tick().
     */
    public void appliquerConfig() {
        class_1324 attribut = method_5996(class_5134.field_23716); // MAX_HEALTH
        if (attribut != null) {
            double cible = Creatures.config.mercenaireSante;
            // Rewrites the base only when it differs, so the periodic call in tick() costs nothing
            // when the config hasn't changed.
            if (attribut.method_6201() != cible) {
                attribut.method_6192(cible);
                // Lowering the maximum can leave the current health above it, so health is trimmed
                // back down.
                if (method_6032() > method_6063()) method_6033(method_6063());
            }
        }
    }

    /** Distance (blocs) autour de son poste où il garde son territoire. */
    private int rayon() { return Creatures.config.mercenaireRayon; }

    @Override
    protected void method_5959() {
        // A lower number means a higher priority. Attacking (1) comes before following (2),
        // returning to the post (3) and wandering (5).
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(1, new class_1366(this, 1.2, true));
        field_6201.method_6277(2, new SuivreGoal());
        field_6201.method_6277(3, new RetourPosteGoal());
        field_6201.method_6277(5, new class_1379(this, 0.6) {
            @Override
            public boolean method_6264() { return !suivre && super.method_6264(); }
            @Override
            protected class_243 method_6302() {
                class_243 v = super.method_6302();
                // A wander point outside the radius is discarded. This call then picks nothing,
                // and the goal simply tries again later.
                if (v != null && poste != null
                        && v.method_1025(poste.method_46558()) > rayon() * rayon()) return null; // reste dans la zone
                return v;
            }
        });
        field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        field_6201.method_6277(7, new class_1376(this));
        field_6185.method_6277(1, new class_1399(this, MercenaireEntite.class));
        field_6185.method_6277(2, new CibleGoal());
    }

    // ---------------- qui on emmerde ----------------

    /**
     * Est-ce qu'une créature doit être pourchassée par le mercenaire ?
     * Les monstres de raid signalés par Compat, et les monstres hostiles SAUF les creepers,
     * endermen, piglins et piglins zombifiés ; un mob neutre seulement s'il est en colère.
     */
    public static boolean monstreACombattre(class_1309 e) {
        // Creepers and dead entities are rejected before the raid check, so even a creeper flagged
        // by Compat is left alone.
        if (!e.method_5805() || e instanceof class_1548) return false;
        if (Compat.monstreDeRaid(e)) return true;
        if (!(e instanceof class_1569)) return false;
        // endermen, piglins et piglins zombifiés sont laissés tranquilles
        if (e instanceof class_1560 || e instanceof class_1590 || e instanceof class_4836) return false;
        // un mob neutre n'est combattu que s'il en veut à quelqu'un
        return !(e instanceof class_5354 neutre) || neutre.method_29508() != null;
    }

    /**
     * Zone où il agit : s'il DOIT suivre son patron, on accepte toute la zone autour de lui ;
     * s'il garde un poste, on reste dans le rayon autour du poste (+ un peu de marge).
     */
    private boolean dansMaZone(class_1309 cible) {
        if (suivre) {
            class_1657 p = patronEnLigne();
            // 256 is 16 blocks around himself when the owner is offline. 400 is 20 blocks around
            // the owner.
            return p == null ? cible.method_5858(this) <= 256.0 : cible.method_5858(p) <= 400.0;
        }
        if (poste == null) return cible.method_5858(this) <= 256.0;
        // The zone reaches 6 blocks beyond the guard radius so that a monster right on the edge is
        // not dropped and picked up again. With radius 16 that is 22 blocks, or 484 squared.
        double d = rayon() + 6;
        return cible.method_5707(poste.method_46558()) <= d * d;
    }

    /** Jamais on n'attaque le patron, ni ses autres mercenaires, ni sa monture, ni ses guildeux. */
    private boolean ami(class_1309 e) {
        // Without an owner nobody counts as a friend.
        if (patron == null) return false;
        if (patron.equals(e.method_5667())) return true;                         // le patron
        if (e instanceof MercenaireEntite m && patron.equals(m.patron)) return true; // ses mercenaires
        if (e instanceof class_1321 tame && patron.equals(tame.method_6139())) return true; // sa monture
        if (e instanceof class_1657 joueur && Compat.memeGuilde(patron, joueur.method_5667()))
            return true;                                                         // ses guildeux
        return false;
    }

    /** Le patron, s'il est connecté et dans le même monde que le mercenaire. */
    public class_1657 patronEnLigne() {
        // No server is available on the client, so this is always null there.
        if (patron == null || method_37908().method_8503() == null) return null;
        class_3222 p = method_37908().method_8503().method_3760().method_14602(patron);
        // An owner who is in another world counts as offline, so follow, alerts and messages all
        // stop.
        return p != null && p.method_37908() == method_37908() ? p : null;
    }

    private final class CibleGoal extends class_1352 {
        private class_1309 choisie;
        private int delai = 0;

        CibleGoal() {
            method_6265(EnumSet.of(class_1352.class_4134.field_18408));
        }

        @Override
        public boolean method_6264() {
            // A new target is never picked while one is held. The current target stays until
            // method_6266 drops it.
            if (method_5968() != null) return false;
            // After a search, the next 4 calls return early, so the area scan runs at most once
            // every 5 calls.
            if (delai-- > 0) return false;
            delai = 4;
            choisie = chercher();
            return choisie != null;
        }

        @Override
        public void method_6269() { method_5980(choisie); }

        @Override
        public boolean method_6266() {
            class_1309 c = method_5968();
            if (c == null || !c.method_5805()) return false;
            // Players are not held to the zone. A hostile player is chased wherever he goes, while
            // a monster is dropped as soon as it leaves the zone.
            if (c instanceof class_1657 j) {
                // un joueur n'est chassé que tant qu'il est hostile
                return j.method_5805() && !j.method_7337() && !j.method_7325()
                        && Compat.ennemiDeGuerre(patron, (class_3222) j);
            }
            return dansMaZone(c);
        }

        @Override
        public void method_6270() { method_5980(null); }

        /** On cherche UNIQUEMENT : joueurs hostiles au patron, puis monstres dans la zone. */
        private class_1309 chercher() {
            // The scan box reaches 8 blocks past the guard radius horizontally and 8 blocks
            // vertically around himself.
            class_238 zone = method_5829().method_1009(rayon() + 8, 8.0, rayon() + 8);
            class_1309 meilleure = null;
            double d = Double.MAX_VALUE;
            // 1) les joueurs ennemis du patron
            for (class_1657 j : method_37908().method_8390(class_1657.class, zone,
                    e -> e.method_5805() && !e.method_7337() && !e.method_7325())) {
                // Any visible enemy player wins over every monster. The monster loop below only
                // runs when none was found.
                if (!(j instanceof class_3222 sj) || !Compat.ennemiDeGuerre(patron, sj)) continue;
                if (!method_6057(j)) continue;
                double dd = method_5858(j);
                if (dd < d) { d = dd; meilleure = j; }
            }
            if (meilleure != null) return meilleure;
            // 2) les monstres — uniquement s'ils sont dans MA zone
            for (class_1309 e : method_37908().method_8390(class_1309.class, zone,
                    e -> monstreACombattre(e) && dansMaZone(e))) {
                if (!method_6057(e)) continue;
                double dd = method_5858(e);
                if (dd < d) { d = dd; meilleure = e; }
            }
            return meilleure;
        }
    }

    /** Entité qui vient de cibler quelqu'un : on ne garde la cible que si ce n'est PAS un ami. */
    @Override
    public void method_5980(class_1309 cible) {
        // Every way of setting a target goes through here: the search goal, the owner-reaction and
        // the retaliation goal. A friend is refused and the current target is kept unchanged.
        if (cible != null && ami(cible)) return;
        super.method_5980(cible);
    }

    /**
     * Réaction du patron : quand SON mercenaire voit le propriétaire infliger des dégâts à quelque
     * chose, il l'attaque aussi — jusqu'à 24 blocs (le mercenaire court vers la cible).
     */
    public static void patronAttaque(class_3222 patron, class_1309 cible) {
        // jamais sur un joueur en créatif ou en spectateur
        if (cible instanceof class_1657 cj && (cj.method_7337() || cj.method_7325())) return;
        class_238 zone = patron.method_5829().method_1014(24.0);
        for (MercenaireEntite m : patron.method_37908().method_8390(MercenaireEntite.class, zone,
                e -> patron.method_5667().equals(e.patron))) {
            if (m.ami(cible)) continue;
            m.method_5980(cible);
        }
    }

    private final class SuivreGoal extends class_1352 {
        private int delai = 0;
        SuivreGoal() { method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406)); }

        @Override public void method_6269() { delai = 0; }

        @Override
        public boolean method_6264() {
            if (!suivre || method_5968() != null) return false;
            class_1657 p = patronEnLigne();
            // Starts beyond 5 blocks (25 squared) but keeps going until within 3 blocks (9
            // squared). The gap stops the goal from starting and stopping every tick near the
            // owner.
            return p != null && method_5858(p) > 25.0;           // proche ? on reste dans le coin
        }
        @Override
        public boolean method_6266() {
            class_1657 p = patronEnLigne();
            return suivre && method_5968() == null && p != null && method_5858(p) > 9.0;
        }
        @Override
        public void method_6268() {
            class_1657 p = patronEnLigne();
            if (p == null) return;
            method_5988().method_6226(p, 10.0f, method_5978());
            // Compares squared distance: 32 blocks means 1024. The current path is cleared after
            // teleporting so he doesn't walk back along the old one.
            if (method_5858(p) > 32.0 * 32.0 && p.method_24828()) {          // trop loin : téléporte
                method_5808(p.method_23317(), p.method_23318(), p.method_23321(), method_36454(), method_36455());
                method_5942().method_6340();
                return;
            }
            // Starts at 0, so the first tick paths immediately. After that the path is recomputed
            // once every 6 ticks instead of every tick.
            if (delai-- <= 0) {
                delai = 5;
                method_5942().method_6335(p, 1.1);
            }
        }
        @Override public void method_6270() { method_5942().method_6340(); }
    }

    /** Ramène le mercenaire à son poste quand il s'en est trop éloigné (sauf s'il suit son patron). */
    private final class RetourPosteGoal extends class_1352 {
        RetourPosteGoal() { method_6265(EnumSet.of(class_1352.class_4134.field_18405)); }

        private double distance2() {
            return poste == null ? 0 : method_5707(poste.method_46558());
        }

        /** Il ne part que s'il sort du rayon (avec une marge s'il a une cible) — pas à chaque pas. */
        @Override
        public boolean method_6264() {
            if (suivre || poste == null) return false;
            double dmax = rayon();
            // With a target he may chase 12 blocks past the radius before being called back.
            // Example with radius 16: 16 blocks idle (256 squared), 28 blocks while fighting (784
            // squared).
            return method_5968() == null ? distance2() > dmax * dmax
                                         : distance2() > (dmax + 12) * (dmax + 12);
        }

        @Override
        public void method_6269() {
            // The target is cleared first, otherwise the attack goal would keep pulling him back
            // out of the zone.
            MercenaireEntite.this.method_5980(null);
            // trop loin : on le ramène directement
            if (distance2() > 64.0 * 64.0) {
                MercenaireEntite.this.method_5808(poste.method_10263() + 0.5, poste.method_10264(),
                        poste.method_10260() + 0.5, method_36454(), method_36455());
                return;
            }
            method_5942().method_6337(poste.method_10263() + 0.5, poste.method_10264(),
                    poste.method_10260() + 0.5, 1.1);
        }

        /** Continue tant que le chemin n'est pas fini et qu'il est à plus de 4 blocs du poste. */
        @Override
        public boolean method_6266() {
            // 16.0 is 4 blocks squared. The goal ends on reaching that distance or when the path
            // runs out, whichever comes first.
            return !suivre && poste != null && !method_5942().method_6357() && distance2() > 16.0;
        }
    }

    // ---------------- vie ----------------

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().method_8608()) return;
        // une cible morte est lâchée : la recherche, la suite et les soins reprennent
        if (method_5968() != null && !method_5968().method_5805()) method_5980(null);
        long t = method_37908().method_8510();
        if (fin > 0) {
            // fin of 0 means no end date, so the expiry and warning checks are skipped.
            if (t >= fin) { partir("son contrat est fini"); return; }
            // 2400 ticks is 2 minutes. The flag makes the warning fire once per contract.
            if (!averti && fin - t <= 2400L) {      // ~2 minutes
                averti = true;
                if (patronEnLigne() instanceof class_3222 p) {
                    p.method_7353(class_2561.method_43470("⚔ Ton mercenaire part dans 2 minutes ! Paie-le pour qu'il reste : ")
                            .method_27692(net.minecraft.class_124.field_1065)
                            .method_10852(boutonsPayer()), false);
                }
            }
        }
        // régénération douce hors combat (≈ ½ cœur / 4 s)
        if (field_6012 % 80 == 0 && method_5968() == null && method_6032() < method_6063()) {
            method_6025(1.0f);
        }
        // la santé maximale réglée dans la config est réappliquée en continu (mercenaires déjà embauchés)
        if (field_6012 % 200 == 0) appliquerConfig();
    }

    public int joursRestants() {
        // Rounded down, and never negative once the contract has run out.
        return (int) Math.max(0, (fin - method_37908().method_8510()) / JOUR);
    }

    /** "1 j 0 h (≈ 20 min réelles)" — durée du contrat avec l'équivalence temps réel. */
    public static String duree(long d) {
        long j = d / JOUR;
        long h = (d % JOUR) * 24 / JOUR;
        // 1200 ticks make one real minute. Example: 30000 ticks gives j = 1, h = 6000 * 24 / 24000
        // = 6 and min = 25, so the text is "1 j 6 h (≈ 25 min réelles)".
        long min = d / 1200L; // 20 ticks = 1 seconde
        String dur = j > 0 ? j + " j " + h + " h" : h + " h";
        String reel = min >= 60 ? (min / 60) + " h " + (min % 60) + " min" : min + " min";
        return dur + " (≈ " + reel + " réelles)";
    }

    /** Prolonge le contrat (cumule si déjà engagé), plafonné à mercenaireJoursMax depuis maintenant. Renvoie le nombre de jours accordés. */
    public int prolonger(int jours) {
        long maintenant = method_37908().method_8510();
        long plafond = maintenant + Creatures.config.mercenaireJoursMax * JOUR;
        // Extends from the current end if the contract is still running, otherwise from now, so an
        // expired contract doesn't hand back the lapsed time.
        long base = Math.max(fin, maintenant);
        // Grants at most the whole days left under the cap, rounded down. Example with a 7-day cap
        // at world time 1000 and fin 25000: the cap is 169000, (169000 - 25000) / 24000 = 6, so a
        // request for 10 days gets 6. If fin already lies past the cap, for instance after the cap
        // was lowered, this yields 0.
        int donnes = Math.min(jours, (int) Math.max(0, (plafond - base) / JOUR));
        if (donnes <= 0) return 0;
        fin = base + donnes * JOUR;
        // Re-arms the two-minute warning so the renewed contract warns once more before ending.
        averti = false;
        if (patron != null) Donnees.noterContrat(patron, method_5667(), fin);
        return donnes;
    }

    /** Prix d'un jour de contrat dans la monnaie utilisée (pièces d'or ou émeraudes). */
    public int prixJour() {
        return Compat.avecPieces() ? Creatures.config.mercenairePrixJourPieces
                                   : Creatures.config.mercenairePrixJourEmeraudes;
    }

    public void partir(String raison) {
        // on recrache l'équipement tenu
        for (class_1304 s : class_1304.values()) {
            class_1799 st = method_6118(s);
            // The slot is emptied right after the drop, so the same item can't be dropped a second
            // time.
            if (!st.method_7960()) { method_5775(st); method_5673(s, class_1799.field_8037); }
        }
        if (method_37908() instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11203, method_23317(), method_23323(0.5), method_23321(), 15, 0.3, 0.5, 0.3, 0.02);
        }
        if (patronEnLigne() instanceof class_3222 p) {
            p.method_7353(class_2561.method_43470("⚔ Ton mercenaire est parti : " + raison + ".")
                    .method_27692(net.minecraft.class_124.field_1065), false);
        }
        Donnees.oublierContrat(patron, method_5667());
        method_31472();
    }

    @Override
    public void method_5650(class_1297.class_5529 raison) {
        // retiré définitivement (tué ou supprimé) : on oublie le contrat
        if (!method_37908().method_8608() && raison.method_31486()) {
            Donnees.oublierContrat(patron, method_5667());
        }
        super.method_5650(raison);
    }

    /**
     * Together with the next override, this keeps a hired mercenary from despawning.
     */
    @Override public boolean method_17326() { return true; }
    @Override public boolean method_5974(double dist) { return false; }

    @Override
    public boolean method_5643(class_1282 src, float amount) {
        // Damage whose source is a friend is refused entirely, not just reduced.
        if (src.method_5529() instanceof class_1309 a && ami(a)) return false;
        return super.method_5643(src, amount);
    }

    // ---------------- équipement & dialogue ----------------

    private static boolean estArme(class_1799 st) {
        return st.method_7909() instanceof class_1829
                || st.method_7909() instanceof class_1743
                || st.method_7909() instanceof class_1835
                || st.method_7909() instanceof class_9362;
    }

    @Override
    protected class_1269 method_5992(class_1657 joueur, class_1268 main) {
        class_1799 dans = joueur.method_5998(main);
        boolean patronMerc = patron != null && patron.equals(joueur.method_5667());

        // The client can't see the contract or equipment logic, nor the owner, who is only known to
        // the server. It only predicts which clicks the server may act on, so this list has to stay
        // in step with the server branches below; a pass would also hand over the off-hand stack.
        if (method_37908().method_8608()) {
            boolean ok = dans.method_31574(Compat.monnaie()) || dans.method_7960()
                    || estArme(dans)
                    || dans.method_7909() instanceof class_1738 || dans.method_7909() instanceof net.minecraft.class_1819;
            return ok ? class_1269.field_5812 : class_1269.field_5811;
        }

        // contrat : la monnaie (émeraudes ou pièces) prolonge
        if (dans.method_31574(Compat.monnaie()) && fin > 0) {
            // Clamped to at least 1 so a configured price of 0 can't make the division below fail
            // or make days free.
            int prix = Math.max(1, prixJour());
            // accroupi = toute la pile, sinon un seul jour
            int jours = joueur.method_5715() ? dans.method_7947() / prix : 1;
            if (dans.method_7947() < prix) {
                joueur.method_7353(class_2561.method_43470("Il faut " + Compat.nomMonnaie(prix)
                        + " pour un jour.").method_27692(net.minecraft.class_124.field_1054), true);
                return class_1269.field_21466;
            }
            int faits = prolonger(Math.max(1, jours));
            if (faits <= 0) {
                joueur.method_7353(class_2561.method_43470("Son contrat est déjà au maximum ("
                        + Creatures.config.mercenaireJoursMax + " jours).")
                        .method_27692(net.minecraft.class_124.field_1054), true);
                return class_1269.field_21466;
            }
            // Only the days actually granted are charged, so anything beyond the cap stays in
            // hand. Nothing is taken while the ability flag checked here is set.
            if (!joueur.method_31549().field_7477) dans.method_7934(faits * prix);
            method_37908().method_43128(null, method_23317(), method_23318(), method_23321(),
                    net.minecraft.class_3417.field_14815, net.minecraft.class_3419.field_15254, 1.0f, 0.8f);
            joueur.method_7353(class_2561.method_43470("⚔ +" + faits + (faits > 1 ? " jours" : " jour")
                    + " de contrat. Il reste " + duree(fin - method_37908().method_8510()) + ".")
                    .method_27692(net.minecraft.class_124.field_1065), false);
            return class_1269.field_5812;
        }

        if (patronMerc) {
            if (dans.method_7960()) {
                if (joueur.method_5715()) {
                    // Switching follow off turns his current block into his new post. The path is
                    // cleared in both cases.
                    suivre = !suivre;
                    if (!suivre) poste = method_24515(); // "reste ici" = nouveau poste ici
                    method_5942().method_6340();
                    joueur.method_7353(class_2561.method_43470(suivre ? "⚔ « Je te suis. »"
                            : "⚔ « Je garde cet endroit (" + rayon() + " blocs autour). »")
                            .method_27692(net.minecraft.class_124.field_1065), true);
                } else {
                    joueur.method_7353(info(), false);
                }
                return class_1269.field_5812;
            }
            // équipement : épée/arme, bouclier, ou armure de son slot
            class_1304 slot = null;
            if (estArme(dans)) slot = class_1304.field_6173;
            else if (dans.method_7909() instanceof net.minecraft.class_1819) slot = class_1304.field_6171;
            else if (dans.method_7909() instanceof class_1738 arm) slot = arm.method_7685();
            if (slot != null) {
                class_1799 vieux = method_6118(slot);
                // Takes a single item from the player's stack. Whatever the slot held before goes
                // back to the player.
                method_5673(slot, dans.method_7971(1));
                // Gives the new item the same drop chance the constructor sets for every slot.
                method_5946(slot, 2.0f);
                if (!vieux.method_7960()) joueur.method_31548().method_7398(vieux);
                method_37908().method_43128(null, method_23317(), method_23318(), method_23321(),
                        class_3417.field_14862.comp_349(), net.minecraft.class_3419.field_15254, 1.0f, 1.0f);
                joueur.method_7353(class_2561.method_43470("⚔ Équipé.")
                        .method_27692(net.minecraft.class_124.field_1065), true);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }

        if (dans.method_7960()) {
            joueur.method_7353(class_2561.method_43470("⚔ " + method_5477().getString()
                    + (fin > 0 ? " — il reste " + duree(fin - method_37908().method_8510()) : ""))
                    .method_27692(net.minecraft.class_124.field_1080), true);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    private class_2561 info() {
        // Clamped to 0 so an expired contract shows as zero rather than a negative duration.
        long d = Math.max(0, fin - method_37908().method_8510());
        class_5250 t = class_2561.method_43470("⚔ Mercenaire de " + nomPatron
                + " — " + (suivre ? "te suit" : "garde la zone (" + rayon() + " blocs)")
                + " — vie " + (int) Math.ceil(method_6032()) + "/" + (int) method_6063() + "\n")
                .method_27692(net.minecraft.class_124.field_1065);
        t.method_10852(class_2561.method_43470("   Contrat : encore " + duree(d) + ". ")
                .method_27692(net.minecraft.class_124.field_1054));
        t.method_10852(boutonsPayer());
        t.method_10852(class_2561.method_43470("  "));
        t.method_10852(class_2561.method_43470("[Congédier]").method_27694(s -> s
                .method_10977(net.minecraft.class_124.field_1061)
                .method_10958(new net.minecraft.class_2558(
                        net.minecraft.class_2558.class_2559.field_11750,
                        "/creatures congedier " + method_5667()))
                .method_10949(new net.minecraft.class_2568(
                        net.minecraft.class_2568.class_5247.field_24342,
                        class_2561.method_43470("Il rend son équipement et s'en va (pas de remboursement)")))));
        t.method_10852(class_2561.method_43470(
                "\n   Accroupi + main vide : me suivre / garder ici"
                + " · clic avec une arme, une armure ou un bouclier : l'équiper"
                + " · clic avec " + (Compat.avecPieces() ? "des pièces d'or" : "des émeraudes")
                + " : payer (accroupi = tout le tas)")
                .method_27692(net.minecraft.class_124.field_1080));
        return t;
    }

    /** Boutons de paiement : +1 jour et +7 jours (cliquables, via /creatures payer). */
    private class_2561 boutonsPayer() {
        int prix = prixJour();
        class_5250 t = class_2561.method_43473();
        // The price is widened to long before multiplying, so a large configured price can't
        // overflow.
        for (int jours : new int[]{1, 7}) {
            t.method_10852(class_2561.method_43470("[+" + jours + (jours > 1 ? " jours" : " jour")
                    + " : " + Compat.nomMonnaie((long) jours * prix) + "]")
                    .method_27694(s -> s
                            .method_10977(net.minecraft.class_124.field_1060)
                            .method_10958(new net.minecraft.class_2558(
                                    net.minecraft.class_2558.class_2559.field_11750,
                                    "/creatures payer " + method_5667() + " " + jours))
                            .method_10949(new net.minecraft.class_2568(
                                    net.minecraft.class_2568.class_5247.field_24342,
                                    class_2561.method_43470(Compat.avecPieces()
                                            ? "Payé avec ta banque, puis les pièces sur toi"
                                            : "Payé avec les émeraudes de ton inventaire")))));
            t.method_10852(class_2561.method_43470(" "));
        }
        return t;
    }

    @Override
    protected net.minecraft.class_3414 method_6011(class_1282 source) {
        return net.minecraft.class_3417.field_15115;
    }
    @Override
    protected net.minecraft.class_3414 method_6002() {
        return net.minecraft.class_3417.field_14904;
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // The message is sent only from the server, and only when the owner is online in the same
        // world.
        if (!method_37908().method_8608() && patronEnLigne() instanceof class_3222 p) {
            p.method_7353(class_2561.method_43470("⚔ Ton mercenaire est mort.")
                    .method_27692(net.minecraft.class_124.field_1061), false);
        }
    }

    // ---------------- sauvegarde ----------------

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        if (patron != null) tag.method_25927("Patron", patron);
        tag.method_10582("NomPatron", nomPatron);
        tag.method_10544("Fin", fin);
        if (poste != null) {
            tag.method_10569("PosteX", poste.method_10263());
            tag.method_10569("PosteY", poste.method_10264());
            tag.method_10569("PosteZ", poste.method_10260());
        }
        tag.method_10556("Suivre", suivre);
        tag.method_10556("Averti", averti);
        tag.method_10582("Skin", getSkin());
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // The owner is optional in the save, because it is only written when set.
        patron = tag.method_25928("Patron") ? tag.method_25926("Patron") : null;
        nomPatron = tag.method_10558("NomPatron");
        fin = tag.method_10537("Fin");
        // The presence of PosteX decides whether a post exists. All three coordinates are written
        // together.
        poste = tag.method_10545("PosteX")
                ? new class_2338(tag.method_10550("PosteX"), tag.method_10550("PosteY"), tag.method_10550("PosteZ"))
                : null;
        suivre = tag.method_10577("Suivre");
        averti = tag.method_10577("Averti");
        setSkin(tag.method_10558("Skin"));
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 d, class_3730 reason, class_1315 data) {
        class_1315 e = super.method_5943(world, d, reason, data);
        // fin of 0 means this mob has never had a contract. Its spawn block becomes its post and
        // it gets the default contract length, for example 3 days = 72000 ticks.
        if (fin == 0) {
            poste = method_24515();
            fin = world.method_8410().method_8510() + Creatures.config.mercenaireJoursContrat * JOUR;
            appliquerConfig();
            method_6033(method_6063());
        }
        return e;
    }
}
