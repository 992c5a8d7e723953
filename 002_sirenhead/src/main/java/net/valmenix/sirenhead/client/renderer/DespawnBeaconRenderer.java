/*
 * Renders the despawn beacon through the plain base entity renderer and adds no model. Its only
 * addition is one fixed texture path, the same for every beacon.
 */
package net.valmenix.sirenhead.client.renderer;

import net.valmenix.sirenhead.entity.DespawnBeaconEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DespawnBeaconRenderer extends EntityRenderer<DespawnBeaconEntity> {
	public DespawnBeaconRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation m_5478_(DespawnBeaconEntity entity) {
		return new ResourceLocation("siren_head:textures/entities/despawnbeacon.png");
	}
}
