// Stand-in for Minecraft's BlockState: one state per block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	/** getBlock */
	public Block m_60734_() {
		return block;
	}

	/** is(TagKey) */
	public boolean m_204336_(TagKey<Block> tag) {
		return block.tags.contains(tag);
	}

	/** canOcclude */
	public boolean m_60815_() {
		return block.occludes;
	}

	public boolean isAir() {
		// Matches by path alone, so any namespace's air counts; Minecraft checks the block itself.
		return block.id.getPath().equals("air");
	}

	public int getLightEmission(LevelAccessor level, BlockPos pos) {
		return block.light;
	}
}
