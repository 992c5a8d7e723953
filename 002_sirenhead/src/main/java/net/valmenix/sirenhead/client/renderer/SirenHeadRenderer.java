/*
 * Draws the Siren Head with GeckoLib's geo entity renderer, which takes its geometry, texture and
 * animations from the SirenHeadModel built for this renderer.
 */
package net.valmenix.sirenhead.client.renderer;

import net.valmenix.sirenhead.entity.SirenHeadEntity;
import net.valmenix.sirenhead.entity.model.SirenHeadModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class SirenHeadRenderer extends GeoEntityRenderer<SirenHeadEntity> {
	public SirenHeadRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new SirenHeadModel());
	}
}
