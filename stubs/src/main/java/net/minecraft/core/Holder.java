// Stand-in for Minecraft's Holder: a registry entry with its tags.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record Holder<T>(T value, Set<TagKey<T>> tags) {
	/** Holder.is(TagKey). */
	public boolean m_203656_(TagKey<T> tag) {
		return tags.contains(tag);
	}
}
