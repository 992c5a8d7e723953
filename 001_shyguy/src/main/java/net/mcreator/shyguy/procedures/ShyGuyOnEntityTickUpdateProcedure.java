/*
 * Applies effects to a living entity and queues its removal after a delay of 650. Each call queues
 * one more removal task, so repeated calls stack up pending removals, and the earliest one ends
 * the entity.
 */
package net.mcreator.shyguy.procedures;

import net.mcreator.shyguy.ShyGuyMod;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class ShyGuyOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_()) {
			livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 60, 100, false, false));
		}
		entity.m_8127_();
		ShyGuyMod.queueServerWork(650, () -> {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		});
		// The long effect is added only when it is absent, so repeated calls do not reset its
		// 100000 duration.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19605_))) {
			if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_()) {
				livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100000, 10, false, false));
			}
		}
	}
}
