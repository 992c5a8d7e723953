// Stand-in for GeckoLib 4's GeoEntityRenderer: loads the model's files and runs the entity's controllers each frame.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GeoFiles;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
	private final GeoModel<T> model;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		return model.getTextureResource(entity);
	}

	/**
	 * Returns a String here, while GeckoLib's render draws into a buffer and returns nothing.
	 */
	@Override
	public String render(T entity) {
		return GeoFiles.frame(entity, model.getModelResource(entity), model.getAnimationResource(entity), m_5478_(entity), entity.getAnimatableInstanceCache().controllers().controllers);
	}
}
