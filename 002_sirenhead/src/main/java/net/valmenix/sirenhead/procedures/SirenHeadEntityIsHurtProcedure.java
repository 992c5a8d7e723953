package net.valmenix.sirenhead.procedures;

import net.valmenix.sirenhead.entity.SirenHeadEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

public class SirenHeadEntityIsHurtProcedure {
	/**
	 * A living attacker that is not itself a Siren Head becomes the hurt Siren Head's target.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity instanceof Mob _entity && sourceentity instanceof LivingEntity _ent && !(sourceentity instanceof SirenHeadEntity))
			_entity.m_6710_(_ent);
	}
}
