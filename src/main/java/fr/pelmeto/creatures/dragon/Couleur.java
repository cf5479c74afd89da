package fr.pelmeto.creatures.dragon;

import net.minecraft.class_124;

/** Les 4 types de dragon : couleur, souffle et teintes. */
public enum Couleur {
    /**
     * The order of the constants sets the ordinal synced to clients. Saves store the id instead,
     * so changing an id makes older dragons load as ROUGE.
     */
    ROUGE("rouge", "rouge", "feu", class_124.field_1061, 0xA8221C, 0xE8A860),
    BLEU("bleu", "bleu", "glace", class_124.field_1075, 0x2E6CC4, 0xB6DEF2),
    VERT("vert", "vert", "poison", class_124.field_1060, 0x3A922E, 0xCEDE70),
    NOIR("noir", "noir", "ombre", class_124.field_1064, 0x2C2636, 0xC460FF);

    /** Identifiant stable : clé de traduction ({@code dragon_&lt;id&gt;}) et sauvegarde. */
    public final String id;
    /** Adjectif français pour les messages. */
    public final String adjectif;
    /** Nom du souffle, pour les messages. */
    public final String souffle;
    public final class_124 format;
    public final int couleur1;
    public final int couleur2;

    Couleur(String id, String adjectif, String souffle, class_124 format, int couleur1, int couleur2) {
        this.id = id;
        this.adjectif = adjectif;
        this.souffle = souffle;
        this.format = format;
        this.couleur1 = couleur1;
        this.couleur2 = couleur2;
    }

    /**
     * Wraps any int onto a constant, negatives included: with 4 constants, -1 gives NOIR and 4
     * gives ROUGE. An out-of-range synced ordinal therefore still yields a valid colour.
     */
    public static Couleur de(int index) {
        Couleur[] valeurs = values();
        return valeurs[Math.floorMod(index, valeurs.length)];
    }

    /**
     * Case-insensitive match on id. An unknown or null id returns null, so callers must supply
     * their own fallback.
     */
    public static Couleur parId(String id) {
        for (Couleur couleur : values()) {
            if (couleur.id.equalsIgnoreCase(id)) return couleur;
        }
        return null;
    }
}
