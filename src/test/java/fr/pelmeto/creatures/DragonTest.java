/*
 * Checks server-side behaviour of DragonEntite and its egg block entity. It covers taming and
 * healing, growth, the saddle, riders, flight, the breath and its colour effects, breeding,
 * hatching, heat sources, saved data, damage immunity and live health settings. Before each test
 * an area is cleared to air and the floor rebuilt, and Alice is put back at (0.5,64,-3) with
 * field_7477 off. Dragons come from two helpers: dragon runs a command line, and sauvage spawns an
 * untamed dragon at (0.5,64,0.5).
 */
package fr.pelmeto.creatures;

import static fr.pelmeto.creatures.Scene.clic;
import static fr.pelmeto.creatures.Scene.dernier;
import static fr.pelmeto.creatures.Scene.monde;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pelmeto.creatures.dragon.Couleur;
import fr.pelmeto.creatures.dragon.DragonEntite;
import fr.pelmeto.creatures.dragon.OeufEntite;
import fr.pelmeto.creatures.dragon.Souffle;

import hote.Hote;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DragonTest {
    static class_3222 alice, bob;

    @BeforeAll
    static void monter() throws Exception {
        Scene.monter(4);
        alice = Scene.joueur;
        bob = Hote.rejoindre(Scene.serveur, "Bob", 0);
    }

    @BeforeEach
    void vider() {
        Scene.vider();
        // x -8..8, z -8..16, y 64..71, which covers the blocks other tests place, so walls and
        // fire from one test are gone in the next.
        for (int x = -8; x <= 8; x++)
            for (int z = -8; z <= 16; z++)
                for (int y = 64; y < 72; y++) monde().method_8501(new class_2338(x, y, z), class_2246.AIR.method_9564());
        Scene.sol(-8, -8, 8, 16);
        alice.method_5808(0.5, 64, -3, 0, 0);
        alice.method_31549().field_7477 = false;
    }

    /** A dragon of Alice's, put in the world by the command. */
    static DragonEntite dragon(String ligne) throws Exception {
        Hote.commande(alice, ligne);
        // reduce((a, b) -> b) keeps the last DragonEntite listed, taken as the one just added when
        // several exist.
        return (DragonEntite) monde().getEntities().stream().filter(e -> e instanceof DragonEntite).reduce((a, b) -> b).orElseThrow();
    }

    /**
     * Spawned directly rather than by command, so it has no owner.
     */
    static DragonEntite sauvage() {
        DragonEntite d = Registre.DRAGON.method_5883(monde());
        d.method_5808(0.5, 64, 0.5, 0, 0);
        monde().method_8649(d);
        return d;
    }

    @Test
    void laCommandeDonneUnDragonApprivoiseEnPleineSante() throws Exception {
        DragonEntite d = dragon("/creatures dragon vert adulte");
        assertEquals(List.of(Couleur.VERT, true, true, 60f), List.of(d.getCouleur(), d.estAdulte(), d.method_6171(alice), d.method_6032()));
        assertEquals("Dragon vert adulte apprivoisé pour Alice.", dernier(alice));
    }

    @Test
    void laViandeApprivoiseUneFoisSurTroisEtSoigne() {
        DragonEntite d = sauvage();
        class_1799 viande = new class_1799(class_1802.field_8429, 64);
        int essais = 0;
        // Clicks until tamed, giving up after 64; each click uses one piece, so 64 - essais
        // remain.
        while (!d.method_6181() && essais < 64) {
            clic(alice, d, viande);
            essais++;
        }
        assertTrue(d.method_6181() && d.method_6171(alice));
        assertEquals(64 - essais, viande.method_7947());
        assertEquals("✦ Le dragon t'a adopté !", dernier(alice));
        // Once tamed, a click on a dragon at 10 health heals 8 points to 18 and uses one more
        // piece.
        d.method_6033(10);
        clic(alice, d, viande);
        assertEquals(18f, d.method_6032());
        assertEquals(63 - essais, viande.method_7947());
    }

    @Test
    void leBebeGranditParLaViandeEtAvecLeTemps() throws Exception {
        DragonEntite d = dragon("/creatures dragon rouge bebe");
        assertEquals(0, d.croissance());
        // One click with four field_8046 moves method_5618 to -43200, growth to 10 and scale to
        // 0.36.
        clic(alice, d, new class_1799(class_1802.field_8046, 4));
        assertEquals(-43200, d.method_5618());
        assertEquals(10, d.croissance());
        assertEquals(0.36f, d.echelle(), 1e-5);
        // Setting -25 and running 25 ticks brings the value to 0: growth 100, scale 1.0 and the
        // adult message.
        d.method_5614(-25);
        Scene.ticks(25);
        assertEquals(List.of(0, 100, 1.0f), List.of(d.method_5618(), d.croissance(), d.echelle()));
        assertTrue(alice.messages.stream().anyMatch(m -> m.texte().getString().startsWith("✦ Ton dragon rouge est adulte !")));
    }

    @Test
    void laSelleSePoseSurLAdulteSeuleEtSEnleveAuxCisailles() throws Exception {
        DragonEntite bebe = dragon("/creatures dragon bleu bebe");
        class_1799 selle = new class_1799(class_1802.field_8175);
        // A baby refuses the saddle, which stays in the stack.
        clic(alice, bebe, selle);
        assertFalse(bebe.estSelle());
        assertTrue(dernier(alice).startsWith("Il est encore trop petit pour porter une selle"));
        DragonEntite d = dragon("/creatures dragon bleu");
        // An empty-hand click on an adult sets method_24345 and asks for a saddle.
        clic(alice, d, class_1799.field_8037);
        assertTrue(d.method_24345());
        assertEquals("✦ Ton dragon bleu reste ici — mets-lui une selle pour le monter", dernier(alice));
        clic(alice, d, selle);
        // Placing the saddle empties the stack.
        assertTrue(d.estSelle() && selle.method_7960());
        // Sneaking with field_8868 takes the saddle off and drops it as an item entity.
        alice.setSneaking(true);
        clic(alice, d, new class_1799(class_1802.field_8868));
        alice.setSneaking(false);
        assertFalse(d.estSelle());
        assertTrue(monde().getEntities().stream().anyMatch(e -> e instanceof class_1542 o && o.getStack().method_31574(class_1802.field_8175)));
        Scene.vider();
        d = dragon("/creatures dragon bleu");
        d.setSelle(true);
        // A saddled dragon hit for 1000 by Bob also drops its saddle, and that item entity is
        // alive.
        d.method_5643(monde().getDamageSources().method_48812(bob), 1000);
        assertTrue(monde().getEntities().stream().anyMatch(e -> e instanceof class_1542 o && o.method_5805() && o.getStack().method_31574(class_1802.field_8175)));
    }

    @Test
    void lePatronPiloteUnAutreMonteDerriere() throws Exception {
        DragonEntite d = dragon("/creatures dragon noir");
        d.setSelle(true);
        bob.method_5808(2, 64, 0, 0, 0);
        // Bob alone is refused on Alice's dragon. Once she rides, he climbs behind and she stays
        // the controlling passenger.
        clic(bob, d, class_1799.field_8037);
        assertNull(bob.method_5854());
        assertEquals("Ce dragon est à Alice. Tu peux monter derrière quand il est en selle.", dernier(bob));
        clic(alice, d, class_1799.field_8037);
        clic(bob, d, class_1799.field_8037);
        assertEquals(List.of(alice, bob), d.method_5685());
        assertEquals(alice, d.method_5642());
        Scene.ticks(1);
        // After one tick Alice's method_23321 is greater than Bob's, and when she gets off Bob is
        // put off too.
        assertTrue(alice.method_23321() > bob.method_23321());
        alice.method_5848();
        Scene.ticks(1);
        assertNull(bob.method_5854());
    }

    @Test
    void descendreEnVolDonneLaChuteLente() throws Exception {
        DragonEntite d = dragon("/creatures dragon rouge");
        d.setSelle(true);
        // Getting off while not on the ground gives field_5906; getting off on the ground does
        // not, and mounting never does.
        d.setOnGround(false);
        alice.effets.clear();
        clic(alice, d, class_1799.field_8037);
        assertEquals(d, alice.method_5854());
        assertFalse(alice.effets.containsKey(class_1294.field_5906));
        alice.method_5848();
        assertTrue(alice.effets.containsKey(class_1294.field_5906));
        alice.effets.clear();
        d.setOnGround(true);
        clic(alice, d, class_1799.field_8037);
        alice.method_5848();
        assertFalse(alice.effets.containsKey(class_1294.field_5906));
    }

    @Test
    void enVolLePiloteDecolleEtAtterrit() {
        // Flight runs on a client world with a client pilot; ten ticks of commandeMonter must lift
        // the dragon above y 3.
        class_310 client = class_310.method_1551();
        class_638 mondeClient = new class_638();
        class_746 pilote = new class_746(mondeClient, "Alice");
        client.field_1724 = pilote;
        DragonEntite d = Registre.DRAGON.method_5883(mondeClient);
        d.method_6170(pilote);
        d.setSelle(true);
        d.setOnGround(true);
        mondeClient.method_8649(d);
        pilote.method_5804(d);
        d.commandeMonter = true;
        for (int i = 0; i < 10; i++) mondeClient.tick();
        assertTrue(d.enVolPilote() && d.method_23318() > 3);
        d.commandeMonter = false;
        // With stone under x 0, the pilot pitched to 90 and forward input, ticks run until flight
        // ends, at most 200, and the dragon must stop at y 0.
        mondeClient.method_8501(new class_2338(0, -1, 0), class_2246.STONE.method_9564());
        pilote.method_36457(90);
        pilote.field_6250 = 1;
        for (int i = 0; i < 200 && d.enVolPilote(); i++) mondeClient.tick();
        assertFalse(d.enVolPilote());
        assertEquals(0.0, d.method_23318(), 1e-6);
        assertFalse(d.method_5747(30, 1, null));
        // Without a pilot, the fall speed is capped.
        DragonEntite chute = sauvage();
        chute.method_5808(0.5, 200, 0.5, 0, 0);
        Scene.ticks(20);
        // A dragon with no rider dropped from y 200 must have a vertical speed of exactly -0.18
        // after 20 ticks.
        assertEquals(-0.18, chute.method_18798().field_1351, 1e-9);
    }

    @Test
    void leSoufflePartDuPiloteEtToucheDansLeCone() throws Exception {
        DragonEntite d = dragon("/creatures dragon rouge");
        d.setSelle(true);
        d.method_5808(0.5, 64, 0.5, 0, 0);
        // Three goblins: one straight ahead at 7, one 7 blocks to the side, one 15 ahead.
        var cible = Registre.GOBELIN.method_5883(monde());
        cible.method_5808(0.5, 64, 7.5, 0, 0);
        monde().method_8649(cible);
        var cote = Registre.GOBELIN.method_5883(monde());
        cote.method_5808(7.5, 64, 4.5, 0, 0);
        monde().method_8649(cote);
        var loin = Registre.GOBELIN.method_5883(monde());
        loin.method_5808(0.5, 64, 15.5, 0, 0);
        monde().method_8649(loin);
        // Alice's request starts nothing until she rides the dragon.
        Souffle.demande(alice);
        assertFalse(d.souffleEnCours());
        clic(alice, d, class_1799.field_8037);
        Souffle.demande(alice);
        assertTrue(d.souffleEnCours());
        // Bob stands in the cone with pvp off, so the breath must spare him.
        bob.method_5808(0.5, 64, 5.5, 0, 0);
        Scene.serveur.pvp = false;
        int particules = monde().particules;
        Scene.ticks(4);
        // At least 30 particles must appear in the first 4 ticks.
        assertTrue(monde().particules - particules >= 30);
        // After 4 ticks the goblin ahead has 10 health and burns, and by 20 ticks it is dead. The
        // side and far goblins show 14 and both players 20.
        assertEquals(10f, cible.method_6032());
        assertTrue(cible.getFireTicks() > 0);
        Scene.ticks(16);
        assertFalse(cible.method_5805());
        assertEquals(List.of(14f, 14f, 20f, 20f), List.of(cote.method_6032(), loin.method_6032(), alice.method_6032(), bob.method_6032()));
        Scene.serveur.pvp = true;
        // A request during recharge is refused with the seconds left, 4 here.
        Souffle.demande(alice);
        assertTrue(dernier(alice).startsWith("Souffle en recharge : 4 s"));
    }

    @Test
    void chaqueCouleurPorteSonEffetEtUnMurArreteLeSouffle() {
        for (Couleur c : List.of(Couleur.BLEU, Couleur.VERT, Couleur.NOIR)) {
            DragonEntite d = sauvage();
            d.setCouleur(c);
            var cible = Registre.MERCENAIRE.method_5883(monde());
            cible.method_5808(0.5, 64, 6.5, 0, 0);
            monde().method_8649(cible);
            Souffle.demarrer(d, null);
            Scene.ticks(4);
            // Blue, green and black breaths add field_5909, field_5899 and field_5920 respectively
            // to a mercenary 6 blocks ahead.
            var attendu = switch (c) {
                case BLEU -> class_1294.field_5909;
                case VERT -> class_1294.field_5899;
                default -> class_1294.field_5920;
            };
            assertTrue(cible.effets.containsKey(attendu), c.id);
            d.method_31472();
            cible.method_31472();
        }
        DragonEntite d = sauvage();
        var cible = Registre.MERCENAIRE.method_5883(monde());
        cible.method_5808(0.5, 64, 8.5, 0, 0);
        monde().method_8649(cible);
        // A stone column at z 6 blocks the breath, so the mercenary at z 8.5 keeps 30 health after
        // 20 ticks.
        for (int y = 64; y < 68; y++) monde().method_8501(new class_2338(0, y, 6), class_2246.STONE.method_9564());
        Souffle.demarrer(d, null);
        Scene.ticks(20);
        assertEquals(30f, cible.method_6032());
    }

    static int feux() {
        int n = 0;
        // Counts fire in the column at x 0, z 6, y 63..69, just in front of the wall at z 7.
        for (int y = 63; y < 70; y++) if (monde().method_8320(new class_2338(0, y, 6)).method_26204() == class_2246.FIRE) n++;
        return n;
    }

    /**
     * Each call spawns a new wild dragon, breathes for 20 ticks and removes it, so calls can
     * follow one another.
     */
    static void souffler(Couleur c) {
        DragonEntite d = sauvage();
        d.setCouleur(c);
        Souffle.demarrer(d, null);
        Scene.ticks(20);
        d.method_31472();
    }

    @Test
    void leFeuAllumeEtLaGlaceEteintEtGeleSiLesCreaturesPeuventAbimer() {
        for (int y = 64; y < 70; y++) monde().method_8501(new class_2338(0, y, 7), class_2246.STONE.method_9564());
        // With game rule field_19388 off, the red breath lights nothing. With it on, fires appear,
        // and a blue breath then puts some of them out.
        monde().method_8450().set(net.minecraft.class_1928.field_19388, false);
        souffler(Couleur.ROUGE);
        assertEquals(0, feux());
        monde().method_8450().set(net.minecraft.class_1928.field_19388, true);
        souffler(Couleur.ROUGE);
        int allumes = feux();
        assertTrue(allumes > 0);
        souffler(Couleur.BLEU);
        assertTrue(feux() < allumes);
        // A blue breath turns field_10382 at (0,65,4) into field_10110.
        monde().method_8501(new class_2338(0, 65, 4), class_2246.field_10382.method_9564());
        souffler(Couleur.BLEU);
        assertEquals(class_2246.field_10110, monde().method_8320(new class_2338(0, 65, 4)).method_26204());
    }

    @Test
    void deuxDragonsAmoureuxPondentUnOeuf() throws Exception {
        DragonEntite a = dragon("/creatures dragon rouge");
        DragonEntite b = dragon("/creatures dragon rouge");
        b.method_5808(3.5, 64, 0.5, 0, 0);
        // Feeding field_8046 to both adults puts them in love. After 70 ticks both values exceed
        // 5900 and are equal, with one red egg item and one class_1303 in the world. Alice's
        // field_15410 stat rises and no baby dragon appears.
        clic(alice, a, new class_1799(class_1802.field_8046));
        clic(alice, b, new class_1799(class_1802.field_8046));
        assertTrue(a.method_6479() && b.method_6479());
        Scene.ticks(70);
        assertTrue(a.method_5618() > 5900 && a.method_5618() == b.method_5618());
        assertEquals(1, monde().getEntities().stream().filter(e -> e instanceof class_1542 o
                && o.getStack().method_31574(Registre.oeuf(Couleur.ROUGE).method_8389())).count());
        assertEquals(1, monde().getEntities().stream().filter(e -> e instanceof class_1303).count());
        assertTrue(alice.stats.get(class_3468.field_15410) >= 1);
        assertFalse(monde().getEntities().stream().anyMatch(e -> e instanceof DragonEntite x && x.method_6109()));
    }

    @Test
    void lOeufPoseCouveAuChaudEtEclot() {
        // Hatching shortened to 3 seconds so 60 ticks are enough.
        Creatures.config.dragonEclosionSecondes = 3;
        class_2338 pose = new class_2338(4, 64, 4);
        // The blue egg is placed by using the held stack on the top face of the block below pose.
        alice.method_31548().field_7547.set(alice.method_31548().selectedSlot, new class_1799(Registre.oeuf(Couleur.BLEU)));
        alice.method_31548().field_7547.get(alice.method_31548().selectedSlot).method_7981(new class_1838(alice, class_1268.field_5808,
                new class_3965(pose.method_46558(), class_2350.field_11036, pose.method_10074(), false)));
        OeufEntite oeuf = (OeufEntite) monde().method_8321(pose);
        assertEquals(alice.method_5667(), oeuf.proprio);
        assertTrue(dernier(alice).contains("Il lui faut de la chaleur"));
        // With no heat source, 40 ticks add no warmth.
        Scene.ticks(40);
        assertEquals(0, oeuf.chaleur);
        // A lit campfire two blocks away warms the egg; the interaction reply shows 0 % and a warm
        // mark.
        monde().method_8501(new class_2338(6, 64, 4), class_2246.CAMPFIRE.method_9564().with(class_2741.field_12548, true));
        monde().method_8320(pose).method_55781(monde(), alice, new class_3965(pose.method_46558(), class_2350.field_11036, pose, false));
        assertEquals("Œuf de dragon bleu : 0 % — il est au chaud ✔", dernier(alice));
        // After 60 ticks the block is air and a blue baby dragon owned by Alice stands within one
        // block.
        Scene.ticks(60);
        assertTrue(monde().method_8320(pose).method_26215());
        DragonEntite bebe = monde().method_8390(DragonEntite.class, new net.minecraft.class_238(pose.method_46558(), pose.method_46558()).method_1014(1), x -> true).get(0);
        assertEquals(List.of(Couleur.BLEU, true, true), List.of(bebe.getCouleur(), bebe.method_6109(), bebe.method_6171(alice)));
        assertTrue(dernier(alice).startsWith("✦ Ton œuf de dragon bleu a éclos !"));
    }

    @Test
    void seulesLesSourcesDeChaleurProchesChauffent() {
        class_2338 o = new class_2338(-5, 70, -5);
        List<class_2680> chaudes = List.of(class_2246.FIRE.method_9564(), class_2246.field_10092.method_9564(), class_2246.LAVA.method_9564(),
                class_2246.field_27098.method_9564(), class_2246.FURNACE.method_9564().with(class_2741.field_12548, true));
        // Each hot block two blocks east warms the egg. An unlit campfire there does not, and fire
        // three blocks east is too far.
        for (class_2680 s : chaudes) {
            monde().method_8501(o.method_10093(class_2350.EAST).method_10093(class_2350.EAST), s);
            assertTrue(OeufEntite.auChaud(monde(), o), s.method_26204().getTranslationKey());
        }
        monde().method_8501(o.method_10093(class_2350.EAST).method_10093(class_2350.EAST), class_2246.CAMPFIRE.method_9564());
        assertFalse(OeufEntite.auChaud(monde(), o));
        monde().method_8501(new class_2338(-2, 70, -5), class_2246.FIRE.method_9564());
        assertFalse(OeufEntite.auChaud(monde(), o));
    }

    @Test
    void leDragonEtLOeufSeSauvegardent() throws Exception {
        DragonEntite d = dragon("/creatures dragon noir bebe");
        d.setSelle(true);
        d.setSkin("or");
        // A save through method_5647 and load through method_5651 keep colour, saddle, skin,
        // -48000 and growth 0.
        class_2487 nbt = d.method_5647(new class_2487());
        DragonEntite copie = Registre.DRAGON.method_5883(monde());
        copie.method_5651(nbt);
        assertEquals(List.of(Couleur.NOIR, true, "or", -48000, 0), List.of(copie.getCouleur(), copie.estSelle(), copie.getSkin(),
                copie.method_5618(), copie.croissance()));
        // An unknown colour name loads as ROUGE.
        nbt.method_10582("Couleur", "violet");
        copie.method_5651(nbt);
        assertEquals(Couleur.ROUGE, copie.getCouleur());
        DragonEntite monte = dragon("/creatures dragon rouge");
        monte.setSelle(true);
        clic(alice, monte, class_1799.field_8037);
        assertTrue(monte.method_5740());
        // copie, loaded from a dragon saved while ridden, must report method_5740 false.
        copie.method_5651(monte.method_5647(new class_2487()));
        alice.method_5848();
        assertFalse(copie.method_5740());
        OeufEntite oeuf = new OeufEntite(new class_2338(0, 0, 0), Registre.oeuf(Couleur.VERT).method_9564());
        oeuf.proprio = alice.method_5667();
        oeuf.chaleur = 120;
        OeufEntite lu = new OeufEntite(new class_2338(0, 0, 0), Registre.oeuf(Couleur.VERT).method_9564());
        // The egg's proprio and chaleur survive method_38244 and method_58690, even with null
        // arguments.
        lu.method_58690(oeuf.method_38244(null), null);
        assertEquals(List.of(alice.method_5667(), 120), List.of(lu.proprio, lu.chaleur));
    }

    @Test
    void niLuiNiSesPassagersNiSonMaitreNiSesFreresNeLeBlessent() throws Exception {
        DragonEntite d = dragon("/creatures dragon vert");
        DragonEntite frere = dragon("/creatures dragon bleu");
        var sources = monde().getDamageSources();
        // Damage from itself, its owner or another dragon of the same owner is refused. So is
        // Bob's while he rides, and his hit counts once he has got off.
        assertFalse(d.method_5643(sources.method_48812(d), 5));
        assertFalse(d.method_5643(sources.method_48812(alice), 5));
        assertFalse(d.method_5643(sources.method_48812(frere), 5));
        d.setSelle(true);
        bob.method_5804(d);
        assertFalse(d.method_5643(sources.method_48812(bob), 5));
        bob.method_5848();
        assertTrue(d.method_5643(sources.method_48812(bob), 5));
    }

    @Test
    void laSanteRegleeAtteintLesDragonsDejaLa() throws Exception {
        DragonEntite plein = dragon("/creatures dragon rouge");
        DragonEntite blesse = dragon("/creatures dragon rouge");
        blesse.method_6033(30);
        // Raising dragonSante to 80 lifts maximum health and tops up the full dragon, but the
        // wounded one stays at 30 after 200 ticks. Back at 60, the full one drops to 60.
        Creatures.config.dragonSante = 80;
        Scene.ticks(200);
        assertEquals(List.of(80f, 80f, 30f), List.of(plein.method_6063(), plein.method_6032(), blesse.method_6032()));
        Creatures.config.dragonSante = 60;
        Scene.ticks(200);
        assertEquals(60f, plein.method_6032());
    }
}
