/*
 * Exercises the goblin in a world built once for the class: where it may spawn, how it takes part
 * of one stackable pile from Alice and runs off, the pauses after a failed or repelled try, its
 * disappearance or death with the loot, and saving loot and victim to NBT. Before each test, vider
 * leaves Alice at the centre at night holding only an iron sword. gobelin() then places a fresh
 * goblin beside her. Config values a test relies on are set before the goblin is spawned and
 * ticked.
 */
package fr.pelmeto.creatures;

import static fr.pelmeto.creatures.Scene.dernier;
import static fr.pelmeto.creatures.Scene.monde;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pelmeto.creatures.gobelin.GobelinEntite;

import java.util.List;

import net.minecraft.class_1317;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5819;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GobelinTest {
    /**
     * Shared by every test of the class; taken from Scene once in monter and reset field by field
     * before each test.
     */
    static class_3222 alice;

    @BeforeAll
    static void monter() throws Exception {
        // Scene.monter runs once for the class, so the world, Alice and the ground laid from -8 to
        // 8 carry over between tests.
        Scene.monter(0);
        alice = Scene.joueur;
        Scene.sol(-8, -8, 8, 8);
    }

    @BeforeEach
    void vider() {
        Scene.vider();
        // 18000 is a night time, at which ilNApparaitQuALombre expects spawning to be allowed;
        // 6000 is refused.
        monde().setTimeOfDay(18000);
        alice.method_5808(0.5, 64, 0.5, 0, 0);
        alice.leveBouclier = false;
        // Empties the 36 main slots and the off hand, then puts a single iron sword in slot 0: an
        // unstackable item the goblin must leave alone.
        for (int i = 0; i < 36; i++) alice.method_31548().field_7547.set(i, class_1799.field_8037);
        alice.method_31548().offHand.set(0, class_1799.field_8037);
        alice.method_31548().field_7547.set(0, new class_1799(class_1802.IRON_SWORD));
    }

    static GobelinEntite gobelin() {
        // Placed 1.5 blocks from Alice along x (2.0 against 0.5), close enough to act within a
        // tick or two.
        GobelinEntite g = Registre.GOBELIN.method_5883(monde());
        g.method_5808(2.0, 64, 0.5, 0, 0);
        monde().method_8649(g);
        return g;
    }

    static int diamants() {
        // Adds the counts of every diamond stack in the 36 main slots, so diamonds spread over
        // several slots still sum correctly.
        return alice.method_31548().field_7547.stream().filter(p -> p.method_31574(class_1802.DIAMOND)).mapToInt(class_1799::method_7947).sum();
    }

    @Test
    void ilNApparaitQuALombre() {
        class_2338 pos = new class_2338(0, 64, 0);
        // The position and spawn reason stay the same in all three checks; only the time of day
        // and a block overhead change.
        assertTrue(class_1317.canSpawn(Registre.GOBELIN, monde(), class_3730.field_16459, pos, new class_5819()));
        monde().setTimeOfDay(6000);
        assertFalse(class_1317.canSpawn(Registre.GOBELIN, monde(), class_3730.field_16459, pos, new class_5819()));
        // A stone block six blocks above the spot gives shade, so spawning is allowed again at
        // time 6000.
        monde().method_8501(new class_2338(0, 70, 0), class_2246.STONE.method_9564());
        assertTrue(class_1317.canSpawn(Registre.GOBELIN, monde(), class_3730.field_16459, pos, new class_5819()));
        // Put back to air because the same world is used by the class's other tests.
        monde().method_8501(new class_2338(0, 70, 0), class_2246.AIR.method_9564());
    }

    @Test
    void ilVoleUnePileEmpilableEtSEnfuit() {
        // Minimum and maximum both 3 fix the amount taken: 10 − 3 = 7 diamonds left to Alice.
        Creatures.config.gobelinObjetsMin = 3;
        Creatures.config.gobelinObjetsMax = 3;
        alice.method_31548().field_7547.set(5, new class_1799(class_1802.DIAMOND, 10));
        GobelinEntite g = gobelin();
        Scene.ticks(2);
        assertEquals(7, diamants());
        assertEquals(3, g.butin().get(0).method_7947());
        assertTrue(g.method_6047().method_31574(class_1802.DIAMOND));
        assertEquals(null, g.method_5968());
        assertTrue(alice.method_31548().field_7547.get(0).method_31574(class_1802.IRON_SWORD));
        // The last two messages must be a chat line (barre false) followed by a barre line.
        assertEquals(List.of(false, true), alice.messages.stream().skip(alice.messages.size() - 2).map(class_3222.Message::barre).toList());
        assertTrue(dernier(alice).startsWith("☠ Un gobelin t'a volé 3 × "));
        // A second try takes nothing and returns 0, and Alice still has 7.
        assertEquals(0, g.voler(alice));
        assertEquals(7, diamants());
    }

    @Test
    void sansRienDEmpilableIlAttendAvantDeReessayer() {
        GobelinEntite g = gobelin();
        Scene.ticks(2);
        // Only the sword is held and it cannot stack, so the first try finds nothing to take.
        assertFalse(g.aVole());
        alice.method_31548().field_7547.set(5, new class_1799(class_1802.DIAMOND, 10));
        // With diamonds now present, no theft happens through tick 52 after spawning but one
        // happens by tick 72, which brackets the wait before the retry.
        Scene.ticks(50);
        assertFalse(g.aVole());
        Scene.ticks(20);
        assertTrue(g.aVole());
    }

    @Test
    void leBouclierLeRepousse() {
        alice.method_31548().field_7547.set(5, new class_1799(class_1802.DIAMOND, 10));
        alice.method_31548().offHand.set(0, new class_1799(class_1802.SHIELD));
        alice.leveBouclier = true;
        GobelinEntite g = gobelin();
        // A raised shield in the off hand makes the first try fail and leaves the goblin with a
        // non-zero method_18798 vector.
        Scene.ticks(1);
        assertFalse(g.aVole());
        assertEquals("Ton bouclier a repoussé le gobelin !", dernier(alice));
        assertTrue(g.method_18798().method_1033() > 0);
        alice.leveBouclier = false;
        // Put back beside Alice with a zero vector so that only the pause counts: no theft for 30
        // ticks, then one within the next 15.
        g.method_5808(2.0, 64, 0.5, 0, 0);
        g.method_18800(0, 0, 0);
        Scene.ticks(30);
        assertFalse(g.aVole());
        Scene.ticks(15);
        assertTrue(g.aVole());
    }

    @Test
    void aLaFinDuDelaiIlDisparaitAvecLeButin() {
        // Five seconds of flight are 100 ticks. The theft happens in the first tick, so the goblin
        // is still alive after 95 ticks and gone by 105.
        Creatures.config.gobelinFuiteSecondes = 5;
        alice.method_31548().field_7547.set(5, new class_1799(class_1802.DIAMOND, 10));
        GobelinEntite g = gobelin();
        Scene.ticks(95);
        assertTrue(g.method_5805());
        Scene.ticks(10);
        assertFalse(g.method_5805());
        assertEquals("☠ Le gobelin s'est enfui avec tes objets…", dernier(alice));
    }

    @Test
    void tueIlRendCeQuIlAVole() {
        // Minimum 5 is above maximum 3, and the test expects 5 taken (10 − 5), so the minimum
        // wins.
        Creatures.config.gobelinObjetsMin = 5;
        Creatures.config.gobelinObjetsMax = 3;
        alice.method_31548().field_7547.set(5, new class_1799(class_1802.DIAMOND, 10));
        GobelinEntite g = gobelin();
        Scene.ticks(1);
        assertEquals(5, diamants());
        // 100 damage from Alice kills it, and the loot must come back as exactly one living
        // dropped stack of 5.
        g.method_5643(monde().getDamageSources().method_48812(alice), 100);
        List<class_1799> tombes = monde().getEntities().stream().filter(e -> e instanceof class_1542 o && o.method_5805())
                .map(e -> ((class_1542) e).getStack()).toList();
        assertEquals(1, tombes.size());
        assertEquals(5, tombes.get(0).method_7947());
        assertEquals("Le gobelin est mort : il a lâché tes objets.", dernier(alice));
    }

    @Test
    void sansButinIlFondAuSoleil() {
        monde().setTimeOfDay(1000);
        // Daytime, Alice 6 blocks away, field_7477 set, and nothing stackable to steal: the goblin
        // must last 170 ticks but not 190.
        alice.method_5808(0.5, 64, 6.5, 0, 0);
        alice.method_31549().field_7477 = true;
        GobelinEntite g = gobelin();
        Scene.ticks(170);
        assertTrue(g.method_5805());
        Scene.ticks(20);
        assertFalse(g.method_5805());
        // Cleared again because Alice is shared with later tests.
        alice.method_31549().field_7477 = false;
    }

    @Test
    void avecSonButinIlNeDisparaitPasEtLeGardeALaSauvegarde() {
        alice.method_31548().field_7547.set(5, new class_1799(class_1802.DIAMOND, 10));
        GobelinEntite g = gobelin();
        // method_5974(200) is true before the theft and false once the goblin holds loot, and
        // method_17326 turns true.
        assertTrue(g.method_5974(200));
        Scene.ticks(20);
        assertTrue(g.method_17326());
        assertFalse(g.method_5974(200));
        // Round trip through NBT into a goblin that is never added to the world: the loot item and
        // count, Victime, NomVictime and Fuite must all carry over.
        class_2487 nbt = g.method_5647(new class_2487());
        GobelinEntite copie = Registre.GOBELIN.method_5883(monde());
        copie.method_5651(nbt);
        assertEquals(g.butin().get(0).method_7947(), copie.butin().get(0).method_7947());
        assertTrue(copie.butin().get(0).method_31574(class_1802.DIAMOND));
        assertEquals(nbt.method_25926("Victime"), alice.method_5667());
        assertEquals(List.of("Alice", nbt.method_10550("Fuite")), List.of(copie.method_5647(new class_2487()).method_10558("NomVictime"),
                copie.method_5647(new class_2487()).method_10550("Fuite")));
        // After the 20 ticks run above, Fuite must be under 1200.
        assertTrue(nbt.method_10550("Fuite") < 1200);
    }
}
