/*
 * Runs the creatures mod with the guildes mod enabled and checks the compat rules. It covers spawn
 * refusal and fire on claimed land, who may hurt whom between guilds, mercenary targeting and
 * fallback on guild errors. Before each test, scene, guild and raid stores are cleared and two
 * guilds are rebuilt: A holding Alice with a claim at (0,64,0), and B holding Bob with a claim at
 * (20,64,0). feuxApres puts a breathing red dragon at a chosen x in front of a stone wall and
 * returns how many blocks Souffle counted as lit over 20 ticks.
 */
package fr.pelmeto.creatures;

import static fr.pelmeto.creatures.Scene.monde;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pelmeto.creatures.compat.Compat;
import fr.pelmeto.creatures.dragon.DragonEntite;
import fr.pelmeto.creatures.dragon.Souffle;
import fr.pelmeto.creatures.gobelin.GobelinEntite;
import fr.pelmeto.creatures.mercenaire.MercenaireEntite;
import fr.pelmeto.guildes.Donnees;
import fr.pelmeto.guildes.Guilde;
import fr.pelmeto.guildes.Raids;

import hote.Hote;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;

import net.minecraft.class_1317;
import net.minecraft.class_1548;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5819;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** With Guildes loaded: guild land, guild mates, wars and raid monsters. */
class CompatGuildesTest {
    static class_3222 alice, bob;
    static Guilde a, b;

    @BeforeAll
    static void monter() throws Exception {
        // Set before Scene.monter so the scene starts with the guildes mod present.
        System.setProperty("fabric.mods", "guildes");
        Scene.monter(4);
        alice = Scene.joueur;
        bob = Hote.rejoindre(Scene.serveur, "Bob", 0);
        Scene.sol(-8, -8, 40, 8);
    }

    @BeforeEach
    void guildes() {
        // All three stores are cleared first, so members, claims and raids from earlier tests are
        // gone before A and B are rebuilt.
        Scene.vider();
        Donnees.vider();
        Raids.vider();
        a = Donnees.creer("A");
        a.ajouter(alice.method_5667());
        b = Donnees.creer("B");
        b.ajouter(bob.method_5667());
        Donnees.revendiquer(a, monde(), new class_2338(0, 64, 0));
        Donnees.revendiquer(b, monde(), new class_2338(20, 64, 0));
        monde().setTimeOfDay(18000);
        alice.method_5808(0.5, 64, -3, 0, 0);
        bob.method_5808(30.5, 64, -5, 0, 0);
        alice.method_18800(0, 0, 0);
        bob.method_18800(0, 0, 0);
    }

    static int feuxApres(int x) throws Exception {
        // A six-high stone wall at z 7 gives the breath something to burn. Afterwards z 7 and z 6,
        // where fire can land, are cleared, so the helper can run again at the same x.
        for (int y = 64; y < 70; y++) monde().method_8501(new class_2338(x, y, 7), class_2246.STONE.method_9564());
        Hote.commande(alice, "/creatures dragon rouge");
        DragonEntite d = monde().method_8390(DragonEntite.class, alice.method_5829().method_1014(2), e -> e.method_5805()).get(0);
        d.method_5808(x + 0.5, 64, 0.5, 0, 0);
        Souffle.demarrer(d, null);
        // blocsAllumes is a running total, so the result is the difference across these 20 ticks.
        int avant = Souffle.blocsAllumes;
        Scene.ticks(20);
        // Removed so it cannot still be breathing when a later call starts.
        d.method_31472();
        for (int y = 64; y < 70; y++) {
            monde().method_8501(new class_2338(x, y, 7), class_2246.AIR.method_9564());
            monde().method_8501(new class_2338(x, y, 6), class_2246.AIR.method_9564());
        }
        return Souffle.blocsAllumes - avant;
    }

    @Test
    void lesTerresDeGuildeSontProtegees() throws Exception {
        // At (2,64,2) on A's claim, field_16459 spawns are refused but field_16462 spawns are
        // allowed. field_16459 is allowed at x 40, outside both claims.
        assertFalse(class_1317.canSpawn(Registre.GOBELIN, monde(), class_3730.field_16459, new class_2338(2, 64, 2), new class_5819()));
        assertTrue(class_1317.canSpawn(Registre.GOBELIN, monde(), class_3730.field_16462, new class_2338(2, 64, 2), new class_5819()));
        assertTrue(class_1317.canSpawn(Registre.GOBELIN, monde(), class_3730.field_16459, new class_2338(40, 64, 2), new class_5819()));
        // On B's claim at x 20 Alice's dragon lights nothing without a war. It lights fires once a
        // raid of A on B is in battle, and also on her own claim at x 0.
        alice.method_5808(20.5, 64, -3, 0, 0);
        assertEquals(0, feuxApres(20));
        Raids.attaquer(a, b).bataille = true;
        assertTrue(feuxApres(20) > 0);
        alice.method_5808(0.5, 64, -3, 0, 0);
        assertTrue(feuxApres(0) > 0);
    }

    @Test
    void leSouffleEpargneLesGuildeuxEtLesJoueursProtegesChezEux() throws Exception {
        UUID carl = UUID.randomUUID();
        a.ajouter(bob.method_5667());
        // memeGuilde is true while Bob belongs to both A and B; he is then left only in B.
        assertTrue(Compat.memeGuilde(alice.method_5667(), bob.method_5667()));
        b.ajouter(bob.method_5667());
        a.membres.remove(bob.method_5667());
        bob.method_5808(20.5, 64, 0.5, 0, 0);
        // On B's land a stranger may not hurt Bob, though Bob may hurt himself. During the A–B
        // battle Alice may hurt him, and at z 40.5, off the claims, the stranger may too.
        assertFalse(Compat.pvpPermis(carl, bob));
        assertTrue(Compat.pvpPermis(bob.method_5667(), bob));
        Raids.attaquer(a, b).bataille = true;
        assertTrue(Compat.pvpPermis(alice.method_5667(), bob));
        bob.method_5808(30.5, 64, 40.5, 0, 0);
        assertTrue(Compat.pvpPermis(carl, bob));

        // With the raid gone, the black dragon's breath passes Bob on B's land and he keeps 20
        // health.
        Raids.vider();
        Hote.commande(alice, "/creatures dragon noir");
        DragonEntite d = monde().method_8390(DragonEntite.class, alice.method_5829().method_1014(2), e -> e.method_5805()).get(0);
        d.method_5808(20.5, 64, -3.5, 0, 0);
        bob.method_5808(20.5, 64, 1.5, 0, 0);
        Souffle.demarrer(d, null);
        Scene.ticks(20);
        assertEquals(20f, bob.method_6032());
    }

    @Test
    void lesMercenairesEpargnentLesGuildeuxEtChassentLesAssaillants() {
        MercenaireEntite m = Registre.MERCENAIRE.method_5883(monde());
        m.method_5808(0.5, 64, 0.5, 0, 0);
        m.engager(alice, new class_2338(0, 64, 0), 1_000_000);
        monde().method_8649(m);
        bob.method_5808(3.5, 64, 0.5, 0, 0);
        a.ajouter(bob.method_5667());
        // Targeting a guild mate of the employer is dropped at once.
        m.method_5980(bob);
        assertNull(m.method_5968());
        // Once Bob has left A, the mercenary still ignores him for 6 ticks. Only after B attacks A
        // in battle does it take him as target.
        a.membres.remove(bob.method_5667());
        Scene.ticks(6);
        assertNull(m.method_5968());
        Raids.attaquer(b, a).bataille = true;
        Scene.ticks(6);
        assertEquals(bob, m.method_5968());

        GobelinEntite raid = Registre.GOBELIN.method_5883(monde());
        // A marked goblin counts as a monster to fight, but a marked class_1548 does not, so
        // marking alone is not enough.
        Raids.marquerMonstre(raid);
        assertTrue(MercenaireEntite.monstreACombattre(raid));
        class_1548 creeper = new class_1548(null, monde());
        Raids.marquerMonstre(creeper);
        assertFalse(MercenaireEntite.monstreACombattre(creeper));
    }

    @Test
    void uneErreurDeGuildesEstSignaleeUneFoisEtLaReponseSureServie() {
        // The only guild throws from estMembre, so every Compat call below runs into the failure.
        Donnees.guildes.clear();
        Donnees.guildes.put("panne", new Guilde("panne") {
            @Override public boolean estMembre(UUID joueur) { throw new IllegalStateException("panne"); }
        });
        PrintStream err = System.err;
        ByteArrayOutputStream journal = new ByteArrayOutputStream();
        System.setErr(new PrintStream(journal, true));
        try {
            // Each call falls back to a fixed answer: memeGuilde false, pvpPermis and peutAbimer
            // true.
            assertFalse(Compat.memeGuilde(alice.method_5667(), bob.method_5667()));
            assertTrue(Compat.pvpPermis(alice.method_5667(), bob));
            assertTrue(Compat.peutAbimer(alice.method_5667(), monde(), new class_2338(20, 64, 0)));
        } finally {
            System.setErr(err);
        }
        // split with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of occurrences. The message must appear once for all three failures.
        assertEquals(1, journal.toString().split("Lien avec un autre mod impossible", -1).length - 1);
    }
}
