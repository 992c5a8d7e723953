// Stand-in for GeckoLib 3's GeoEntityRenderer: loads the model's files and runs the entity's controllers each frame.
package software.bernie.geckolib3.renderers.geo;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GeoFiles;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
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
		var lengths = GeoFiles.load(model.getModelResource(entity), model.getAnimationResource(entity));
		List<String> playing = new ArrayList<>();
		for (AnimationController<?> controller : entity.getFactory().data().controllers) {
			String clip = controller.process(entity.tickCount, entity.x != entity.xo || entity.z != entity.zo, lengths);
			if (clip != null)
				playing.add(clip);
		}
		return "texture " + checked(m_5478_(entity)) + ", animations " + playing;
	}
}
