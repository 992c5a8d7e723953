/*
 * On every living-entity tick, takes any animation name synced to one of the five shy guy entity
 * types and moves it into that entity's animationprocedure field. It then clears the synced value,
 * so each request is taken only once.
 */
package net.mcreator.shyguy.init;

import net.mcreator.shyguy.entity.ShyGuyAngerEntity;
import net.mcreator.shyguy.entity.ShyGuyBagEntity;
import net.mcreator.shyguy.entity.ShyGuyEntity;
import net.mcreator.shyguy.entity.ShyGuyRageEntity;
import net.mcreator.shyguy.entity.ShyGuyTriggerEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof ShyGuyRageEntity rage) {
				String animation = rage.getSyncedAnimation();
				// "undefined" marks that nothing is pending. A real name is copied to
				// animationprocedure after the synced value is reset, so the next tick sees
				// "undefined" and leaves animationprocedure unchanged until a new name arrives.
				if (!animation.equals("undefined")) {
					rage.setAnimation("undefined");
					rage.animationprocedure = animation;
				}
			}
			// The remaining blocks repeat the same take-once step, each for its own entity class.
			if (event.getEntity() instanceof ShyGuyEntity shyGuy) {
				String animation = shyGuy.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					shyGuy.setAnimation("undefined");
					shyGuy.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ShyGuyAngerEntity anger) {
				String animation = anger.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					anger.setAnimation("undefined");
					anger.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ShyGuyBagEntity bag) {
				String animation = bag.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					bag.setAnimation("undefined");
					bag.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ShyGuyTriggerEntity trigger) {
				String animation = trigger.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					trigger.setAnimation("undefined");
					trigger.animationprocedure = animation;
				}
			}
		}
	}
}
