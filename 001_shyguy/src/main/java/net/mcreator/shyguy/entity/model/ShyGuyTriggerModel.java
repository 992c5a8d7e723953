package net.mcreator.shyguy.entity.model;

import net.mcreator.shyguy.entity.ShyGuyTriggerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * The trigger uses the same animation and geometry as the other variants. Its look is set only by
 * getTexture().
 */
public class ShyGuyTriggerModel extends GeoModel<ShyGuyTriggerEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShyGuyTriggerEntity entity) {
		return new ResourceLocation("shy_guy", "animations/scp-096.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShyGuyTriggerEntity entity) {
		return new ResourceLocation("shy_guy", "geo/scp-096.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShyGuyTriggerEntity entity) {
		// getTexture() supplies the file stem. For example, "x" becomes
		// shy_guy:textures/entities/x.png under the shy_guy namespace.
		return new ResourceLocation("shy_guy", "textures/entities/" + entity.getTexture() + ".png");
	}
}
