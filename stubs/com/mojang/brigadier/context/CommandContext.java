// Stand-in for Brigadier's CommandContext: the source and the arguments parsed on the way to a command.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments;
    private final Command<S> command;

    public CommandContext(S source, Map<String, Object> arguments, Command<S> command) {
        this.source = source;
        this.arguments = Map.copyOf(arguments);
        this.command = command;
    }

    public S getSource() {
        return source;
    }

    public Command<S> getCommand() {
        return command;
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        // Brigadier maps a primitive class to its wrapper first, so asking for int.class works
        // there but always throws here.
        if (!clazz.isInstance(value))
            throw new IllegalArgumentException("No " + clazz.getSimpleName() + " argument '" + name + "' on this command");
        return clazz.cast(value);
    }
}
