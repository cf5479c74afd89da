// Stand-in for Minecraft's MatrixStack: only the scale is tracked, per pushed entry.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<float[]> pile = new ArrayDeque<>();

    public class_4587() { pile.push(new float[] {1f, 1f, 1f}); }

    public void method_22905(float x, float y, float z) {
        float[] echelle = pile.getFirst();
        echelle[0] *= x; echelle[1] *= y; echelle[2] *= z;
    }

    public void push() { pile.push(pile.getFirst().clone()); }
    public void pop() { pile.pop(); }
    public boolean isEmpty() { return pile.size() == 1; }

    /** The current x, y, z scale. */
    public float[] getScale() { return pile.getFirst().clone(); }
}
