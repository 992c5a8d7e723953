// Stand-in for Minecraft's FriendlyByteBuf: messages cross in-process, so it queues copies of what is written.
package net.minecraft.network;

import java.util.ArrayDeque;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final ArrayDeque<CompoundTag> tags = new ArrayDeque<>();

	/** writeNbt */
	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		tags.add(tag.m_6426_());
		return this;
	}

	/** readNbt */
	public CompoundTag m_130260_() {
		return tags.poll();
	}
}
