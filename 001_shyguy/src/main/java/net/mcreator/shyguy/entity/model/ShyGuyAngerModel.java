/*
 * Points GeckoLib at the shared scp-096 animation and geometry files for the anger entity, and
 * picks the texture separately for each entity instance.
 */
package net.mcreator.shyguy.entity.model;

import net.mcreator.shyguy.entity.ShyGuyAngerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShyGuyAngerModel extends GeoModel<ShyGuyAngerEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShyGuyAngerEntity entity) {
		return new ResourceLocation("shy_guy", "animations/scp-096.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShyGuyAngerEntity entity) {
		return new ResourceLocation("shy_guy", "geo/scp-096.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShyGuyAngerEntity entity) {
		// The entity's getTexture() value becomes the file name, so "skin" resolves to
		// shy_guy:textures/entities/skin.png.
		return new ResourceLocation("shy_guy", "textures/entities/" + entity.getTexture() + ".png");
	}
}
