/*
 * Builds and poses a voxel dragon model as a tree of named parts. getTexturedModelData declares
 * each box, its texture offset, its pivot relative to its parent and its starting rotation. The
 * constructor then fetches the animated parts by the same names from the root it receives. Each
 * frame, method_2819 resets every part to that declared pose and picks one of three poses: flying,
 * sitting on the ground, or walking. It then adds the tail sway, head turn and jaw opening on top
 * of the chosen pose.
 */
package fr.pelmeto.creatures.client;

import fr.pelmeto.creatures.dragon.DragonEntite;

import net.minecraft.class_3532;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

/**
 * Modèle voxel du dragon : corps, cou, tête, queue en quatre segments,
 * quatre pattes articulées et deux ailes en deux parties.
 */
public class ModeleDragon extends class_5597<DragonEntite> {

    /**
     * Shifts the cosine by half a cycle while walking, so avd and arg swing opposite to avg and
     * ard.
     */
    private static final float PI = 3.1415927F;

    /**
     * The root's only declared child is corps, so every other part hangs below the trunk and moves
     * with it.
     */
    private final class_630 racine;
    private final class_630 corps;
    /**
     * These two alternate on the back. method_2819 makes exactly one of them visible each frame,
     * based on entite.estSelle().
     */
    private final class_630 dosSelle;
    private final class_630 selle;
    /**
     * cou1, cou2, tete and machoire form one chain, so a rotation on cou1 carries the head and jaw
     * with it.
     */
    private final class_630 cou1;
    private final class_630 cou2;
    private final class_630 tete;
    private final class_630 machoire;
    /**
     * The four tail segments are chained, so a yaw on one segment also turns every segment after
     * it.
     */
    private final class_630 queue1;
    private final class_630 queue2;
    private final class_630 queue3;
    private final class_630 queue4;
    /**
     * avg and avd pivot at z -10, toward the neck end; arg and ard pivot at z 10, toward the tail.
     * Each has a tibia child, which in turn has a foot child.
     */
    private final class_630 avg;
    private final class_630 avd;
    private final class_630 arg;
    private final class_630 ard;
    private final class_630 avgTibia;
    private final class_630 avdTibia;
    private final class_630 argTibia;
    private final class_630 ardTibia;
    private final class_630 avgPied;
    private final class_630 avdPied;
    private final class_630 argPied;
    private final class_630 ardPied;
    /**
     * The wing bones pivot at x 7 and x -7, and each carries a tip part attached 18 units out
     * along the bone.
     */
    private final class_630 aileG;
    private final class_630 aileD;
    private final class_630 aileGBout;
    private final class_630 aileDBout;

    /**
     * Walks the same parent chain as getTexturedModelData, so a renamed or re-parented part must
     * change in both places. The parts dos, corne_g and corne_d are never fetched; they only move
     * with their parents.
     */
    public ModeleDragon(class_630 racine) {
        this.racine = racine;
        this.corps = racine.method_32086("corps");
        this.dosSelle = this.corps.method_32086("dos_selle");
        this.selle = this.corps.method_32086("selle");
        this.cou1 = this.corps.method_32086("cou1");
        this.cou2 = this.cou1.method_32086("cou2");
        this.tete = this.cou2.method_32086("tete");
        this.machoire = this.tete.method_32086("machoire");
        this.queue1 = this.corps.method_32086("queue1");
        this.queue2 = this.queue1.method_32086("queue2");
        this.queue3 = this.queue2.method_32086("queue3");
        this.queue4 = this.queue3.method_32086("queue4");
        this.avg = this.corps.method_32086("patte_avg");
        this.avd = this.corps.method_32086("patte_avd");
        this.arg = this.corps.method_32086("patte_arg");
        this.ard = this.corps.method_32086("patte_ard");
        this.avgTibia = this.avg.method_32086("patte_avg_tibia");
        this.avdTibia = this.avd.method_32086("patte_avd_tibia");
        this.argTibia = this.arg.method_32086("patte_arg_tibia");
        this.ardTibia = this.ard.method_32086("patte_ard_tibia");
        this.avgPied = this.avgTibia.method_32086("patte_avg_pied");
        this.avdPied = this.avdTibia.method_32086("patte_avd_pied");
        this.argPied = this.argTibia.method_32086("patte_arg_pied");
        this.ardPied = this.ardTibia.method_32086("patte_ard_pied");
        this.aileG = this.corps.method_32086("aile_g");
        this.aileD = this.corps.method_32086("aile_d");
        this.aileGBout = this.aileG.method_32086("aile_g_bout");
        this.aileDBout = this.aileD.method_32086("aile_d_bout");
    }

    /**
     * Each method_32101 call sets the texture offset for the boxes added after it. method_32097
     * adds a box as a corner offset followed by a size. method_32090 gives only a pivot, while
     * method_32091 adds a starting rotation in radians.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 data = new class_5609();
        // The 16 by 14 by 32 trunk is centred on its pivot, so it spans z -16 to 16 and its top
        // face lies at y -7 relative to the pivot.
        class_5610 corpsData = data.method_32111().method_32117("corps",
                class_5606.method_32108().method_32101(0, 0).method_32097(-8.0F, -7.0F, -16.0F,
                        16.0F, 14.0F, 32.0F), class_5603.method_32090(0.0F, 3.0F, 0.0F));

        // Three ridge spikes sit on that top face at z -14, 5 and 11, leaving the stretch between
        // them to dos_selle or the saddle.
        corpsData.method_32117("dos", class_5606.method_32108()
                .method_32101(64, 81).method_32097(-1.0F, -3.0F, -14.0F, 2.0F, 3.0F, 3.0F)
                .method_32101(64, 81).method_32097(-1.0F, -3.0F, 5.0F, 2.0F, 3.0F, 3.0F)
                .method_32101(64, 81).method_32097(-1.0F, -3.0F, 11.0F, 2.0F, 3.0F, 3.0F),
                class_5603.method_32090(0.0F, -7.0F, 0.0F));
        // These two spikes span z -8 to 1, inside the saddle's z -9 to 3. They are shown only when
        // the saddle is hidden.
        corpsData.method_32117("dos_selle", class_5606.method_32108()
                .method_32101(64, 81).method_32097(-1.0F, -3.0F, -8.0F, 2.0F, 3.0F, 3.0F)
                .method_32101(64, 81).method_32097(-1.0F, -3.0F, -2.0F, 2.0F, 3.0F, 3.0F),
                class_5603.method_32090(0.0F, -7.0F, 0.0F));
        // The strap at x 7.5 comes after method_32106(true), so it is drawn mirrored while sharing
        // the texture area at (196, 66) with the strap at x -8.5.
        corpsData.method_32117("selle", class_5606.method_32108()
                .method_32101(52, 66).method_32097(-6.5F, -1.0F, -6.0F, 13.0F, 1.0F, 12.0F)
                .method_32101(196, 66).method_32097(-8.5F, 0.0F, -2.0F, 1.0F, 6.0F, 4.0F).method_32106(true)
                .method_32101(196, 66).method_32097(7.5F, 0.0F, -2.0F, 1.0F, 6.0F, 4.0F),
                class_5603.method_32090(0.0F, -7.0F, -3.0F));

        // The neck starts at z -15, one unit inside the trunk's front face. cou2 and tete each
        // attach one unit before the end of the previous box (cou1 ends at -10 and cou2 pivots at
        // -9), so the joints overlap instead of gapping when bent.
        class_5610 cou1Data = corpsData.method_32117("cou1", class_5606.method_32108()
                .method_32101(40, 46).method_32097(-4.0F, -4.0F, -10.0F, 8.0F, 8.0F, 10.0F),
                class_5603.method_32091(0.0F, -2.0F, -15.0F, -0.55F, 0.0F, 0.0F));
        class_5610 cou2Data = cou1Data.method_32117("cou2", class_5606.method_32108()
                .method_32101(150, 46).method_32097(-3.5F, -3.5F, -9.0F, 7.0F, 7.0F, 9.0F),
                class_5603.method_32091(0.0F, 0.0F, -9.0F, -0.3F, 0.0F, 0.0F));
        // The head's 0.85 tilt cancels the neck's -0.55 and -0.3 (-0.55 - 0.3 + 0.85 = 0), so in
        // the declared pose the head sits level with the trunk.
        class_5610 teteData = cou2Data.method_32117("tete", class_5606.method_32108()
                .method_32101(112, 46).method_32097(-5.0F, -5.0F, -8.0F, 10.0F, 8.0F, 9.0F)
                .method_32101(20, 66).method_32097(-3.5F, -2.0F, -17.0F, 7.0F, 5.0F, 9.0F),
                class_5603.method_32091(0.0F, 0.0F, -8.0F, 0.85F, 0.0F, 0.0F));
        // The jaw is hinged 3 units below and 8 in front of the head pivot, at the base of the
        // snout.
        teteData.method_32117("machoire", class_5606.method_32108()
                .method_32101(128, 66).method_32097(-3.5F, 0.0F, -9.0F, 7.0F, 2.0F, 9.0F),
                class_5603.method_32090(0.0F, 3.0F, -8.0F));
        // The horns are a mirrored pair: same box and texture, pivots at x 3.5 and -3.5, and
        // opposite y tilts of 0.25 and -0.25. Only corne_g is drawn mirrored.
        teteData.method_32117("corne_g", class_5606.method_32108()
                .method_32106(true).method_32101(160, 66).method_32097(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 8.0F),
                class_5603.method_32091(3.5F, -5.0F, -2.0F, 0.55F, 0.25F, 0.0F));
        teteData.method_32117("corne_d", class_5606.method_32108()
                .method_32101(160, 66).method_32097(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 8.0F),
                class_5603.method_32091(-3.5F, -5.0F, -2.0F, 0.55F, -0.25F, 0.0F));

        // queue1 starts at z 15, one unit inside the rear face, and each later segment attaches at
        // 11, one unit before the end of the 12-long box before it. The declared tilts add up to
        // -0.25 + 0.05 + 0.08 + 0.1 = -0.02 rad along the chain.
        class_5610 queue1Data = corpsData.method_32117("queue1", class_5606.method_32108()
                .method_32101(0, 46).method_32097(-4.0F, -4.0F, 0.0F, 8.0F, 8.0F, 12.0F),
                class_5603.method_32091(0.0F, -1.0F, 15.0F, -0.25F, 0.0F, 0.0F));
        class_5610 queue2Data = queue1Data.method_32117("queue2", class_5606.method_32108()
                .method_32101(76, 46).method_32097(-3.0F, -3.0F, 0.0F, 6.0F, 6.0F, 12.0F),
                class_5603.method_32091(0.0F, 0.0F, 11.0F, 0.05F, 0.0F, 0.0F));
        class_5610 queue3Data = queue2Data.method_32117("queue3", class_5606.method_32108()
                .method_32101(182, 46).method_32097(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 12.0F),
                class_5603.method_32091(0.0F, 0.0F, 11.0F, 0.08F, 0.0F, 0.0F));
        // The last segment also carries a flat fin, a zero-height box 8 wide that runs from z 5 to
        // 12.
        queue3Data.method_32117("queue4", class_5606.method_32108()
                .method_32101(102, 66).method_32097(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 10.0F)
                .method_32101(206, 66).method_32097(-4.0F, 0.0F, 5.0F, 8.0F, 0.0F, 7.0F),
                class_5603.method_32091(0.0F, 0.0F, 11.0F, 0.1F, 0.0F, 0.0F));

        // patte avant gauche
        corpsData.method_32117("patte_avg", class_5606.method_32108()
                .method_32106(true).method_32101(0, 66).method_32097(-2.5F, -1.0F, -2.5F, 5.0F, 10.0F, 5.0F),
                class_5603.method_32090(6.5F, 6.0F, -10.0F))
                .method_32117("patte_avg_tibia", class_5606.method_32108()
                .method_32106(true).method_32101(180, 66).method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F),
                class_5603.method_32090(0.0F, 9.0F, 0.0F))
                .method_32117("patte_avg_pied", class_5606.method_32108()
                .method_32106(true).method_32101(0, 81).method_32097(-2.5F, 0.0F, -4.5F, 5.0F, 1.0F, 6.0F),
                class_5603.method_32090(0.0F, 6.0F, 0.0F));
        // patte avant droite
        corpsData.method_32117("patte_avd", class_5606.method_32108()
                .method_32101(0, 66).method_32097(-2.5F, -1.0F, -2.5F, 5.0F, 10.0F, 5.0F),
                class_5603.method_32090(-6.5F, 6.0F, -10.0F))
                .method_32117("patte_avd_tibia", class_5606.method_32108()
                .method_32101(180, 66).method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F),
                class_5603.method_32090(0.0F, 9.0F, 0.0F))
                .method_32117("patte_avd_pied", class_5606.method_32108()
                .method_32101(0, 81).method_32097(-2.5F, 0.0F, -4.5F, 5.0F, 1.0F, 6.0F),
                class_5603.method_32090(0.0F, 6.0F, 0.0F));
        // patte arrière gauche
        corpsData.method_32117("patte_arg", class_5606.method_32108()
                .method_32106(true).method_32101(214, 46).method_32097(-3.0F, -1.0F, -3.0F, 6.0F, 10.0F, 6.0F),
                class_5603.method_32090(6.5F, 6.0F, 10.0F))
                .method_32117("patte_arg_tibia", class_5606.method_32108()
                .method_32106(true).method_32101(180, 66).method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F),
                class_5603.method_32090(0.0F, 9.0F, 0.5F))
                .method_32117("patte_arg_pied", class_5606.method_32108()
                .method_32106(true).method_32101(0, 81).method_32097(-2.5F, 0.0F, -4.5F, 5.0F, 1.0F, 6.0F),
                class_5603.method_32090(0.0F, 6.0F, 0.0F));
        // patte arrière droite
        corpsData.method_32117("patte_ard", class_5606.method_32108()
                .method_32101(214, 46).method_32097(-3.0F, -1.0F, -3.0F, 6.0F, 10.0F, 6.0F),
                class_5603.method_32090(-6.5F, 6.0F, 10.0F))
                .method_32117("patte_ard_tibia", class_5606.method_32108()
                .method_32101(180, 66).method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F),
                class_5603.method_32090(0.0F, 9.0F, 0.5F))
                .method_32117("patte_ard_pied", class_5606.method_32108()
                .method_32101(0, 81).method_32097(-2.5F, 0.0F, -4.5F, 5.0F, 1.0F, 6.0F),
                class_5603.method_32090(0.0F, 6.0F, 0.0F));

        // ailes
        corpsData.method_32117("aile_g", class_5606.method_32108()
                .method_32106(true).method_32101(22, 81).method_32097(0.0F, -1.5F, -1.5F, 18.0F, 3.0F, 3.0F)
                .method_32101(96, 0).method_32097(0.0F, 0.0F, 1.0F, 18.0F, 0.0F, 22.0F),
                class_5603.method_32090(7.0F, -6.0F, -9.0F))
                .method_32117("aile_g_bout", class_5606.method_32108()
                .method_32106(true).method_32101(74, 81).method_32097(0.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F)
                .method_32101(176, 0).method_32097(0.0F, 0.0F, 1.0F, 16.0F, 0.0F, 20.0F),
                class_5603.method_32090(18.0F, 0.0F, 0.0F));
        // This wing mirrors aile_g by negating x rather than by calling method_32106. Its bone and
        // membrane run from x -18 to 0, and its tip attaches at x -18. Both wings use the same
        // four texture areas.
        corpsData.method_32117("aile_d", class_5606.method_32108()
                .method_32101(22, 81).method_32097(-18.0F, -1.5F, -1.5F, 18.0F, 3.0F, 3.0F)
                .method_32101(96, 0).method_32097(-18.0F, 0.0F, 1.0F, 18.0F, 0.0F, 22.0F),
                class_5603.method_32090(-7.0F, -6.0F, -9.0F))
                .method_32117("aile_d_bout", class_5606.method_32108()
                .method_32101(74, 81).method_32097(-16.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F)
                .method_32101(176, 0).method_32097(-16.0F, 0.0F, 1.0F, 16.0F, 0.0F, 20.0F),
                class_5603.method_32090(-18.0F, 0.0F, 0.0F));

        // All texture offsets above are measured on a 256 by 128 sheet.
        return class_5607.method_32110(data, 256, 128);
    }

    @Override
    public class_630 method_32008() {
        return this.racine;
    }

    /**
     * Ailes repliées le long du corps, avec une légère oscillation dans le temps.
     */
    private void ailesRepliees(float temps) {
        // The roll wobble never exceeds 0.03 rad, and one cycle lasts 2π / 0.06, about 105 ticks.
        float oscillation = class_3532.method_15374(temps * 0.06F) * 0.03F;
        // method_33425 sets all three rotations at once, replacing the reset values. The wings
        // take opposite y and z angles, and the wobble is subtracted on the left, so both sides
        // fold and sway as mirror images.
        this.aileD.method_33425(0.0F, 1.25F, -1.35F + oscillation);
        this.aileG.method_33425(0.0F, -1.25F, 1.35F - oscillation);
        // Tip angles are relative to the wing bone, so y ±2.75 folds each tip further back on top
        // of the bone's ±1.25.
        this.aileDBout.method_33425(0.0F, 2.75F, 0.12F);
        this.aileGBout.method_33425(0.0F, -2.75F, -0.12F);
    }

    /**
     * The reset must come first: several poses use += on rotations and pivots, which would
     * otherwise build up from frame to frame.
     */
    @Override
    public void method_2819(DragonEntite entite, float limbSwing, float limbSwingAmount,
                            float ageInTicks, float headYaw, float headPitch) {
        // Remise à la pose par défaut de toutes les parties.
        this.racine.method_32088().forEach(class_630::method_41923);
        // Visibility is set from the entity on every frame, in every pose.
        this.selle.field_3665 = entite.estSelle();
        this.dosSelle.field_3665 = !entite.estSelle();

        // 0.017453292 is π/180: the head angles arrive in degrees, so for example 30 becomes about
        // 0.524 rad.
        float yawRad = headYaw * 0.017453292F;
        float pitchRad = headPitch * 0.017453292F;
        // Flight is tested before the sitting flag, so a dragon flagged as sitting but airborne
        // still takes the flight pose.
        boolean enLAir = entite.enLAir();
        // Pose assise, seulement au sol.
        boolean repliees = entite.method_6172() && !enLAir;

        // la queue frétille toujours
        this.queue1.field_3675 += class_3532.method_15374(ageInTicks * 0.08F) * 0.12F;
        // All segments share the 0.08 rate, but each lags 0.6 rad behind the one before and swings
        // wider (0.12 up to 0.2), so the wave runs toward the tip. Because the segments are
        // chained, the yaw at the tip adds up.
        this.queue2.field_3675 += class_3532.method_15374(ageInTicks * 0.08F - 0.6F) * 0.15F;
        this.queue3.field_3675 += class_3532.method_15374(ageInTicks * 0.08F - 1.2F) * 0.18F;
        this.queue4.field_3675 += class_3532.method_15374(ageInTicks * 0.08F - 1.8F) * 0.2F;

        // Only one of the three branches runs. Each branch sets its own leg and neck angles, and
        // parts left unset keep the declared pose.
        if (enLAir) {
            // Battements d'ailes, plus lents quand le dragon porte un passager.
            float battement = ageInTicks * (entite.method_5782() ? 0.32F : 0.42F);
            // The spread stays within ±0.75 rad. With method_5782 true, a beat takes 2π / 0.32,
            // about 19.6 ticks, against about 15 ticks otherwise.
            float ecart = class_3532.method_15374(battement) * 0.75F;
            this.aileD.method_33425(0.0F, 0.1F, ecart);
            this.aileG.method_33425(0.0F, -0.1F, -ecart);
            // The tips follow the same beat 0.7 rad later at a smaller amplitude, so the outer
            // wing lags behind the bone.
            float ecartBout = class_3532.method_15374(battement - 0.7F) * 0.45F;
            this.aileDBout.method_33425(0.0F, -0.05F, ecartBout);
            this.aileGBout.method_33425(0.0F, 0.05F, -ecartBout);

            // Pattes repliées sous le ventre
            this.avg.field_3654 = 0.7F; this.avd.field_3654 = 0.7F;
            // The feet are not set here, so they keep their declared zero angle relative to the
            // folded tibias.
            this.avgTibia.field_3654 = 0.6F; this.avdTibia.field_3654 = 0.6F;
            this.arg.field_3654 = 1.0F; this.ard.field_3654 = 1.0F;
            this.argTibia.field_3654 = 0.6F; this.ardTibia.field_3654 = 0.6F;

            // Plain assignment replaces the declared tilts (-0.55 on cou1, 0.85 on tete), unlike
            // the tail yaw, which is added.
            this.cou1.field_3654 = -0.25F;           // port de tête en vol
            this.tete.field_3654 = 0.55F;
            // This replaces queue1's declared -0.25 pitch.
            this.queue1.field_3654 = -0.05F;
            // le corps monte et descend avec les battements
            this.corps.field_3656 += class_3532.method_15374(battement) * 0.8F;
        } else if (repliees) {
            // The trunk pivot moves from the declared 3 to 14, which is 11 units further along y,
            // the direction the legs hang.
            this.corps.field_3656 = 14.0F;

            // pattes repliées sous le corps
            this.avg.field_3654 = -1.5F; this.avd.field_3654 = -1.5F;
            this.avgTibia.field_3654 = -0.05F; this.avdTibia.field_3654 = -0.05F;
            // The front leg angles sum to -1.5 - 0.05 + 1.55 = 0, so each front foot ends parallel
            // to the trunk.
            this.avgPied.field_3654 = 1.55F; this.avdPied.field_3654 = 1.55F;
            this.arg.field_3654 = -1.4F; this.ard.field_3654 = -1.4F;
            this.argTibia.field_3654 = 2.6F; this.ardTibia.field_3654 = 2.6F;
            // The back legs likewise sum to -1.4 + 2.6 - 1.2 = 0, which leaves the back feet flat
            // as well.
            this.argPied.field_3654 = -1.2F; this.ardPied.field_3654 = -1.2F;
            // cou et tête
            this.cou1.field_3654 = -0.35F;
            // The head pitch added at the end stacks on this 0.6.
            this.tete.field_3654 = 0.6F;
            // queue repliée sur le flanc
            this.queue1.field_3654 = 0.2F;
            // The three 0.35 yaws compound down the chain, so queue4, which gets no extra yaw of
            // its own, ends about 1.05 rad around plus the sway.
            this.queue1.field_3675 += 0.35F;
            this.queue2.field_3675 += 0.35F;
            this.queue3.field_3675 += 0.35F;

            // Sitting and walking share the folded-wing pose.
            ailesRepliees(ageInTicks);
        } else {
            // marche
            float phase = limbSwing * 0.6662F;
            // The swing scales with limbSwingAmount. At 0 every leg keeps a zero angle; at 1 each
            // thigh swings ±0.9 rad.
            float amplitude = 0.9F * limbSwingAmount;
            // Diagonal pairs move together: avg with ard here, and avd with arg a half cycle later
            // via PI.
            this.avg.field_3654 = class_3532.method_15362(phase) * amplitude;
            this.ard.field_3654 = class_3532.method_15362(phase) * amplitude;
            this.avd.field_3654 = class_3532.method_15362(phase + PI) * amplitude;
            this.arg.field_3654 = class_3532.method_15362(phase + PI) * amplitude;
            // max(0, ...) clips the sine, so each tibia bends during only half the cycle. At phase
            // π/2, for example, avdTibia and argTibia bend 0.6 × amplitude while avgTibia and
            // ardTibia stay at 0.
            this.avgTibia.field_3654 = Math.max(0.0F, -class_3532.method_15374(phase)) * amplitude * 0.6F;
            this.ardTibia.field_3654 = Math.max(0.0F, -class_3532.method_15374(phase)) * amplitude * 0.6F;
            this.avdTibia.field_3654 = Math.max(0.0F, class_3532.method_15374(phase)) * amplitude * 0.6F;
            this.argTibia.field_3654 = Math.max(0.0F, class_3532.method_15374(phase)) * amplitude * 0.6F;
            // respiration + balancement doux du cou
            this.cou1.field_3654 += class_3532.method_15362(phase * 2.0F) * 0.03F * limbSwingAmount
                    + class_3532.method_15374(ageInTicks * 0.05F) * 0.02F;

            // Only the neck gets extra motion here; the head keeps its declared 0.85 tilt.
            ailesRepliees(ageInTicks);
        }

        // orientation de la tête + mâchoire ouverte pendant le souffle
        this.cou1.field_3675 += yawRad * 0.35F;
        // The yaw is spread over three chained joints, 0.35 + 0.3 + 0.25 = 0.9 of the request, so
        // a 40° head yaw turns the head about 36°.
        this.cou2.field_3675 += yawRad * 0.3F;
        this.tete.field_3675 += yawRad * 0.25F;
        // This adds to whatever pitch the pose left on tete: 0.55 in flight, 0.6 when sitting, or
        // the declared 0.85 when walking.
        this.tete.field_3654 += pitchRad * 0.6F;
        // Assigned rather than added, so the jaw closes as soon as the breath ends.
        this.machoire.field_3654 = entite.souffleEnCours() ? 0.65F : 0.0F;
    }
}
