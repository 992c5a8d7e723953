/*
 * Supplies GeckoLib with the three resource paths for drawing SirenHeadEntity: fixed animation and
 * geometry files, plus a texture chosen for each entity.
 */
package net.valmenix.sirenhead.entity.model;

import net.valmenix.sirenhead.entity.SirenHeadEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SirenHeadModel extends AnimatedGeoModel<SirenHeadEntity> {
	@Override
	public ResourceLocation getAnimationResource(SirenHeadEntity entity) {
		return new ResourceLocation("siren_head", "animations/sirenhead.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SirenHeadEntity entity) {
		return new ResourceLocation("siren_head", "geo/sirenhead.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SirenHeadEntity entity) {
		// The file name comes from entity.getTexture(), so a value of abc resolves to
		// siren_head:textures/entities/abc.png.
		return new ResourceLocation("siren_head", "textures/entities/" + entity.getTexture() + ".png");
	}

}
