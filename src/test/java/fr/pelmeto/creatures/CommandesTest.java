/*
 * Sends typed command lines through Hote.commande and checks return codes, chat replies and parse
 * failures. Bob joins with 0 as the last argument of Hote.rejoindre, and the operator subcommands
 * throw CommandSyntaxException for him.
 */
package fr.pelmeto.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import fr.pelmeto.creatures.dragon.DragonEntite;

import hote.Hote;

import java.util.UUID;

import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandesTest {
    static class_3222 bob;

    @BeforeAll
    static void monter() throws Exception {
        Scene.monter(4);
        bob = Hote.rejoindre(Scene.serveur, "Bob", 0);
    }

    @Test
    void uneLigneTapeeAtteintSonExecutant() throws Exception {
        // Returns 1 here; the refusals below that still run return 0 instead of throwing.
        assertEquals(1, Hote.commande(Scene.joueur, "/creatures dragon rouge bebe"));
        assertEquals("Dragon rouge bébé apprivoisé pour Alice.", Scene.dernier(Scene.joueur));
        DragonEntite dragon = Scene.serveur.method_30002().getEntities().stream()
                .filter(e -> e instanceof DragonEntite).map(e -> (DragonEntite) e).findFirst().orElseThrow();
        assertTrue(dragon.method_6109());
        assertEquals(Scene.joueur.method_5667(), dragon.method_6139());
    }

    @Test
    void uneSousCommandeDOperateurEstRefuseeSousLeNiveau2() throws Exception {
        // Operator subcommands fail at parsing for Bob, while /creatures mercenaires runs, returns
        // 0 and replies.
        assertThrows(CommandSyntaxException.class, () -> Hote.commande(bob, "/creatures dragon rouge"));
        assertThrows(CommandSyntaxException.class, () -> Hote.commande(bob, "/creatures recharger"));
        assertEquals(0, Hote.commande(bob, "/creatures mercenaires"));
        assertTrue(Scene.dernier(bob).startsWith("Tu n'as aucun mercenaire."));
    }

    @Test
    void lesJoursHorsDe1a64SontRefuses() throws Exception {
        // A random UUID parses but names no mercenary. 65 and 0 fall outside 1..64 and throw
        // during parsing, while 64 passes and fails only at the lookup, returning 0.
        String id = UUID.randomUUID().toString();
        assertThrows(CommandSyntaxException.class, () -> Hote.commande(bob, "/creatures payer " + id + " 65"));
        assertThrows(CommandSyntaxException.class, () -> Hote.commande(bob, "/creatures payer " + id + " 0"));
        assertEquals(0, Hote.commande(bob, "/creatures payer " + id + " 64"));
        assertEquals("Ce mercenaire est introuvable (trop loin ?).", Scene.dernier(bob));
    }
}
