/*
 * Draws ShyGuyBagEntity through GeckoLib's GeoEntityRenderer, giving it a new ShyGuyBagModel that
 * supplies the geometry, animation and texture resources.
 */
package net.mcreator.shyguy.client.renderer;

import net.mcreator.shyguy.entity.ShyGuyBagEntity;
import net.mcreator.shyguy.entity.model.ShyGuyBagModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShyGuyBagRenderer extends GeoEntityRenderer<ShyGuyBagEntity> {
	public ShyGuyBagRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ShyGuyBagModel());
	}
}
