/*
 * Called with two entities and a position. It passes the RAGE effect to m_21195_ on entity, plays
 * the kill sound at (x,y,z), stops the scream sound for every player and removes sourceentity.
 * After a delay of 2 it spawns a ShyGuyEntity at (x,y,z) if no Shy Guy variant is found in the
 * 9999 box. The queued task keeps the captured world, position and sourceentity, whose yaw sets
 * the new entity's facing.
 */
package net.mcreator.shyguy.procedures;

import net.mcreator.shyguy.ShyGuyMod;
import net.mcreator.shyguy.entity.ShyGuyAngerEntity;
import net.mcreator.shyguy.entity.ShyGuyBagEntity;
import net.mcreator.shyguy.entity.ShyGuyEntity;
import net.mcreator.shyguy.entity.ShyGuyRageEntity;
import net.mcreator.shyguy.entity.ShyGuyTriggerEntity;
import net.mcreator.shyguy.init.ShyGuyModEntities;
import net.mcreator.shyguy.init.ShyGuyModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class ShyGuyRageThisEntityKillsAnotherOneProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Both entities are needed, since sourceentity is removed and its yaw is read later, so a
		// null in either one stops the whole procedure.
		if (entity == null || sourceentity == null)
			return;
		if (entity instanceof LivingEntity _livEnt)
			_livEnt.m_21195_(ShyGuyModMobEffects.RAGE.get());
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("shy_guy:entity.shy_guy.kill")), SoundSource.HOSTILE, 1, 1);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("shy_guy:entity.shy_guy.kill")), SoundSource.HOSTILE, 1, 1, false);
			}
		}
		// The stopsound command runs from a source at (x,y,z) with permission level 4. It targets
		// all players (@a) and only the hostile sound category, so other sounds keep playing.
		if (world instanceof ServerLevel _level) {
			_level.m_7654_().m_129892_()
					.m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
									.m_81324_(),
							("/stopsound @a hostile shy_guy:entity.shy_guy.scream"));
		}
		if (!sourceentity.m_9236_().m_5776_())
			sourceentity.m_146870_();
		// Respawn a calm Shy Guy if no variant is left
		ShyGuyMod.queueServerWork(2, () -> {
			// All five searches must come back empty; a single entity of any variant in the box
			// blocks the respawn.
			if (world.m_6443_(ShyGuyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()
					&& world.m_6443_(ShyGuyAngerEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()
					&& world.m_6443_(ShyGuyBagEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()
					&& world.m_6443_(ShyGuyTriggerEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()
					&& world.m_6443_(ShyGuyRageEntity.class, AABB.m_165882_(new Vec3(x, y, z), 9999, 9999, 9999), e -> true).isEmpty()) {
				if (world instanceof ServerLevel _level) {
					// The new entity is placed at (x,y,z) rather than at sourceentity's position,
					// takes sourceentity's yaw through the three setters and starts with zero
					// motion.
					Entity entityToSpawn = ShyGuyModEntities.SHY_GUY.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_146922_(sourceentity.m_146908_());
						entityToSpawn.m_5618_(sourceentity.m_146908_());
						entityToSpawn.m_5616_(sourceentity.m_146908_());
						entityToSpawn.m_20334_(0, 0, 0);
					}
				}
			}
		});
	}
}
