/*
 * Reads and writes JSON files without letting exceptions reach the caller, and offers typed field
 * getters that fall back to a given default instead of failing. lire returns null for anything it
 * cannot use and keeps a copy of an unparsable file; ecrire writes to a sibling temporary file and
 * moves it into place; the getters turn an absent key, a wrong type or JSON null into the default.
 * Callers can therefore chain objet and the getters over arbitrary file content and only need to
 * check lire's result for null.
 */
package fr.pelmeto.creatures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Lecture/écriture JSON tolérantes. Aucune exception ne remonte à l'appelant :
 * un fichier illisible est mis de côté et on repart d'un fichier propre.
 */
public final class Fichiers {
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private Fichiers() {
    }

    /** Lit un fichier JSON en tant qu'objet, ou null s'il est absent/invalide. */
    public static JsonObject lire(Path fichier) {
        if (fichier == null || !Files.exists(fichier)) {
            return null;
        }
        try (Reader r = Files.newBufferedReader(fichier, StandardCharsets.UTF_8)) {
            JsonElement el = JsonParser.parseReader(r);
            // Valid JSON that is not an object, such as a top-level array, also gives null but is
            // neither logged nor copied.
            return (el != null && el.isJsonObject()) ? el.getAsJsonObject() : null;
        } catch (Exception e) {
            Creatures.LOGGER.error("[Créatures] Fichier illisible {} : {}", fichier, e.toString());
            try {
                // The copy sits next to the file as name.illisible, replacing an older one; the
                // original stays where it is, so a later ecrire to the same path replaces it while
                // the copy remains.
                Files.copy(fichier, fichier.resolveSibling(fichier.getFileName() + ".illisible"),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception ignore) {
            }
            return null;
        }
    }

    /** Écrit le JSON via un fichier temporaire puis un renommage (atomique si possible). */
    public static void ecrire(Path fichier, JsonElement json) {
        if (fichier == null) {
            return;
        }
        try {
            Files.createDirectories(fichier.getParent());
            // Writing to a sibling temporary file first means a crash mid-write leaves the
            // previous file whole rather than half written.
            Path temp = fichier.resolveSibling(fichier.getFileName() + ".tmp");
            try (Writer w = Files.newBufferedWriter(temp, StandardCharsets.UTF_8)) {
                GSON.toJson(json, w);
            }
            try {
                // An atomic move is tried first; where the file system refuses it, a plain
                // replacing move is used instead.
                Files.move(temp, fichier, StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.ATOMIC_MOVE);
            } catch (Exception e) {
                Files.move(temp, fichier, StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (Exception e) {
            // Errors are only logged, so the caller cannot tell a failed write from a successful
            // one.
            Creatures.LOGGER.error("[Créatures] Impossible d'écrire {} : {}", fichier, e.toString());
        }
    }

    // --- Accès tolérants aux champs ---

    public static JsonObject objet(JsonObject parent, String cle) {
        // Returns a fresh, detached empty object rather than null for a missing or non-object key,
        // so nested reads fall through to their defaults.
        return (parent != null && parent.has(cle) && parent.get(cle).isJsonObject())
                ? parent.getAsJsonObject(cle) : new JsonObject();
    }

    public static long lng(JsonObject o, String cle, long defaut) {
        try {
            return (o != null && o.has(cle)) ? o.get(cle).getAsLong() : defaut;
        } catch (Exception e) {
            return defaut;
        }
    }

    public static int entier(JsonObject o, String cle, int defaut) {
        try {
            // A missing key, JSON null, or a value that cannot convert, such as "abc" or an array,
            // all give the default.
            return (o != null && o.has(cle)) ? o.get(cle).getAsInt() : defaut;
        } catch (Exception e) {
            return defaut;
        }
    }

    public static double dbl(JsonObject o, String cle, double defaut) {
        try {
            return (o != null && o.has(cle)) ? o.get(cle).getAsDouble() : defaut;
        } catch (Exception e) {
            return defaut;
        }
    }

    public static boolean bool(JsonObject o, String cle, boolean defaut) {
        try {
            return (o != null && o.has(cle)) ? o.get(cle).getAsBoolean() : defaut;
        } catch (Exception e) {
            return defaut;
        }
    }

    public static String chaine(JsonObject o, String cle, String defaut) {
        try {
            // JSON null is mapped to the default explicitly; a number value comes back as its
            // text, for example 5 as "5".
            return (o != null && o.has(cle) && !o.get(cle).isJsonNull())
                    ? o.get(cle).getAsString() : defaut;
        } catch (Exception e) {
            return defaut;
        }
    }
}
