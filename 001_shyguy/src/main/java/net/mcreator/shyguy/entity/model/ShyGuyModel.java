/*
 * Points GeckoLib at the shared scp-096 animation and geometry files for the plain shy guy entity,
 * and picks the texture per instance.
 */
package net.mcreator.shyguy.entity.model;

import net.mcreator.shyguy.entity.ShyGuyEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShyGuyModel extends GeoModel<ShyGuyEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShyGuyEntity entity) {
		return new ResourceLocation("shy_guy", "animations/scp-096.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShyGuyEntity entity) {
		return new ResourceLocation("shy_guy", "geo/scp-096.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShyGuyEntity entity) {
		// The entity's getTexture() value becomes the file name, so "skin" resolves to
		// shy_guy:textures/entities/skin.png.
		return new ResourceLocation("shy_guy", "textures/entities/" + entity.getTexture() + ".png");
	}
}
