/*
 * Points GeckoLib at the shared scp-096 animation and geometry files for the bag entity, and picks
 * the texture separately for each entity instance.
 */
package net.mcreator.shyguy.entity.model;

import net.mcreator.shyguy.entity.ShyGuyBagEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShyGuyBagModel extends GeoModel<ShyGuyBagEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShyGuyBagEntity entity) {
		return new ResourceLocation("shy_guy", "animations/scp-096.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShyGuyBagEntity entity) {
		return new ResourceLocation("shy_guy", "geo/scp-096.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShyGuyBagEntity entity) {
		// The entity's getTexture() value becomes the file name, so "skin" resolves to
		// shy_guy:textures/entities/skin.png.
		return new ResourceLocation("shy_guy", "textures/entities/" + entity.getTexture() + ".png");
	}
}
