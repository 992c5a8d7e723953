/*
 * Discards the sonic-boom projectile on block impact, skipping client-side levels and null input.
 */
package net.valmenix.sirenhead.procedures;

import net.minecraft.world.entity.Entity;

public class SonicboomProjectileHitsBlockProcedure {
	public static void execute(Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		if (!immediatesourceentity.f_19853_.m_5776_())
			immediatesourceentity.m_146870_();
	}
}
