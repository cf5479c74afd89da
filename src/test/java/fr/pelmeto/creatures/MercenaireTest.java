/*
 * Tests the mercenary from hiring to departure. Covers hiring with a contract item, guarding a
 * post, which targets it fights, following its employer, payment in emeralds, equipment, the end
 * of a contract, healing and the bookkeeping in Donnees.contrats. Also covers the /creatures
 * commands, saving and the display of durations. Two players share one world built once, with
 * ground from -40 to 40, and Bob is kept far from Alice. Before each test the contracts and
 * Alice's main slots are cleared. engager is the usual way to get a mercenary at a chosen x and z,
 * and clic clicks an entity with a given stack.
 */
package fr.pelmeto.creatures;

import static fr.pelmeto.creatures.Scene.clic;
import static fr.pelmeto.creatures.Scene.dernier;
import static fr.pelmeto.creatures.Scene.monde;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pelmeto.creatures.gobelin.GobelinEntite;
import fr.pelmeto.creatures.mercenaire.MercenaireEntite;

import hote.Hote;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1560;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5250;
import net.minecraft.class_5354;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MercenaireTest {
    static class_3222 alice, bob;

    @BeforeAll
    static void monter() throws Exception {
        Scene.monter(0);
        alice = Scene.joueur;
        bob = Hote.rejoindre(Scene.serveur, "Bob", 0);
        Scene.sol(-40, -40, 40, 40);
    }

    @BeforeEach
    void vider() {
        Scene.vider();
        // Contracts live in a static map, so they must be cleared or the limit of three per player
        // would carry over into the next test.
        Donnees.contrats.clear();
        monde().setTimeOfDay(18000);
        alice.method_5808(0.5, 64, 0.5, 0, 0);
        bob.method_5808(0.5, 64, -30.5, 0, 0);
        alice.setSneaking(false);
        // Reset on Alice every time, like sneaking, because some tests turn them on.
        alice.method_31549().field_7477 = false;
        for (int i = 0; i < 36; i++) alice.method_31548().field_7547.set(i, class_1799.field_8037);
    }

    /** Alice uses a contract on the floor at (x, 63, z). */
    static MercenaireEntite engager(int x, int z) {
        // A stack of 2 lets the test see one item used: the count drops to 1 on success and stays
        // at 2 when hiring is refused.
        class_1799 contrat = new class_1799(Registre.CONTRAT, 2);
        alice.method_31548().field_7547.set(alice.method_31548().selectedSlot, contrat);
        class_2338 sol = new class_2338(x, 63, z);
        // Uses the item on the top face (field_11036) of the block at y 63, so the mercenary
        // should stand at y 64.
        contrat.method_7981(new class_1838(alice, class_1268.field_5808, new class_3965(sol.method_46558(), class_2350.field_11036, sol, false)));
        // Looks for a living mercenary in the one-block box above that floor block; null means
        // none was placed.
        return monde().method_8390(MercenaireEntite.class, new net.minecraft.class_238(x, 64, z, x + 1, 65, z + 1), m -> m.method_5805())
                .stream().findFirst().orElse(null);
    }

    static GobelinEntite monstre(double x, double z) {
        GobelinEntite g = Registre.GOBELIN.method_5883(monde());
        g.method_5808(x, 64, z, 0, 0);
        monde().method_8649(g);
        return g;
    }

    static List<String> commandes(class_2561 t) {
        List<String> l = new ArrayList<>();
        if (t instanceof class_5250 m) {
            // Depth first, each node's own click value before its children's, so commands come out
            // in reading order.
            if (m.style.clic() != null) l.add(m.style.clic().valeur());
            for (class_2561 e : m.enfants) l.addAll(commandes(e));
        }
        return l;
    }

    @Test
    void leContratFaitVenirUnMercenaireJusquAuMaximum() {
        MercenaireEntite m = engager(3, 3);
        // Health 30, method_17326 true, and an end three days (72000 ticks) after the current
        // method_8510 time.
        assertEquals(List.of("Mercenaire de Alice", 30f, true, 3 * 24000L + monde().method_8510()),
                List.of(m.method_5477().getString(), m.method_6032(), m.method_17326(), m.fin()));
        assertEquals(new class_2338(3, 64, 3), m.poste());
        // Contracts are keyed by employer UUID, then by mercenary UUID, with the end time as the
        // value.
        assertEquals(Long.valueOf(m.fin()), Donnees.contrats.get(alice.method_5667()).get(m.method_5667()));
        assertEquals(1, alice.method_6047().method_7947());
        assertTrue(dernier(alice).startsWith("⚔ Un mercenaire arrive ! Il garde cet endroit (16 blocs autour) pendant 3 jours."));
        // Stone at y 65 leaves only one free block above the floor at (5, 5), and hiring there is
        // refused.
        monde().method_8501(new class_2338(5, 65, 5), class_2246.STONE.method_9564());
        assertNull(engager(5, 5));
        assertEquals("Pas assez de place ici.", dernier(alice));
        engager(6, 6);
        engager(7, 7);
        // Three contracts is the cap, so the fourth is refused and the fresh stack of 2 keeps both
        // items.
        assertNull(engager(8, 8));
        assertEquals("Tu as déjà 3 mercenaires sous contrat.", dernier(alice));
        assertEquals(2, alice.method_6047().method_7947());
        List<class_2561> lignes = new ArrayList<>();
        // The tooltip is built with a null context and checked line by line.
        Registre.CONTRAT.method_7851(new class_1799(Registre.CONTRAT), null, lignes, class_1836.BASIC);
        assertEquals(List.of("Clic droit sur le sol : un mercenaire vient garder", "cet endroit pendant 3 jours.",
                "Paie-le pour qu'il reste : 1 émeraude par jour."), lignes.stream().map(class_2561::getString).toList());
    }

    @Test
    void ilGardeSonPosteEtFrappeLesMonstresDeSaZone() {
        MercenaireEntite m = engager(0, 10);
        // The goblin is 1.7 blocks away, inside the 16-block zone around the post at (0, 64, 10).
        GobelinEntite g = monstre(1.7, 10.5);
        Scene.ticks(5);
        assertEquals(g, m.method_5968());
        Scene.ticks(40);
        // After 40 ticks the goblin's health must be at most 14 − 2 × 3 = 8.
        assertTrue(g.method_6032() <= 14 - 2 * 3);
        // At z 39.5 the goblin is 29 blocks from the post, outside the zone, so the target is
        // dropped.
        g.method_5808(0.5, 64, 39.5, 0, 0);
        Scene.ticks(2);
        assertNull(m.method_5968());
        // 30 blocks from its post the mercenary walks back, with the post centre as its navigation
        // target.
        m.method_5808(0.5, 64, -20.5, 0, 0);
        Scene.ticks(1);
        assertEquals("(0.5, 64.0, 10.5)", m.method_5942().getTarget().toString());
        m.method_5942().method_6340();
        // With navigation stopped and 300 blocks away, it is put straight back on its post within
        // one tick.
        m.method_5808(300.5, 64, 300.5, 0, 0);
        Scene.ticks(1);
        assertEquals(List.of(0.5, 10.5), List.of(m.method_23317(), m.method_23321()));
    }

    @Test
    void quandLePatronEstBlesseSesMercenairesSeRetournent() {
        MercenaireEntite proche = engager(0, 5);
        // The far mercenary's post at z 30 is about 25 blocks from the goblin, beyond its 16-block
        // zone.
        MercenaireEntite loin = engager(0, 30);
        GobelinEntite g = monstre(1.7, 5.5);
        // One point of damage from the goblin to Alice makes the nearby mercenary target the
        // attacker at once, before any tick runs.
        alice.method_5643(monde().getDamageSources().method_48812(g), 1);
        assertEquals(g, proche.method_5968());
        assertNull(loin.method_5968());
        // The attacker killed, he goes back to healing, then to the next monster of his zone.
        Scene.ticks(120);
        assertFalse(g.method_5805());
        // Set to 20 of 30; after 80 ticks out of combat it has regained exactly one point.
        proche.method_6033(20);
        Scene.ticks(80);
        assertEquals(21f, proche.method_6032());
        // A second goblin in the zone must become the target within 25 ticks and drop below 14.
        GobelinEntite suivant = monstre(-0.7, 5.5);
        Scene.ticks(25);
        assertEquals(suivant, proche.method_5968());
        assertTrue(suivant.method_6032() < 14);
    }

    @Test
    void ilEpargneSonPatronSesFreresEtSesBetes() throws Exception {
        MercenaireEntite m = engager(0, 5);
        MercenaireEntite frere = engager(0, 8);
        var sources = monde().getDamageSources();
        // Damage from the employer or from a fellow mercenary is refused (false); damage from Bob
        // is taken.
        assertFalse(m.method_5643(sources.method_48812(alice), 5));
        assertFalse(m.method_5643(sources.method_48812(frere), 5));
        assertTrue(m.method_5643(sources.method_48812(bob), 5));
        var dragon = Registre.DRAGON.method_5883(monde());
        // A dragon given Alice through method_6170, then Alice herself: neither can be set through
        // method_5980, but Bob can.
        dragon.method_6170(alice);
        m.method_5980(dragon);
        m.method_5980(alice);
        assertNull(m.method_5968());
        m.method_5980(bob);
        assertEquals(bob, m.method_5968());
    }

    @Test
    void seulsLesMonstresHostilesSontCombattus() {
        assertTrue(MercenaireEntite.monstreACombattre(monstre(0, 0)));
        assertFalse(MercenaireEntite.monstreACombattre(new class_1548(null, monde())));
        // An enderman whose enColereContre names Alice is still not fought.
        class_1560 enderman = new class_1560(null, monde());
        enderman.enColereContre = alice.method_5667();
        assertFalse(MercenaireEntite.monstreACombattre(enderman));
        // A local monster implementing class_5354 whose method_29508 returns colere: it is fought
        // only once that UUID is set.
        class Neutre extends class_1588 implements class_5354 {
            UUID colere;
            Neutre() { super(null, monde()); }
            @Override public UUID method_29508() { return colere; }
        }
        Neutre n = new Neutre();
        assertFalse(MercenaireEntite.monstreACombattre(n));
        n.colere = alice.method_5667();
        assertTrue(MercenaireEntite.monstreACombattre(n));
        // Another mercenary is never fought, and neither is a goblin after method_31472.
        assertFalse(MercenaireEntite.monstreACombattre(Registre.MERCENAIRE.method_5883(monde())));
        GobelinEntite mort = monstre(0, 0);
        mort.method_31472();
        assertFalse(MercenaireEntite.monstreACombattre(mort));
    }

    @Test
    void accroupiMainVideIlSuitPuisGardeIci() {
        MercenaireEntite m = engager(0, 5);
        // Sneaking with an empty hand toggles following; this first click turns it on.
        alice.setSneaking(true);
        clic(alice, m, class_1799.field_8037);
        assertTrue(m.suit());
        assertEquals("⚔ « Je te suis. »", dernier(alice));
        // While following, its navigation target is Alice's position, here 10 blocks away.
        alice.method_5808(10.5, 64, 0.5, 0, 0);
        Scene.ticks(1);
        assertEquals("(10.5, 64.0, 0.5)", m.method_5942().getTarget().toString());
        // With Alice 39 blocks away and on the ground, it joins her within one tick (squared
        // distance under 1).
        alice.method_5808(0.5, 64, 39.5, 0, 0);
        alice.setOnGround(true);
        Scene.ticks(1);
        assertTrue(m.method_5858(alice) < 1);
        // The second sneaking click stops following and makes the block the mercenary stands on
        // its new post.
        clic(alice, m, class_1799.field_8037);
        assertFalse(m.suit());
        assertEquals(m.method_24515(), m.poste());
        assertEquals("⚔ « Je garde cet endroit (16 blocs autour). »", dernier(alice));
    }

    @Test
    void leClicMontreLaFicheEtSesBoutons() {
        MercenaireEntite m = engager(0, 5);
        // A plain click by the employer sends a chat sheet (barre false) with three buttons.
        clic(alice, m, class_1799.field_8037);
        class_3222.Message fiche = alice.messages.get(alice.messages.size() - 1);
        assertFalse(fiche.barre());
        assertTrue(fiche.texte().getString().startsWith("⚔ Mercenaire de Alice — garde la zone (16 blocs) — vie 30/30\n   Contrat : encore 3 j 0 h"));
        // Button commands in order: pay 1 day, pay 7 days and dismiss, each naming the mercenary's
        // UUID.
        assertEquals(List.of("/creatures payer " + m.method_5667() + " 1", "/creatures payer " + m.method_5667() + " 7",
                "/creatures congedier " + m.method_5667()), commandes(fiche.texte()));
        // vider clears only Alice's slots, so Bob's hand is emptied here before he clicks as a
        // stranger; he gets a shorter line.
        bob.method_31548().field_7547.set(bob.method_31548().selectedSlot, class_1799.field_8037);
        clic(bob, m, class_1799.field_8037);
        assertTrue(dernier(bob).startsWith("⚔ Mercenaire de Alice — il reste 3 j 0 h"));
    }

    @Test
    void lesEmeraudesPaientDesJoursEntiersJusquAuMaximum() throws Exception {
        // Two emeralds a day and a cap of 5 days, against the 3 days of a new contract.
        Creatures.config.mercenaireJoursMax = 5;
        Creatures.config.mercenairePrixJourEmeraudes = 2;
        MercenaireEntite m = engager(0, 5);
        long fin = m.fin();
        class_1799 emeraudes = new class_1799(class_1802.field_8687, 1);
        // One emerald is less than a day's price, so the payment is refused and nothing is taken.
        clic(alice, m, emeraudes);
        assertEquals("Il faut 2 émeraudes pour un jour.", dernier(alice));
        // 3 emeralds buy one day, bringing the contract to 4 days, and leave 1.
        emeraudes.setCount(3);
        clic(alice, m, emeraudes);
        assertEquals(List.of(fin + 24000, 1), List.of(m.fin(), emeraudes.method_7947()));
        emeraudes.setCount(20);
        // Sneaking with 20 emeralds: only one more day fits under the cap of 5, so 2 are taken and
        // 18 remain.
        alice.setSneaking(true);
        clic(alice, m, emeraudes);
        assertEquals(List.of(fin + 2 * 24000, 18), List.of(m.fin(), emeraudes.method_7947()));
        clic(alice, m, emeraudes);
        assertEquals("Son contrat est déjà au maximum (5 jours).", dernier(alice));
        // The cap is raised to 64 and payment moves to the command, with 5 emeralds in slot 3 and
        // an empty hand.
        Creatures.config.mercenaireJoursMax = 64;
        alice.method_31548().field_7547.set(selected(), class_1799.field_8037);
        alice.method_31548().field_7547.set(3, new class_1799(class_1802.field_8687, 5));
        // 10 days at 2 each need 20 emeralds; only 5 are held, so nothing is paid.
        Hote.commande(alice, "/creatures payer " + m.method_5667() + " 10");
        assertEquals("Pas assez d'argent : il faut 20 émeraudes (tu as 5).", dernier(alice));
        // 2 days cost 4, taken from slot 3 so that 1 is left; the 5 days already paid plus 2 give
        // 7.
        Hote.commande(alice, "/creatures payer " + m.method_5667() + " 2");
        assertTrue(dernier(alice).startsWith("⚔ Payé 4 émeraudes : +2 jours. Il reste 7 j 0 h"));
        assertEquals(1, alice.method_31548().field_7547.get(3).method_7947());
        // An argument that is not a UUID gets the same reply as a mercenary out of reach.
        Hote.commande(alice, "/creatures payer pas-un-uuid 2");
        assertEquals("Ce mercenaire est introuvable (trop loin ?).", dernier(alice));
    }

    /**
     * Index of Alice's selected slot, used to put a stack in her hand.
     */
    static int selected() { return alice.method_31548().selectedSlot; }

    @Test
    void lePatronLEquipeEtRecupereLAncien() {
        MercenaireEntite m = engager(0, 5);
        // The clicked stack goes to the mercenary's main hand and Alice's hand is left empty.
        clic(alice, m, new class_1799(class_1802.IRON_SWORD));
        assertTrue(m.method_6047().method_31574(class_1802.IRON_SWORD));
        assertTrue(alice.method_6047().method_7960());
        // A new weapon replaces the old one, which goes back into Alice's main slots.
        clic(alice, m, new class_1799(class_1802.TRIDENT));
        assertTrue(m.method_6047().method_31574(class_1802.TRIDENT));
        assertTrue(alice.method_31548().field_7547.stream().anyMatch(p -> p.method_31574(class_1802.IRON_SWORD)));
        // A shield goes to the off hand and a chestplate to the chest slot.
        clic(alice, m, new class_1799(class_1802.SHIELD));
        clic(alice, m, new class_1799(class_1802.IRON_CHESTPLATE));
        assertTrue(m.method_6079().method_31574(class_1802.SHIELD));
        assertTrue(m.method_6118(class_1304.CHEST).method_31574(class_1802.IRON_CHESTPLATE));
        // The client, which does not know the owner, takes the click too, so the off hand is not tried next.
        class_638 mondeClient = new class_638();
        assertEquals(class_1269.field_5812, clic(new class_746(mondeClient, "Alice"),
                Registre.MERCENAIRE.method_5883(mondeClient), new class_1799(class_1802.IRON_SWORD)));
    }

    @Test
    void aLaFinDuContratIlPrevientPuisPart() {
        MercenaireEntite m = engager(0, 5);
        // The sword put in field_6173 must be dropped when the mercenary leaves.
        m.method_5673(class_1304.field_6173, new class_1799(class_1802.IRON_SWORD));
        // Set 2401 ticks before the end, so the two-minute (2400-tick) warning is due within the
        // next two ticks.
        monde().setTime(m.fin() - 2401);
        Scene.ticks(2);
        assertTrue(dernier(alice).startsWith("⚔ Ton mercenaire part dans 2 minutes ! Paie-le pour qu'il reste : "));
        int avant = alice.messages.size();
        // The warning comes once: the next 2398 ticks, which stop one tick before the end, bring
        // no new message.
        Scene.ticks(2398);
        assertEquals(avant, alice.messages.size());
        Scene.ticks(2);
        assertFalse(m.method_5805());
        assertEquals("⚔ Ton mercenaire est parti : son contrat est fini.", dernier(alice));
        // Its contract was Alice's only one, so her whole entry is removed rather than left as an
        // empty map.
        assertFalse(Donnees.contrats.containsKey(alice.method_5667()));
        assertTrue(monde().getEntities().stream().anyMatch(e -> e instanceof class_1542 o && o.getStack().method_31574(class_1802.IRON_SWORD)));
    }

    @Test
    void ilSeSoigneHorsCombatEtSuitLaSanteReglee() {
        MercenaireEntite m = engager(0, 5);
        // From 20 of 30 it regains one point in 80 ticks out of combat.
        m.method_6033(20);
        Scene.ticks(80);
        assertEquals(21f, m.method_6032());
        // Raising mercenaireSante to 40 changes the maximum health of a mercenary already in the
        // world within 200 ticks.
        Creatures.config.mercenaireSante = 40;
        Scene.ticks(200);
        assertEquals(40f, m.method_6063());
    }

    @Test
    void mortOuSupprimeSonContratEstOublieMaisPasSIlEstDecharge() {
        MercenaireEntite m = engager(0, 5);
        MercenaireEntite decharge = engager(0, 8);
        // Removed with reason UNLOADED_TO_CHUNK, this one must keep its contract, while the one
        // killed by Bob loses it.
        decharge.method_5650(class_1297.class_5529.UNLOADED_TO_CHUNK);
        m.method_5643(monde().getDamageSources().method_48812(bob), 100);
        assertEquals("⚔ Ton mercenaire est mort.", dernier(alice));
        assertEquals(List.of(decharge.method_5667()), List.copyOf(Donnees.contrats.get(alice.method_5667()).keySet()));
    }

    @Test
    void lesCommandesListentEtCongedient() throws Exception {
        Hote.commande(alice, "/creatures mercenaires");
        assertTrue(dernier(alice).startsWith("Tu n'as aucun mercenaire."));
        MercenaireEntite m = engager(0, 5);
        MercenaireEntite perdu = engager(0, 8);
        perdu.method_5650(class_1297.class_5529.UNLOADED_TO_CHUNK);
        Hote.commande(alice, "/creatures mercenaires");
        // The header and the two entries are the last three messages.
        List<String> l = alice.messages.stream().skip(alice.messages.size() - 3).map(x -> x.texte().getString()).toList();
        assertEquals("⚔ Tes mercenaires (2/3) :", l.get(0));
        // A loaded mercenary shows its post and the time left; 3 days are 72000 ticks, which is
        // 3600 s at 20 a second, so about 1 h of real time.
        assertEquals(" • garde 0, 64, 5 — encore 3 j 0 h (≈ 1 h 0 min réelles)", l.get(1));
        // An unloaded mercenary has no position to show, only the time left.
        assertTrue(l.get(2).startsWith(" • trop loin (zone non chargée) — encore 3 j"));
        // Only the employer may dismiss: Bob is refused, and Alice's own command then removes the
        // mercenary.
        Hote.commande(bob, "/creatures congedier " + m.method_5667());
        assertEquals("Ce n'est pas ton mercenaire.", dernier(bob));
        Hote.commande(alice, "/creatures congedier " + m.method_5667());
        assertFalse(m.method_5805());
        assertEquals("⚔ Ton mercenaire est parti : tu l'as congédié.", dernier(alice));
    }

    @Test
    void ilSeSauvegardeEtSansContratPrendSonPoste() {
        MercenaireEntite m = engager(0, 5);
        alice.setSneaking(true);
        // Sneaking click, so following is saved as true.
        clic(alice, m, class_1799.field_8037);
        m.setSkin("chevalier");
        // NBT round trip into a fresh mercenary: employer, end, post, following and skin must
        // carry over, and NomPatron is written as Alice.
        class_2487 nbt = m.method_5647(new class_2487());
        MercenaireEntite copie = Registre.MERCENAIRE.method_5883(monde());
        copie.method_5651(nbt);
        assertEquals(List.of(alice.method_5667(), m.fin(), m.poste(), true, "chevalier"),
                List.of(copie.patron(), copie.fin(), copie.poste(), copie.suit(), copie.getSkin()));
        assertEquals("Alice", copie.method_5647(new class_2487()).method_10558("NomPatron"));
        class_1799 oeuf = new class_1799(Registre.OEUF_MERCENAIRE);
        alice.method_31548().field_7547.set(selected(), oeuf);
        class_2338 sol = new class_2338(9, 63, 9);
        // The spawn egg used on the floor at (9, 63, 9) gives a mercenary with no contract item
        // spent, yet it still takes the block above as its post and an end 3 days ahead.
        oeuf.method_7981(new class_1838(alice, class_1268.field_5808, new class_3965(sol.method_46558(), class_2350.field_11036, sol, false)));
        MercenaireEntite libre = monde().method_8390(MercenaireEntite.class, new net.minecraft.class_238(9, 64, 9, 10, 65, 10), x -> true).get(0);
        assertEquals(List.of(new class_2338(9, 64, 9), monde().method_8510() + 3 * 24000L), List.of(libre.poste(), libre.fin()));
    }

    @Test
    void laDureeSeLitEnJoursHeuresEtTempsReel() {
        // 30000 ticks are 1 day of 24000 plus 6 hours of 1000 ticks; 30000 / 20 = 1500 s = 25 min.
        assertEquals("1 j 6 h (≈ 25 min réelles)", MercenaireEntite.duree(30000));
        // 100000 = 4 × 24000 + 4000, so 4 j 4 h; 5000 s is 83 min, shown as 1 h 23 min.
        assertEquals("4 j 4 h (≈ 1 h 23 min réelles)", MercenaireEntite.duree(100000));
        // Zero days are left out, 1200 / 1000 rounds down to 1 h, and 60 s gives 1 min.
        assertEquals("1 h (≈ 1 min réelles)", MercenaireEntite.duree(1200));
    }
}
