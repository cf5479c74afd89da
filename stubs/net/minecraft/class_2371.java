// Stand-in for Minecraft's DefaultedList: a fixed-size list of stacks.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> elements;

    private class_2371(List<E> elements) { this.elements = elements; }

    /**
     * Accepts a null default, where Minecraft's DefaultedList.ofSize rejects one.
     */
    public static <E> class_2371<E> ofSize(int taille, E defaut) {
        return new class_2371<>(new ArrayList<>(Collections.nCopies(taille, defaut)));
    }

    @Override public E get(int i) { return elements.get(i); }
    @Override public E set(int i, E e) { return elements.set(i, e); }
    @Override public int size() { return elements.size(); }
}
