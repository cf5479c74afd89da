/*
 * With the monde mod enabled, checks that Monde.PIECE_OR is the currency. The merchant's first
 * offer costs it, the contract tooltip prices a day in it, and paying a mercenary takes the bank
 * balance before inventory coins. pieces() sums the PIECE_OR counts across Alice's field_7547
 * slots.
 */
package fr.pelmeto.creatures;

import static fr.pelmeto.creatures.Scene.dernier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pelmeto.creatures.marchand.Passages;
import fr.pelmeto.creatures.mercenaire.MercenaireEntite;
import fr.pelmeto.monde.Banque;
import fr.pelmeto.monde.Monde;

import hote.Hote;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** With Monde loaded, its gold coin is the currency. */
class CompatMondeTest {
    static class_3222 alice;

    @BeforeAll
    static void monter() throws Exception {
        System.setProperty("fabric.mods", "monde");
        Scene.monter(0);
        alice = Scene.joueur;
        alice.method_5808(0.5, 64, 0.5, 0, 0);
        Scene.sol(-20, -20, 20, 20);
    }

    static int pieces() {
        return alice.method_31548().field_7547.stream().filter(p -> p.method_31574(Monde.PIECE_OR)).mapToInt(class_1799::method_7947).sum();
    }

    @Test
    void laPieceDOrPaieLeMarchandEtLesMercenaires() throws Exception {
        // The first offer of the merchant brought by Passages.faireVenir must ask for PIECE_OR.
        assertEquals(Monde.PIECE_OR, Passages.faireVenir(Scene.monde(), alice).method_8264().get(0).premier().item());
        List<class_2561> lignes = new ArrayList<>();
        // The third tooltip line gives the daily wage of 2 coins.
        Registre.CONTRAT.method_7851(new class_1799(Registre.CONTRAT), null, lignes, class_1836.BASIC);
        assertEquals("Paie-le pour qu'il reste : 2 pièces d'or par jour.", lignes.get(2).getString());

        MercenaireEntite m = Registre.MERCENAIRE.method_5883(Scene.monde());
        m.engager(alice, new class_2338(0, 64, 0), Scene.monde().method_8510() + 24000);
        Scene.monde().method_8649(m);
        // With 3 in the bank and 10 in slot 4, paying 2 days costs 4. All 3 come from the bank and
        // 1 from the inventory, leaving 0 and 9.
        Banque.depot(alice.method_5667(), 3);
        alice.method_31548().field_7547.set(4, new class_1799(Monde.PIECE_OR, 10));
        Hote.commande(alice, "/creatures payer " + m.method_5667() + " 2");
        assertTrue(dernier(alice).startsWith("⚔ Payé 4 pièces d'or : +2 jours."));
        assertEquals(List.of(0L, 9), List.of(Banque.solde(alice.method_5667()), pieces()));
        // Twenty days need 40 coins; the reply counts the 9 held, the bank being empty.
        Hote.commande(alice, "/creatures payer " + m.method_5667() + " 20");
        assertEquals("Pas assez d'argent : il faut 40 pièces d'or (tu as 9).", dernier(alice));
        // With the bank down, one day at 2 coins is taken from the inventory: 9 - 2 = 7.
        Banque.enPanne = true;
        Hote.commande(alice, "/creatures payer " + m.method_5667() + " 1");
        assertEquals(7, pieces());
    }
}
