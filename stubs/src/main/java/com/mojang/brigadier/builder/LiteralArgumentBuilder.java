// Stand-in for Brigadier's LiteralArgumentBuilder: a one-word command with its permission check.
package com.mojang.brigadier.builder;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;

/**
 * Holds no child arguments, unlike Brigadier's builder, so only one-word commands can be built.
 */
public class LiteralArgumentBuilder<S> {
	public final String literal;
	public Predicate<S> requirement = s -> true;
	public Command<S> command;

	protected LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}

	public LiteralArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}
}
