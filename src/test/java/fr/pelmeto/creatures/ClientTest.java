/*
 * Drives the client side of the creatures mod in a shared in-process scene. monter spawns a red
 * dragon by command for Scene.joueur, saddles it and seats the player on it, once for the whole
 * class. enSelle then builds a fresh client world, a class_746 named Alice, and a client dragon
 * owned by, saddled for and ridden by her before each test. Tests render entities through their
 * registered renderers and inspect the captured layers. They also tick the client to see key
 * bindings reach the dragons, read the HUD strings from client.render(), and fire the disconnect
 * event.
 */
package fr.pelmeto.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pelmeto.creatures.client.ModeleDragon;
import fr.pelmeto.creatures.client.ModeleGobelin;
import fr.pelmeto.creatures.client.RenduGobelin;
import fr.pelmeto.creatures.client.RenduMercenaire;
import fr.pelmeto.creatures.dragon.Couleur;
import fr.pelmeto.creatures.dragon.DragonEntite;
import fr.pelmeto.creatures.dragon.Souffle;
import fr.pelmeto.creatures.gobelin.GobelinEntite;
import fr.pelmeto.creatures.mercenaire.MercenaireEntite;

import hote.Hote;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1068;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_8685;
import net.minecraft.class_897;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * One client instance for the whole class; enSelle overwrites its field_1687 and field_1724
     * before each test, but its options in field_1690 persist between tests.
     */
    static class_310 client = class_310.method_1551();
    static class_304 souffle;
    /**
     * dragonServeur is built once and shared by all tests; dragonClient is rebuilt in enSelle each
     * time.
     */
    static DragonEntite dragonClient, dragonServeur;

    @BeforeAll
    static void monter() throws Exception {
        Scene.monter(4);
        // Found among the bindings already registered, so setup fails with NoSuchElementException
        // if none carries key.creatures.souffle.
        souffle = KeyBindingHelper.KEY_BINDINGS.stream().filter(k -> k.getTranslationKey().equals("key.creatures.souffle")).findFirst().orElseThrow();
        Scene.sol(-4, -4, 4, 4);
        Hote.commande(Scene.joueur, "/creatures dragon rouge");
        // get(0) takes the first DragonEntite in the box around Scene.joueur, the one the command
        // just placed; it throws if the search finds none.
        dragonServeur = Scene.monde().method_8390(DragonEntite.class, Scene.joueur.method_5829().method_1014(3), d -> true).get(0);
        // The saddle is set before the player is put on it, the same order enSelle uses for the
        // client dragon.
        dragonServeur.setSelle(true);
        Scene.joueur.method_5804(dragonServeur);
    }

    @BeforeEach
    void enSelle() {
        // Fresh world and player each time, so riding state from one test cannot leak into the
        // next.
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, "Alice");
        // Owner, then saddle, then rider: the same sequence as on the server dragon.
        dragonClient = Registre.DRAGON.method_5883(client.field_1687);
        dragonClient.method_6170(client.field_1724);
        dragonClient.setSelle(true);
        client.field_1724.method_5804(dragonClient);
        // Reset each time because leHudMontreLeSouffleEtLeGuide sets it to true to check that the
        // HUD then draws nothing.
        client.field_1690.field_1842 = false;
    }

    /** Renders the entity with its registered renderer; returns the layers asked for and the scale each was drawn at. */
    static <E extends class_1297> List<Object> rendre(class_1299<E> type, E entite) {
        // A new renderer per call, so each call sees the entity's current state.
        class_897<? super E> rendu = EntityRendererRegistry.createRenderer(type, new class_5617.class_5618());
        List<Object> vu = new ArrayList<>();
        class_4587 matrices = new class_4587();
        // Each layer request appends two entries, the layer and then the X scale of the matrix
        // stack at that moment. The consumer it returns drops all vertices. A list therefore reads
        // layer0, scale0, layer1, scale1 and so on, with the renderer last.
        class_4597 tampons = couche -> {
            vu.add(couche);
            vu.add(matrices.getScale()[0]);
            return (partie, lumiere, superposition) -> {};
        };
        rendu.method_4054(entite, 0, 0, matrices, tampons, 0xF000F0);
        // Always appended last, so callers reach the model through vu.get(vu.size() - 1).
        vu.add(rendu);
        return vu;
    }

    /**
     * Maps namespace:path to the classpath resource /assets/namespace/path; for example
     * creatures:textures/entity/gobelin.png becomes /assets/creatures/textures/entity/gobelin.png.
     * A texture counts only if that file is actually on the classpath.
     */
    static boolean ressource(class_2960 id) {
        return ClientTest.class.getResource("/assets/" + id.method_12836() + "/" + id.method_12832()) != null;
    }

    @Test
    void chaqueRenduSeConstruitEtDessineAvecSaTexture() {
        DragonEntite d = Registre.DRAGON.method_5883(client.field_1687);
        d.setCouleur(Couleur.BLEU);
        // Index 1 of the result is the matrix scale when the body layer was asked for, and it is
        // compared with d.echelle() after this call.
        d.method_5614(-24000);
        List<Object> vu = rendre(Registre.DRAGON, d);
        // Index 0 is the body layer and index 2 the second layer, which must be named eyes and use
        // the _yeux texture.
        class_2960 corps = ((class_1921) vu.get(0)).texture(), yeux = ((class_1921) vu.get(2)).texture();
        assertEquals("creatures:textures/entity/dragon_bleu.png", corps.toString());
        assertEquals(List.of("eyes", "creatures:textures/entity/dragon_bleu_yeux.png"), List.of(((class_1921) vu.get(2)).name(), yeux.toString()));
        assertEquals(d.echelle(), (float) vu.get(1), 1e-6);
        assertTrue(ressource(corps) && ressource(yeux));
        d.setSkin("or");
        // A skin swaps the body texture to the skin folder, with the colour kept in the file name.
        assertEquals("creatures:textures/entity/skin/dragon_or_bleu.png", ((class_1921) rendre(Registre.DRAGON, d).get(0)).texture().toString());
        d.setInvisible(true);
        // An invisible dragon asks for no layer, so only the renderer remains in the list.
        assertEquals(1, rendre(Registre.DRAGON, d).size());

        List<Object> gobelin = rendre(Registre.GOBELIN, Registre.GOBELIN.method_5883(client.field_1687));
        // The goblin body must be drawn at a scale of 0.64.
        assertEquals(List.of("creatures:textures/entity/gobelin.png", 0.64f), List.of(((class_1921) gobelin.get(0)).texture().toString(), gobelin.get(1)));
        class_2960 marchand = ((class_1921) rendre(Registre.MARCHAND, Registre.MARCHAND.method_5883(client.field_1687)).get(0)).texture();
        assertEquals("creatures:textures/entity/marchand.png", marchand.toString());
        assertTrue(ressource(class_2960.method_60655("creatures", "textures/entity/gobelin.png")) && ressource(marchand));

        MercenaireEntite m = Registre.MERCENAIRE.method_5883(client.field_1687);
        m.method_5673(net.minecraft.class_1304.field_6173, new net.minecraft.class_1799(net.minecraft.class_1802.IRON_SWORD));
        while (class_1068.method_4648(m.method_5667()).comp_1629() != class_8685.class_7920.field_41122) m.setUuid(UUID.randomUUID());
        List<Object> merc = rendre(Registre.MERCENAIRE, m);
        RenduMercenaire rm = (RenduMercenaire) merc.get(merc.size() - 1);
        // Without a skin, the mercenary body texture is the comp_1626 texture from that same UUID
        // lookup.
        assertEquals(class_1068.method_4648(m.method_5667()).comp_1626(), ((class_1921) merc.get(0)).texture());
        assertEquals(List.of(0.9375f, true), List.of(merc.get(1), ((net.minecraft.class_591<?>) rm.method_4038()).thinArms));
        // With the iron sword set above, the model's field_3395 must be field_3410.
        assertEquals(net.minecraft.class_572.class_573.field_3410, rm.method_4038().field_3395);
        m.setSkin("chevalier");
        assertEquals("creatures:textures/entity/skin/mercenaire_chevalier.png", ((class_1921) rendre(Registre.MERCENAIRE, m).get(0)).texture().toString());
    }

    @Test
    void leModeleDuDragonSuitSaSelleEtSonSouffle() {
        // The model is baked straight from the COUCHE_DRAGON layer, without a renderer.
        ModeleDragon modele = new ModeleDragon(new class_5617.class_5618().method_32167(fr.pelmeto.creatures.client.CreaturesClient.COUCHE_DRAGON));
        // The breath is started before method_2819 so the pose pass sees it; the jaw's field_3654
        // must then be 0.65.
        Souffle.demarrer(dragonClient, null);
        modele.method_2819(dragonClient, 0, 0, 0, 0, 0);
        // dragonClient is saddled in enSelle, so part selle is shown and dos_selle hidden.
        assertTrue(modele.method_32008().method_32086("corps").method_32086("selle").field_3665);
        assertFalse(modele.method_32008().method_32086("corps").method_32086("dos_selle").field_3665);
        assertEquals(0.65f, modele.method_32008().method_32086("corps").method_32086("cou1").method_32086("cou2").method_32086("tete")
                .method_32086("machoire").field_3654);
    }

    @Test
    void laToucheRFaitSoufflerLeDragonDuServeurQuandOnPilote() {
        assertEquals("R", souffle.method_16007().getString());
        // Press and release both come before the tick, so the binding holds only a queued click.
        // The first click happens while not riding and must be dropped: after remounting and
        // another tick, dragonServeur is still not breathing.
        client.field_1724.method_5848();
        souffle.setPressed(true);
        souffle.setPressed(false);
        client.tick();
        client.field_1724.method_5804(dragonClient);
        client.tick();
        assertFalse(dragonServeur.souffleEnCours());
        // The same click while riding must start the breath on the server dragon, which is what
        // souffleEnCours reads.
        souffle.setPressed(true);
        souffle.setPressed(false);
        client.tick();
        assertTrue(dragonServeur.souffleEnCours());
    }

    @Test
    void sautEtSprintCommandentLeVol() {
        // Holding both bindings through one tick sets commandeMonter and commandeSprint; releasing
        // field_1903 clears commandeMonter at the next tick.
        client.field_1690.field_1903.setPressed(true);
        client.field_1690.field_1867.setPressed(true);
        client.tick();
        assertTrue(dragonClient.commandeMonter && dragonClient.commandeSprint);
        client.field_1690.field_1903.setPressed(false);
        client.tick();
        assertFalse(dragonClient.commandeMonter);
        // Released because client options outlive the test.
        client.field_1690.field_1867.setPressed(false);
    }

    static List<String> textes() {
        // Renders the HUD once and keeps only the strings, in draw order.
        return client.render().texts.stream().map(class_332.DrawnText::text).toList();
    }

    @Test
    void leHudMontreLeSouffleEtLeGuide() {
        // Dismounting and remounting, with a tick after each, makes the HUD reflect the current
        // ride.
        client.field_1724.method_5848();
        client.tick();
        client.field_1724.method_5804(dragonClient);
        client.tick();
        class_332 dessin = client.render();
        // Ready line at x 213, y 156 in colour 0xFFFF7A3A; the two guide lines follow at indices 1
        // and 2.
        assertEquals(new class_332.DrawnText("Souffle de feu prêt [R]", 213, 156, 0xFFFF7A3A), dessin.texts.get(0));
        assertEquals(List.of("Espace : décoller / monter · on vole où on regarde", "Sprint : plus vite · R : souffle · Maj : descendre"),
                dessin.texts.subList(1, 3).stream().map(class_332.DrawnText::text).toList());
        Souffle.demarrer(dragonClient, null);
        assertEquals("Souffle de feu !", textes().get(0));
        // Sixty world ticks after the start, the HUD shows the recharge line.
        for (int i = 0; i < 60; i++) client.field_1687.tick();
        dessin = client.render();
        assertEquals("Souffle : recharge…", dessin.texts.get(0).text());
        // The second fill runs from x 172 to 172 + 41 = 213 and from y 167 to 170.
        assertEquals(new class_332.Fill(172, 167, 172 + 41, 170, 0xFFAAAAAA), dessin.fills.get(1));
        // After 240 more client ticks a single text line remains.
        for (int i = 0; i < 240; i++) client.tick();
        assertEquals(1, textes().size());
        // Nothing is drawn when field_1842 is true, when the player has got off, or when
        // field_1687 is null. The three cases are checked in that order.
        client.field_1690.field_1842 = true;
        assertTrue(textes().isEmpty());
        client.field_1690.field_1842 = false;
        client.field_1724.method_5848();
        assertTrue(textes().isEmpty());
        // Left null only until the next enSelle rebuilds it.
        client.field_1687 = null;
        assertTrue(textes().isEmpty());
    }

    @Test
    void laDeconnexionRemetLesVitessesParDefaut() {
        // Whatever values were set, the disconnect handler puts the speeds back to 0.7 and 1.1;
        // the null first argument is not needed by the reset.
        DragonEntite.vitesseVolClient = 2;
        DragonEntite.vitesseSprintClient = 3;
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, client);
        assertEquals(List.of(0.7f, 1.1f), List.of(DragonEntite.vitesseVolClient, DragonEntite.vitesseSprintClient));
    }

    @Test
    void leGobelinTendLeBrasQuandIlTientUnObjetVole() {
        GobelinEntite g = Registre.GOBELIN.method_5883(client.field_1687);
        List<Object> vu = rendre(Registre.GOBELIN, g);
        RenduGobelin rendu = (RenduGobelin) vu.get(vu.size() - 1);
        ModeleGobelin modele = (ModeleGobelin) rendu.method_4038();
        // With empty hands the arm's field_3675 is 0.
        assertEquals(0f, modele.field_3401.field_3675);
        g.method_5673(net.minecraft.class_1304.field_6173, new net.minecraft.class_1799(net.minecraft.class_1802.field_8687));
        // Rendered again with a buffer that ignores everything, because only the model pose
        // matters here.
        rendu.method_4054(g, 0, 0, new class_4587(), couche -> (partie, lumiere, superposition) -> {}, 0xF000F0);
        // aVole() is still false, yet the arm reaches out to -0.9 and -0.3. The pose therefore
        // follows the held item alone.
        assertFalse(g.aVole());
        assertEquals(List.of(-0.9f, -0.3f), List.of(modele.field_3401.field_3654, modele.field_3401.field_3675));
    }
}
