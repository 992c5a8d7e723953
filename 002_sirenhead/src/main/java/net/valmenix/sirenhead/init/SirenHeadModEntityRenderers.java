/*
 * Binds a renderer factory to each of the three entity types, on the client only, so these
 * renderer classes never load on a dedicated server. Each get() requires the types to be
 * registered already.
 */
package net.valmenix.sirenhead.init;

import net.valmenix.sirenhead.client.renderer.DespawnBeaconRenderer;
import net.valmenix.sirenhead.client.renderer.SirenHeadRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SirenHeadModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(SirenHeadModEntities.DESPAWN_BEACON.get(), DespawnBeaconRenderer::new);
		// The projectile uses the vanilla ThrownItemRenderer, which draws the entity as a flat
		// item sprite.
		event.registerEntityRenderer(SirenHeadModEntities.SONICBOOM.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(SirenHeadModEntities.SIREN_HEAD.get(), SirenHeadRenderer::new);
	}
}
