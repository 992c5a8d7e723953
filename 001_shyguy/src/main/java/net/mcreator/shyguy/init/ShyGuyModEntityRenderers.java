/*
 * Runs only on the client. When renderers are registered on the mod event bus, it binds each of
 * the five entity types to its renderer's constructor.
 */
package net.mcreator.shyguy.init;

import net.mcreator.shyguy.client.renderer.ShyGuyAngerRenderer;
import net.mcreator.shyguy.client.renderer.ShyGuyBagRenderer;
import net.mcreator.shyguy.client.renderer.ShyGuyRageRenderer;
import net.mcreator.shyguy.client.renderer.ShyGuyRenderer;
import net.mcreator.shyguy.client.renderer.ShyGuyTriggerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ShyGuyModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() resolves the registered EntityType, so this relies on ShyGuyModEntities.REGISTRY
		// having already filled the entity registry.
		event.registerEntityRenderer(ShyGuyModEntities.SHY_GUY_RAGE.get(), ShyGuyRageRenderer::new);
		event.registerEntityRenderer(ShyGuyModEntities.SHY_GUY.get(), ShyGuyRenderer::new);
		event.registerEntityRenderer(ShyGuyModEntities.SHY_GUY_ANGER.get(), ShyGuyAngerRenderer::new);
		event.registerEntityRenderer(ShyGuyModEntities.SHY_GUY_BAG.get(), ShyGuyBagRenderer::new);
		event.registerEntityRenderer(ShyGuyModEntities.SHY_GUY_TRIGGER.get(), ShyGuyTriggerRenderer::new);
	}
}
