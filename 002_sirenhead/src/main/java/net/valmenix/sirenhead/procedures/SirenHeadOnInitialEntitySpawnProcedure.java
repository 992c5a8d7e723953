/*
 * Rolls per-instance tuning values onto a freshly spawned Siren Head's custom attributes and
 * stores its spawn coordinates in three attributes. On a server level it also spawns a
 * despawn-beacon entity at the given x, y, z. The entity must be a LivingEntity carrying these
 * attributes, because the casts are unchecked.
 */
package net.valmenix.sirenhead.procedures;

import net.valmenix.sirenhead.entity.DespawnBeaconEntity;
import net.valmenix.sirenhead.init.SirenHeadModAttributes;
import net.valmenix.sirenhead.init.SirenHeadModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.ForgeMod;

public class SirenHeadOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		((LivingEntity) entity).m_21051_(SirenHeadModAttributes.DETECTIONRANGE.get())
				.m_22100_(Mth.m_216271_(RandomSource.m_216327_(), 120, 140));
		((LivingEntity) entity).m_21051_(SirenHeadModAttributes.IDLESOUNDDEL.get())
				.m_22100_(Mth.m_216271_(RandomSource.m_216327_(), 500, 800));
		((LivingEntity) entity).m_21051_(SirenHeadModAttributes.IDLEDESPAWN.get())
				.m_22100_(Mth.m_216271_(RandomSource.m_216327_(), 3000, 5000));
		((LivingEntity) entity).m_21051_(SirenHeadModAttributes.ATTACKRANGE.get())
				.m_22100_(Mth.m_216271_(RandomSource.m_216327_(), 40, 60));
		((LivingEntity) entity).m_21051_(SirenHeadModAttributes.XDESCORD.get()).m_22100_(entity.m_20185_());
		((LivingEntity) entity).m_21051_(SirenHeadModAttributes.YDESCORD.get()).m_22100_(entity.m_20186_());
		((LivingEntity) entity).m_21051_(SirenHeadModAttributes.ZDESCORD.get()).m_22100_(entity.m_20189_());
		((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22100_(2);
		// Both rolls must pass, so FAKU is set to 1 for only 0.1 × 0.2 = 2% of spawns; otherwise
		// it keeps its existing value.
		if (Math.random() < 0.1) {
			if (Math.random() < 0.2) {
				((LivingEntity) entity).m_21051_(SirenHeadModAttributes.FAKU.get()).m_22100_(1);
			}
		}
		// Runs on server levels only. The beacon gets a random yaw between 0 and 360 degrees and
		// is initialised as MOB_SUMMONED before being added to the world.
		if (world instanceof ServerLevel _level) {
			Entity entityToSpawn = new DespawnBeaconEntity(SirenHeadModEntities.DESPAWN_BEACON.get(), _level);
			entityToSpawn.m_7678_(x, y, z, world.m_213780_().m_188501_() * 360F, 0);
			if (entityToSpawn instanceof Mob _mobToSpawn)
				_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()),
						MobSpawnType.MOB_SUMMONED, null, null);
			world.m_7967_(entityToSpawn);
		}
	}
}
