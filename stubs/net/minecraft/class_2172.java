// Stand-in for Minecraft's CommandSource.
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public interface class_2172 {
    boolean method_9259(int niveau);

    /** Suggests the candidates that start with what is typed. */
    static CompletableFuture<Suggestions> method_9265(Iterable<String> candidats, SuggestionsBuilder builder) {
        String tape = builder.getRemainingLowerCase();
        for (String c : candidats) if (c.toLowerCase().startsWith(tape)) builder.suggest(c);
        return builder.buildFuture();
    }
}
