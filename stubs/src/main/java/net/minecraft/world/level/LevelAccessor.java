// Stand-in for Minecraft's LevelAccessor: what the mods ask of a level.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Declares in one interface methods Minecraft spreads over LevelAccessor's parent interfaces.
 */
public interface LevelAccessor {
	/** getEntitiesOfClass */
	<T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

	/** getMaxLocalRawBrightness */
	int m_46803_(BlockPos pos);

	/** getBlockState */
	BlockState m_8055_(BlockPos pos);

	/** isEmptyBlock */
	boolean m_46859_(BlockPos pos);

	/** canSeeSky */
	boolean m_46861_(BlockPos pos);

	/** getBiome */
	Holder<Biome> m_204166_(BlockPos pos);

	/** getDifficulty */
	Difficulty m_46791_();

	/** getCurrentDifficultyAt */
	DifficultyInstance m_6436_(BlockPos pos);

	/** getRandom */
	RandomSource m_213780_();

	/** addFreshEntity */
	boolean m_7967_(Entity entity);

	/** destroyBlock */
	boolean m_46961_(BlockPos pos, boolean drop);

	/** isClientSide */
	boolean m_5776_();
}
