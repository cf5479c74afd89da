// Stand-in for Brigadier's CommandDispatcher: holds the command tree, runs a typed line and lists completions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new LiteralCommandNode<>("", null, s -> true);

    public CommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = parse(root, input.split(" ", -1), 0, source, new HashMap<>());
        return context.getCommand().run(context);
    }

    /**
     * Brigadier takes a ParseResults here, not raw text and a source. This version reparses the
     * text itself and completes only the last space-separated word.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        String[] words = input.split(" ", -1);
        int start = input.length() - words[words.length - 1].length();
        List<String> found = new ArrayList<>();
        suggest(root, words, 0, source, new HashMap<>(), input, start, found);
        return CompletableFuture.completedFuture(
                new Suggestions(found.stream().distinct().sorted(String.CASE_INSENSITIVE_ORDER).toList()));
    }

    private CommandContext<S> parse(CommandNode<S> node, String[] words, int i, S source,
            Map<String, Object> args) throws CommandSyntaxException {
        if (i == words.length) {
            if (node.getCommand() == null)
                throw unknown(words);
            return new CommandContext<>(source, args, node.getCommand());
        }
        CommandSyntaxException error = null;
        for (CommandNode<S> child : node.relevant(words[i])) {
            if (!child.canUse(source))
                continue;
            Map<String, Object> next = new HashMap<>(args);
            try {
                child.parse(words[i], next);
                return parse(child, words, i + 1, source, next);
            } catch (CommandSyntaxException e) {
                if (error == null)
                    error = e;
            }
        }
        throw error != null ? error : unknown(words);
    }

    private void suggest(CommandNode<S> node, String[] words, int i, S source, Map<String, Object> args,
            String input, int start, List<String> found) {
        if (i == words.length - 1) {
            CommandContext<S> context = new CommandContext<>(source, args, null);
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source))
                    continue;
                try {
                    found.addAll(child.listSuggestions(context, new SuggestionsBuilder(input, start)).join().getList());
                } catch (CommandSyntaxException ignored) {
                }
            }
            return;
        }
        for (CommandNode<S> child : node.relevant(words[i])) {
            if (!child.canUse(source))
                continue;
            Map<String, Object> next = new HashMap<>(args);
            try {
                child.parse(words[i], next);
            } catch (CommandSyntaxException e) {
                continue;
            }
            suggest(child, words, i + 1, source, next, input, start, found);
        }
    }

    /**
     * Brigadier's own message for this is "Unknown command" with a cursor position. This one
     * carries the whole joined line instead.
     */
    private static CommandSyntaxException unknown(String[] words) {
        return new CommandSyntaxException("Unknown or incomplete command: " + String.join(" ", words));
    }
}
