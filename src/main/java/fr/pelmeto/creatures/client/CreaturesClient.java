/*
 * Sets up the client: model layers and renderers for the four entity types, a rebindable breath
 * key defaulting to R, reception of the server's flight speeds, and a HUD for the player piloting
 * a dragon. Each client tick copies the field_1903 and field_1867 key states into the piloted
 * dragon, records when the ride began, and turns breath key presses into Souffle packets. The HUD
 * reads the dragon's breath timers each frame and, for the first 240 ticks of a ride, shows a
 * control guide. pilote is the one test of "the player is driving a dragon", shared by the tick
 * handler and the HUD.
 */
package fr.pelmeto.creatures.client;

import fr.pelmeto.creatures.Registre;
import fr.pelmeto.creatures.Reseau;
import fr.pelmeto.creatures.dragon.DragonEntite;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_5601;
import net.minecraft.class_746;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

/** Entrée client : rendus, clavier (souffle), HUD. */
public final class CreaturesClient implements ClientModInitializer {
    /**
     * Registered below with the model data of the matching model class; the layer name is "main"
     * under creatures:dragon or creatures:gobelin.
     */
    public static final class_5601 COUCHE_DRAGON = new class_5601(Registre.id("dragon"), "main");
    public static final class_5601 COUCHE_GOBELIN = new class_5601(Registre.id("gobelin"), "main");

    private static final int TOUCHE_R = GLFW.GLFW_KEY_R;

    /**
     * Assigned in onInitializeClient; the tick handler and HUD dereference it, so they rely on
     * that having run.
     */
    static class_304 toucheSouffle;

    /** Tic client où l'on s'est assis sur le dragon (pour l'affichage du guide). */
    private static int enSelleDepuis = -1;
    /**
     * Client tick counter used only to time the guide; -1 in enSelleDepuis means the player is not
     * piloting.
     */
    private static int ticks = 0;

    @Override
    public void onInitializeClient() {
        EntityModelLayerRegistry.registerModelLayer(COUCHE_DRAGON, ModeleDragon::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(COUCHE_GOBELIN, ModeleGobelin::getTexturedModelData);
        // Registre.init must already have run, or these entity type fields are still null.
        EntityRendererRegistry.register(Registre.DRAGON, RenduDragon::new);
        EntityRendererRegistry.register(Registre.GOBELIN, RenduGobelin::new);
        EntityRendererRegistry.register(Registre.MARCHAND, RenduMarchand::new);
        EntityRendererRegistry.register(Registre.MERCENAIRE, RenduMercenaire::new);

        toucheSouffle = KeyBindingHelper.registerKeyBinding(new class_304("key.creatures.souffle",
                class_3675.class_307.field_1668, TOUCHE_R, "key.categories.creatures"));

        // Réglages de vol du serveur (config), puis retour aux défauts à la déconnexion.
        ClientPlayNetworking.registerGlobalReceiver(Reseau.Reglages.ID, (paquet, contexte) -> {
            DragonEntite.vitesseVolClient = paquet.vitesseVol();
            DragonEntite.vitesseSprintClient = paquet.vitesseSprint();
        });
        // Resets the speeds to 0.7 and 1.1 so values received from one server do not carry over to
        // the next, which may never send any.
        ClientPlayConnectionEvents.DISCONNECT.register((gestionnaire, client) -> {
            DragonEntite.vitesseVolClient = 0.7f;
            DragonEntite.vitesseSprintClient = 1.1f;
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ticks++;
            final DragonEntite dragon = pilote(client);
            if (dragon != null) {
                // Held state is copied on every tick of piloting, so a released key reaches the
                // dragon on the next tick.
                dragon.commandeMonter = client.field_1690.field_1903.method_1434();
                dragon.commandeSprint = client.field_1690.field_1867.method_1434();
                // Only the first tick of a ride records the start; after a dismount the else
                // branch resets it to -1, so the guide shows again on the next mount.
                if (enSelleDepuis < 0) enSelleDepuis = ticks;
            } else {
                enSelleDepuis = -1;
            }
            // method_1436 consumes one queued press per call, and the loop drains them all every
            // tick, even when not piloting, so presses made on foot are dropped instead of firing
            // on the next mount; each press while piloting sends one Souffle if the server accepts
            // it.
            while (toucheSouffle.method_1436()) {
                if (dragon != null && ClientPlayNetworking.canSend(Reseau.Souffle.ID)) {
                    ClientPlayNetworking.send(Reseau.Souffle.INSTANCE);
                }
            }
        });

        HudRenderCallback.EVENT.register(CreaturesClient::hud);
    }

    /** Le dragon monté par le joueur, s'il est côté pilote. */
    static DragonEntite pilote(final class_310 client) {
        final class_746 joueur = client.field_1724;
        if (joueur != null && joueur.method_5854() instanceof DragonEntite dragon
                && dragon.method_5642() == joueur) {
            return dragon;
        }
        return null;
    }

    /** HUD du pilote : état du souffle + guide au début de chaque montée. */
    private static void hud(final class_332 dessin, final class_9779 delta) {
        final class_310 mc = class_310.method_1551();
        // Nothing is drawn while the options flag field_1842 is set or no world is loaded, which
        // also keeps method_8510 off a null world.
        if (mc.field_1690.field_1842 || mc.field_1687 == null) return;
        final DragonEntite dragon = pilote(mc);
        if (dragon == null) return;

        final int largeur = dessin.method_51421();
        final int hauteur = dessin.method_51443();
        // World time, the same timeline as rechargeFin and souffleFin.
        final long temps = mc.field_1687.method_8510();
        final long rechargeFin = dragon.rechargeFin();
        // Read from the current binding so the text follows any rebinding.
        final String texteTouche = toucheSouffle.method_16007().getString();

        // État du souffle de CE dragon, dans sa couleur.
        int couleur = switch (dragon.getCouleur()) { case ROUGE -> 0xFFFF7A3A; case BLEU -> 0xFF8FE6FF;
            case VERT -> 0xFFB6F04A; case NOIR -> 0xFFC98CFF; };
        // Colours are 0xAARRGGBB with opaque alpha; the switch above names every Couleur constant.
        String texte;
        float progression;
        if (dragon.souffleEnCours()) {
            texte = "Souffle de " + dragon.getCouleur().souffle + " !";
            progression = 1f;
        } else if (temps >= rechargeFin) {
            texte = "Souffle de " + dragon.getCouleur().souffle + " prêt [" + texteTouche + "]";
            progression = 1f;
        } else {
            // Fraction of the recharge elapsed since the breath ended: souffleFin 140, rechargeFin
            // 200 and temps 170 give 1 - 30/60 = 0.5, a 41-pixel half bar. Math.max(1, …) avoids
            // division by zero when both ends are equal.
            progression = 1f - (float) (rechargeFin - temps) / Math.max(1, rechargeFin - dragon.souffleFin());
            texte = "Souffle : recharge…";
            couleur = 0xFFAAAAAA;
        }
        // Text sits 84 pixels above the bottom edge, and the 82-pixel centred bar runs from 11 to
        // 14 pixels below the text.
        final int yBase = hauteur - 84;
        dessin.method_25300(mc.field_1772, texte, largeur / 2, yBase, couleur);
        final int gauche = largeur / 2 - 41;
        // Translucent dark background first, with the filled part drawn over it.
        dessin.method_25294(gauche, yBase + 11, gauche + 82, yBase + 14, 0x90000000);
        // Clamped to 0..1, so a time before souffleFin, which gives a negative fraction, draws no
        // fill.
        dessin.method_25294(gauche, yBase + 11, gauche + Math.round(82f * Math.max(0f, Math.min(1f, progression))),
                yBase + 14, couleur);

        // Guide : 12 premières secondes sur la selle.
        if (enSelleDepuis >= 0 && ticks - enSelleDepuis < 240) {
            // The two guide lines are stacked 24 and 12 pixels above the breath text.
            dessin.method_25300(mc.field_1772,
                    "Espace : décoller / monter · on vole où on regarde", largeur / 2, yBase - 24, 0xFFDDDDDD);
            dessin.method_25300(mc.field_1772,
                    "Sprint : plus vite · " + texteTouche + " : souffle · Maj : descendre",
                    largeur / 2, yBase - 12, 0xFFDDDDDD);
        }
    }
}
