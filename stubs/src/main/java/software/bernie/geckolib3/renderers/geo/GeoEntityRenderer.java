// Stand-in for GeckoLib 3's GeoEntityRenderer: loads the model's files and runs the entity's controllers each frame.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GeoFiles;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> {
	private final AnimatedGeoModel<T> model;

	public GeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> model) {
		super(context);
		this.model = model;
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		return model.getTextureResource(entity);
	}

	@Override
	public String render(T entity) {
		// Takes only the entity and returns a String, unlike GeckoLib's render, which also takes
		// pose, buffers and light, draws, and returns nothing.
		return GeoFiles.frame(entity, model.getModelResource(entity), model.getAnimationResource(entity), m_5478_(entity), entity.getFactory().data().controllers);
	}
}
