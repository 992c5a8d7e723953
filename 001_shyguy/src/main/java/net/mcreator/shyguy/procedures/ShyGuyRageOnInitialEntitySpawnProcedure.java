/*
 * Runs when the angered Shy Guy appears. It sets the anger animation, plays the rage and trigger
 * sounds, applies a long effect after a short delay, and after a delay of 620 swaps itself for a
 * ShyGuyRageEntity. Steps share state only through the captured entity and world.
 */
package net.mcreator.shyguy.procedures;

import net.mcreator.shyguy.ShyGuyMod;
import net.mcreator.shyguy.entity.ShyGuyAngerEntity;
import net.mcreator.shyguy.init.ShyGuyModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class ShyGuyRageOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The animation string is applied only when entity is a ShyGuyAngerEntity; for other
		// entity types these lines do nothing. It is set five times here and four more times
		// through the queued tasks below.
		if (entity instanceof ShyGuyAngerEntity animatable)
			animatable.setAnimation("animation.SCP-096.anger");
		if (entity instanceof ShyGuyAngerEntity animatable)
			animatable.setAnimation("animation.SCP-096.anger");
		if (entity instanceof ShyGuyAngerEntity animatable)
			animatable.setAnimation("animation.SCP-096.anger");
		if (entity instanceof ShyGuyAngerEntity animatable)
			animatable.setAnimation("animation.SCP-096.anger");
		if (entity instanceof ShyGuyAngerEntity animatable)
			animatable.setAnimation("animation.SCP-096.anger");
		// Each nested task is queued only when its outer task runs, so the four later animation
		// sets happen one after another, each a delay of 1 after the previous one, not all
		// together.
		ShyGuyMod.queueServerWork(1, () -> {
			if (entity instanceof ShyGuyAngerEntity animatable)
				animatable.setAnimation("animation.SCP-096.anger");
			ShyGuyMod.queueServerWork(1, () -> {
				if (entity instanceof ShyGuyAngerEntity animatable)
					animatable.setAnimation("animation.SCP-096.anger");
				ShyGuyMod.queueServerWork(1, () -> {
					if (entity instanceof ShyGuyAngerEntity animatable)
						animatable.setAnimation("animation.SCP-096.anger");
					ShyGuyMod.queueServerWork(1, () -> {
						if (entity instanceof ShyGuyAngerEntity animatable)
							animatable.setAnimation("animation.SCP-096.anger");
					});
				});
			});
			if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_()) {
				livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 10000000, 10, false, false));
			}
		});
		// The rage and trigger sounds are both played at (x,y,z) with volume 2.5 and pitch 1; with
		// a non-Level world, neither plays.
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("shy_guy:entity.shy_guy.rage")), SoundSource.HOSTILE, 2.5f, 1);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("shy_guy:entity.shy_guy.rage")), SoundSource.HOSTILE, 2.5f, 1, false);
			}
		}
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("shy_guy:entity.shy_guy.trigger")), SoundSource.HOSTILE, 2.5f, 1);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("shy_guy:entity.shy_guy.trigger")), SoundSource.HOSTILE, 2.5f, 1, false);
			}
		}
		// After the anger phase, replace this entity with the raging one
		ShyGuyMod.queueServerWork(620, () -> {
			// The replacement is spawned only when this check passes and world is a ServerLevel.
			// It goes at the old entity's block position, gets its m_146908_ value through all
			// three setters, and has its motion set to 0, 0, 0.
			if (entity.m_6084_()) {
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = ShyGuyModEntities.SHY_GUY_RAGE.get().m_262496_(_level, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_146922_(entity.m_146908_());
						entityToSpawn.m_5618_(entity.m_146908_());
						entityToSpawn.m_5616_(entity.m_146908_());
						entityToSpawn.m_20334_(0, 0, 0);
					}
				}
			}
			// This removal sits outside the spawn checks, so the old entity is removed even when
			// no replacement was made.
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		});
	}
}
