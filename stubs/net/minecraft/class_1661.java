// Stand-in for Minecraft's PlayerInventory: 36 main slots, 4 armour slots and the off hand.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.ofSize(36, class_1799.field_8037);
    public final class_2371<class_1799> armor = class_2371.ofSize(4, class_1799.field_8037);
    public final class_2371<class_1799> offHand = class_2371.ofSize(1, class_1799.field_8037);
    public int selectedSlot = 0;
    private final class_1657 joueur;

    public class_1661(class_1657 joueur) { this.joueur = joueur; }

    @Override public int method_5439() { return 41; }

    @Override public class_1799 method_5438(int slot) {
        if (slot < 36) return field_7547.get(slot);
        return slot < 40 ? armor.get(slot - 36) : offHand.get(0);
    }

    @Override public void method_5431() {}

    public class_1799 getMainHandStack() { return field_7547.get(selectedSlot); }

    /** Merges into matching stacks, then empty main slots; what does not fit is dropped at the player's feet. */
    public void method_7398(class_1799 pile) {
        for (int i = 0; i < 36 && !pile.method_7960(); i++) {
            class_1799 s = field_7547.get(i);
            // Matches by item alone; Minecraft also requires equal item data and tries the
            // selected and off-hand stacks first.
            if (!s.method_7960() && s.method_7909() == pile.method_7909()) {
                int n = Math.min(pile.method_7947(), s.method_7914() - s.method_7947());
                s.setCount(s.method_7947() + n);
                pile.method_7934(n);
            }
        }
        for (int i = 0; i < 36 && !pile.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, pile.method_7971(pile.method_7914()));
            }
        }
        if (!pile.method_7960()) joueur.method_5775(pile);
    }
}
