// Stand-in for Minecraft's BlockHitResult: the block a ray reached, or the block at its end when it missed.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
	private final BlockPos pos;
	public final boolean miss;

	public BlockHitResult(Vec3 location, BlockPos pos, boolean miss) {
		super(location);
		this.pos = pos;
		this.miss = miss;
	}

	/** getBlockPos */
	public BlockPos m_82425_() {
		return pos;
	}
}
