// Stand-in for Brigadier's CommandDispatcher: the registered one-word commands.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class CommandDispatcher<S> {
	public final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

	public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
		// Replaces an earlier command with the same literal. Brigadier instead merges it into the
		// existing tree and returns the built node.
		commands.put(command.literal, command);
		return command;
	}
}
