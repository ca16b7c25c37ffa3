// Stand-in for Brigadier's IntegerArgumentType: a whole number within its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int minimum, int maximum) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        int value;
        try {
            value = Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected a whole number, found " + word);
        }
        // The bounds are inclusive, as in Brigadier, but failures carry plain messages rather than
        // Brigadier's built-in exception types.
        if (value < minimum || value > maximum) {
            throw new CommandSyntaxException("Expected a number from " + minimum + " to " + maximum + ", found " + value);
        }
        return value;
    }
}
