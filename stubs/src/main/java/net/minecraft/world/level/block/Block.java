// Stand-in for Minecraft's Block: whether it collides and occludes, its light and its tags.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public final ResourceLocation id;
	public final boolean collides;
	public final boolean occludes;
	public final int light;
	public final Set<TagKey<Block>> tags;
	/**
	 * Each block has just one state here, where Minecraft's block properties can give many states.
	 */
	private final BlockState state = new BlockState(this);

	public Block(String id, boolean collides, boolean occludes, int light, String... tags) {
		this.id = new ResourceLocation(id);
		this.collides = collides;
		this.occludes = occludes;
		this.light = light;
		this.tags = Set.of(java.util.Arrays.stream(tags).map(t -> BlockTags.create(new ResourceLocation(t))).toArray(TagKey[]::new));
	}

	public BlockState defaultBlockState() {
		return state;
	}
}
