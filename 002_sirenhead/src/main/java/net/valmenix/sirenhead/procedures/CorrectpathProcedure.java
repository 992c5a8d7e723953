/*
 * Reacts to target changes: when a Siren Head picks a target while the check used by the existing
 * comment passes, it sometimes re-paths straight to that target or one block beside it. The Forge
 * event handler feeds the event's original target and the entity changing target into a private
 * worker, which a public overload also reaches with no event. The choice comes only from nested
 * Math.random() calls.
 */
package net.valmenix.sirenhead.procedures;

import javax.annotation.Nullable;

import net.valmenix.sirenhead.entity.SirenHeadEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CorrectpathProcedure {
	@SubscribeEvent
	public static void onEntitySetsAttackTarget(LivingChangeTargetEvent event) {
		// The target becomes entity and the mob changing target becomes sourceentity, so the
		// steering below moves the Siren Head toward what it is about to target.
		execute(event, event.getOriginalTarget(), event.getEntity());
	}

	/**
	 * Entry for callers that have no event; the worker never reads the event, so null is harmless
	 * here.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// occasionally steer a sprinting Siren Head onto or right beside its target
		if (sourceentity instanceof SirenHeadEntity && sourceentity.m_20142_()) {
			// Only 10% of target changes steer at all; the rest leave the current path untouched.
			if (Math.random() < 0.1) {
				// Splits evenly between the x-axis branch and the z-axis branch; overall odds are
				// exact spot 2.5%, x+1 1.25%, x−1 1.25%, z−1 2.5%, z+1 2.5%.
				if (Math.random() < 0.5) {
					if (Math.random() < 0.5) {
						if (sourceentity instanceof Mob _entity)
							_entity.m_21573_().m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1);
					} else {
						// Reached only when the exact-spot roll fails, so each x offset is half as
						// likely as the exact spot.
						if (Math.random() < 0.5) {
							if (sourceentity instanceof Mob _entity)
								_entity.m_21573_().m_26519_((entity.m_20185_() + 1), entity.m_20186_(), entity.m_20189_(), 1);
						} else {
							if (sourceentity instanceof Mob _entity)
								_entity.m_21573_().m_26519_((entity.m_20185_() - 1), entity.m_20186_(), entity.m_20189_(), 1);
						}
					}
				} else {
					// Only z offsets are used here, never the exact spot, so each of the two z
					// offsets gets 2.5%.
					if (Math.random() < 0.5) {
						if (sourceentity instanceof Mob _entity)
							_entity.m_21573_().m_26519_(entity.m_20185_(), entity.m_20186_(), (entity.m_20189_() - 1), 1);
					} else {
						if (sourceentity instanceof Mob _entity)
							_entity.m_21573_().m_26519_(entity.m_20185_(), entity.m_20186_(), (entity.m_20189_() + 1), 1);
					}
				}
			}
		}
	}
}
