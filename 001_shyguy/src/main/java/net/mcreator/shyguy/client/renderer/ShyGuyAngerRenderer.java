/*
 * Draws ShyGuyAngerEntity through GeckoLib's GeoEntityRenderer, giving it a new ShyGuyAngerModel
 * that supplies the geometry, animation and texture resources.
 */
package net.mcreator.shyguy.client.renderer;

import net.mcreator.shyguy.entity.ShyGuyAngerEntity;
import net.mcreator.shyguy.entity.model.ShyGuyAngerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShyGuyAngerRenderer extends GeoEntityRenderer<ShyGuyAngerEntity> {
	public ShyGuyAngerRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ShyGuyAngerModel());
	}
}
