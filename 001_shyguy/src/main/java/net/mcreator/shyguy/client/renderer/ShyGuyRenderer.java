/*
 * Draws ShyGuyEntity through GeckoLib's GeoEntityRenderer, giving it a new ShyGuyModel that
 * supplies the geometry, animation and texture resources.
 */
package net.mcreator.shyguy.client.renderer;

import net.mcreator.shyguy.entity.ShyGuyEntity;
import net.mcreator.shyguy.entity.model.ShyGuyModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShyGuyRenderer extends GeoEntityRenderer<ShyGuyEntity> {
	public ShyGuyRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ShyGuyModel());
	}
}
