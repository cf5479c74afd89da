// Stand-in for the Monde mod's Banque: bank balances, paid from first, then gold coins carried.
package fr.pelmeto.monde;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public final class Banque {
    public static final Map<UUID, Long> soldes = new HashMap<>();
    public static boolean enPanne;

    private Banque() {
    }

    public static void depot(UUID joueur, long montant) {
        soldes.merge(joueur, montant, Long::sum);
    }

    public static long solde(UUID joueur) {
        return soldes.getOrDefault(joueur, 0L);
    }

    public static void vider() {
        soldes.clear();
        enPanne = false;
    }

    public static long fortune(class_3222 joueur) {
        verifier();
        return solde(joueur.method_5667()) + pieces(joueur.method_31548());
    }

    public static boolean payer(class_3222 joueur, long montant) {
        verifier();
        if (montant <= 0)
            return true;
        UUID id = joueur.method_5667();
        class_1661 inv = joueur.method_31548();
        long solde = solde(id);
        if (solde + pieces(inv) < montant)
            return false;
        long banque = Math.min(solde, montant);
        soldes.put(id, solde - banque);
        long reste = montant - banque;
        if (reste == 0)
            return true;
        for (int s = 0; s < inv.method_5439() && reste > 0; s++) {
            class_1799 pile = inv.method_5438(s);
            if (estPiece(pile)) {
                int pris = (int) Math.min(pile.method_7947(), reste);
                pile.method_7934(pris);
                reste -= pris;
            }
        }
        inv.method_5431();
        return true;
    }

    private static long pieces(class_1661 inv) {
        long total = 0;
        for (int s = 0; s < inv.method_5439(); s++)
            if (estPiece(inv.method_5438(s)))
                total += inv.method_5438(s).method_7947();
        return total;
    }

    private static boolean estPiece(class_1799 pile) {
        return Monde.PIECE_OR != null && pile.method_31574(Monde.PIECE_OR);
    }

    private static void verifier() {
        if (enPanne)
            throw new IllegalStateException("Banque en panne");
    }
}
