/*
 * Draws ShyGuyRageEntity through GeckoLib's GeoEntityRenderer, giving it a new ShyGuyRageModel
 * that supplies the geometry, animation and texture resources.
 */
package net.mcreator.shyguy.client.renderer;

import net.mcreator.shyguy.entity.ShyGuyRageEntity;
import net.mcreator.shyguy.entity.model.ShyGuyRageModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShyGuyRageRenderer extends GeoEntityRenderer<ShyGuyRageEntity> {
	public ShyGuyRageRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ShyGuyRageModel());
	}
}
