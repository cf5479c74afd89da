// Stand-in for Fabric API's Event: listeners kept in order; the invoker calls each.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> auditeurs = new ArrayList<>();
    private final T invocateur;

    /** The factory turns the live list of listeners into one listener that calls them all. */
    public Event(Function<List<T>, T> fabrique) { this.invocateur = fabrique.apply(auditeurs); }

    public void register(T auditeur) { auditeurs.add(auditeur); }
    public T invoker() { return invocateur; }
}
