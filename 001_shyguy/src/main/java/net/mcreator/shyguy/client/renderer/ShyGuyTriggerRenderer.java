/*
 * Draws ShyGuyTriggerEntity through GeckoLib's GeoEntityRenderer, giving it a new
 * ShyGuyTriggerModel, which builds its texture path from the entity's getTexture value.
 */
package net.mcreator.shyguy.client.renderer;

import net.mcreator.shyguy.entity.ShyGuyTriggerEntity;
import net.mcreator.shyguy.entity.model.ShyGuyTriggerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShyGuyTriggerRenderer extends GeoEntityRenderer<ShyGuyTriggerEntity> {
	public ShyGuyTriggerRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ShyGuyTriggerModel());
	}
}
