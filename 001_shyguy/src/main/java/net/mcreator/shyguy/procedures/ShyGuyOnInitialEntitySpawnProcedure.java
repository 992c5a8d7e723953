/*
 * Decides whether a newly spawned Shy Guy may stay, and announces it if it does. Nothing happens
 * while any player is inside the 20-sized box around the spawn point. Otherwise the entity is
 * removed when another variant exists in the 9999 box or when the spot is lit. The spawn sound
 * plays only if the entity survived both checks. The five variant classes are searched separately
 * because each search matches only one class.
 */
package net.mcreator.shyguy.procedures;

import net.mcreator.shyguy.entity.ShyGuyAngerEntity;
import net.mcreator.shyguy.entity.ShyGuyBagEntity;
import net.mcreator.shyguy.entity.ShyGuyEntity;
import net.mcreator.shyguy.entity.ShyGuyRageEntity;
import net.mcreator.shyguy.entity.ShyGuyTriggerEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class ShyGuyOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The list of players in the box must be empty for any of the checks below to run; with a
		// player nearby, the spawn is left as it is.
		if (world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 20, 20, 20), e -> true).isEmpty()) {
			// Remove this one if any Shy Guy variant is already in range
			if (!world.m_6443_(ShyGuyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()
					|| !world.m_6443_(ShyGuyAngerEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()
					|| !world.m_6443_(ShyGuyBagEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()
					|| !world.m_6443_(ShyGuyTriggerEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()
					|| !world.m_6443_(ShyGuyRageEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
			// Remove it in lit places or on light-emitting blocks
			if (world.m_46803_(BlockPos.m_274561_(x, y, z)) > 4
					|| (world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).getLightEmission(world, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())) > 0)) {
				// The light level is read at (x,y,z), but the light-emission test uses the
				// entity's own block position. Either value above its limit (4 for light, 0 for
				// emission) removes the entity.
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
			// These are the same five searches as the removal check above, but negated. So the
			// spawn sound plays only when none of the five classes is found in the 9999 box and
			// the light check has not removed the entity.
			if (!entity.m_213877_() && world.m_6443_(ShyGuyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()
					&& world.m_6443_(ShyGuyAngerEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()
					&& world.m_6443_(ShyGuyBagEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()
					&& world.m_6443_(ShyGuyTriggerEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()
					&& world.m_6443_(ShyGuyRageEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()) {
				// If world is not a Level, no sound plays. Both branches below play the same sound
				// at (x,y,z) with volume 3.8 and pitch 1.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("shy_guy:entity.shy_guy.spawn")), SoundSource.HOSTILE, 3.8f, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("shy_guy:entity.shy_guy.spawn")), SoundSource.HOSTILE, 3.8f, 1, false);
					}
				}
			}
		}
	}
}
