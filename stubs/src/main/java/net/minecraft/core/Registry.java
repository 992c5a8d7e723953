// Stand-in for Minecraft 1.19.2's Registry, for its registry keys.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public interface Registry<T> {
	/** BIOME_REGISTRY */
	ResourceKey<Registry<Biome>> f_122885_ = ResourceKey.create("minecraft:worldgen/biome");
}
