// Stand-in for Minecraft's BlockTags (Forge's create).
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static TagKey<Block> create(ResourceLocation name) {
		return new TagKey<>(ResourceKey.create("minecraft:block"), name);
	}
}
