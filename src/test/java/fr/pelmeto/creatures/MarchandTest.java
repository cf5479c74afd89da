/*
 * Checks how the wandering merchant arrives: through the calendar in Passages.tick, through the
 * /creatures marchand command, and through Passages.faireVenir. Also checks the offers it builds
 * from the config. Alice and Bob share one world built once, with ground from -20 to 20, and both
 * are put back at the centre before each test. Donnees.marchandDernierJour holds the last visit
 * day and is both read and rewritten by the calendar, so tests set it before ticking.
 */
package fr.pelmeto.creatures;

import static fr.pelmeto.creatures.Scene.dernier;
import static fr.pelmeto.creatures.Scene.monde;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pelmeto.creatures.marchand.MarchandEntite;
import fr.pelmeto.creatures.marchand.Passages;

import hote.Hote;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1294;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3222;
import net.minecraft.class_9306;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MarchandTest {
    /**
     * Both players should receive the same arrival announcement; Bob joins through Hote.rejoindre.
     */
    static class_3222 alice, bob;

    @BeforeAll
    static void monter() throws Exception {
        Scene.monter(2);
        alice = Scene.joueur;
        bob = Hote.rejoindre(Scene.serveur, "Bob", 0);
        Scene.sol(-20, -20, 20, 20);
    }

    @BeforeEach
    void vider() {
        Scene.vider();
        alice.method_5808(0.5, 64, 0.5, 0, 0);
        bob.method_5808(0.5, 64, 0.5, 0, 0);
    }

    static List<MarchandEntite> marchands() {
        // Only living merchants count, so one that has been removed does not.
        return monde().getEntities().stream().filter(e -> e instanceof MarchandEntite m && m.method_5805()).map(e -> (MarchandEntite) e).toList();
    }

    @Test
    void ilPasseTousLesSeptJoursLeMatinPresDUnJoueur() {
        // Day 7 at time 8000: with the last visit recorded on day 0, seven days have passed and
        // the morning window is open.
        monde().setTimeOfDay(7 * 24000 + 8000);
        Donnees.marchandDernierJour = 0;
        Scene.ticks(100);
        assertEquals(1, marchands().size());
        MarchandEntite m = marchands().get(0);
        // The square root turns method_5707 into a distance, and the merchant must land 5 to 18
        // blocks from Alice, on the ground at y 64.
        double d = Math.sqrt(m.method_5707(alice.method_19538()));
        assertTrue(d >= 5 && d <= 18, "distance " + d);
        assertEquals(64.0, m.method_23318());
        // It stays almost a whole day (more than 23800 ticks) and carries a field_5912 effect
        // lasting 400 ticks.
        assertTrue(m.getDespawnDelay() > 23800);
        assertEquals(400, m.effets.get(class_1294.field_5912).duree());
        assertEquals(7, Donnees.marchandDernierJour);
        assertTrue(dernier(alice).startsWith("✦ Un marchand mystérieux est arrivé près de "));
        assertEquals(dernier(alice), dernier(bob));
    }

    @Test
    void leCalendrierSuitLesJoursEtLaFenetreDuMatin() {
        // −1 on day 3 at time 9000, already past the window: no merchant, and the day becomes 3 −
        // 7 + 1 = −3, so day 4 (−3 + 7) is due next.
        Donnees.marchandDernierJour = -1;
        monde().setTimeOfDay(3 * 24000 + 9000);
        Passages.tick(Scene.serveur);
        assertEquals(3 - 7 + 1, Donnees.marchandDernierJour);
        assertEquals(0, marchands().size());
        // 8999 is the window's last tick, so the merchant comes on day 4 and 4 is recorded.
        monde().setTimeOfDay(4 * 24000 + 8999);
        Passages.tick(Scene.serveur);
        assertEquals(1, marchands().size());
        assertEquals(4, Donnees.marchandDernierJour);
        // Day 10 is before 4 + 7 = 11, so no second merchant comes.
        monde().setTimeOfDay(10 * 24000);
        Passages.tick(Scene.serveur);
        assertEquals(1, marchands().size());
        monde().setTimeOfDay(10 * 24000 + 9500);
        // A recorded day ahead of today (50 on day 10) is pulled back to 10 − 7 + 1 = 4.
        Donnees.marchandDernierJour = 50;
        Passages.tick(Scene.serveur);
        assertEquals(10 - 7 + 1, Donnees.marchandDernierJour);
        // With marchandJours at 0 the calendar leaves the recorded day untouched.
        Creatures.config.marchandJours = 0;
        Donnees.marchandDernierJour = -1;
        Passages.tick(Scene.serveur);
        assertEquals(-1, Donnees.marchandDernierJour);
    }

    @Test
    void laCommandeLeFaitVenirToutDeSuite() throws Exception {
        // 20000 is outside the morning window, so the command ignores the calendar; it returns 1
        // on success.
        monde().setTimeOfDay(20000);
        assertEquals(1, Hote.commande(alice, "/creatures marchand"));
        assertEquals(1, marchands().size());
        assertTrue(dernier(bob).startsWith("✦ Un marchand mystérieux est arrivé près de Alice !"));
    }

    @Test
    void sansSolIlArriveSurLePlaceDuJoueur() {
        // At x and z 100.5 Alice is beyond the ground laid from -20 to 20, so no floor is found
        // and the merchant takes her exact position.
        alice.method_5808(100.5, 64, 100.5, 0, 0);
        MarchandEntite m = Passages.faireVenir(monde(), alice);
        assertEquals(List.of(100.5, 64.0, 100.5), List.of(m.method_23317(), m.method_23318(), m.method_23321()));
    }

    @Test
    void sesOffresSontTireesDeLaConfigEtPayeesEnEmeraudes() {
        CreaturesConfig c = Creatures.config;
        // Two picks from the config list, and an egg chance of 1 so the egg offer is always added
        // last.
        c.marchandNombreObjets = 2;
        c.marchandChanceOeuf = 1;
        CreaturesConfig.Offre livreInconnu = new CreaturesConfig.Offre("minecraft:enchanted_book", 1, 5);
        livreInconnu.enchantement = "minecraft:inconnu";
        CreaturesConfig.Offre livre = new CreaturesConfig.Offre("minecraft:enchanted_book", 1, 300);
        livre.enchantement = "minecraft:mending";
        // Of the four entries, the unknown item id and the book with an unknown enchantment are
        // dropped, which leaves the diamonds and the mending book for the two picks.
        c.marchandObjets = List.of(new CreaturesConfig.Offre("minecraft:inconnu", 1, 5), livreInconnu,
                new CreaturesConfig.Offre("minecraft:diamond", 4, 100), livre);
        List<class_1914> offres = Passages.faireVenir(monde(), alice).method_8264();
        assertEquals(4, offres.size());
        // Offer 0 comes before the config picks: 8 field_8687, no second price, 3 uses, selling
        // field_8175.
        assertEquals(List.of(new class_9306(class_1802.field_8687, 8), Optional.empty(), 3),
                List.of(offres.get(0).premier(), offres.get(0).second(), offres.get(0).utilisations()));
        assertTrue(offres.get(0).vendu().method_31574(class_1802.field_8175));
        class_1914 diamant = offres.stream().filter(o -> o.vendu().method_31574(class_1802.DIAMOND)).findFirst().orElseThrow();
        // A price of 100 is split over the two payment slots as 64 and 36.
        assertEquals(List.of(4, 64, 36), List.of(diamant.vendu().method_7947(), diamant.premier().count(), diamant.second().get().count()));
        class_1914 l = offres.stream().filter(o -> o.vendu().method_31574(class_1802.field_8598)).findFirst().orElseThrow();
        // A price of 300 cannot fit and is capped at 64 + 64 = 128.
        assertEquals(List.of(64, 64), List.of(l.premier().count(), l.second().get().count()));
        var ench = l.vendu().<net.minecraft.class_9304>get(class_9334.field_49643).niveaux();
        assertEquals("mending", ench.keySet().iterator().next().comp_349().nom());
        // The book carries its enchantment under field_49643 and has nothing under field_49633.
        assertNull(l.vendu().get(class_9334.field_49633));
        // Index 3 holds the egg: a block item of OeufBlock costing 60.
        assertTrue(offres.get(3).vendu().method_7909() instanceof net.minecraft.class_1747 b && b.getBlock() instanceof fr.pelmeto.creatures.dragon.OeufBlock);
        assertEquals(60, offres.get(3).premier().count());
    }

    @Test
    void laListeParDefautSeVendEntiere() {
        // 30 picks is more than the list holds, and no egg is added, so every default entry
        // appears.
        Creatures.config.marchandNombreObjets = 30;
        Creatures.config.marchandChanceOeuf = 0;
        Creatures.config.marchandObjets.get(8).quantite = 32;
        List<class_1914> offres = Passages.faireVenir(monde(), alice).method_8264();
        // The leading offer plus the 22 default entries.
        assertEquals(1 + 22, offres.size());
        // 32 ender pearls are sold as one stack of 16.
        assertTrue(offres.stream().allMatch(o -> o.vendu().method_7947() <= o.vendu().method_7914()));
    }
}
