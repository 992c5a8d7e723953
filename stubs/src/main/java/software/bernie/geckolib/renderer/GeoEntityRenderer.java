// Stand-in for GeckoLib 4's GeoEntityRenderer: loads the model's files and runs the entity's controllers each frame.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;
import net.minecraft.client.renderer.entity.GeoFiles;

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

	@Override
	public String render(T entity) {
		var lengths = GeoFiles.load(model.getModelResource(entity), model.getAnimationResource(entity));
		List<String> playing = new ArrayList<>();
		for (AnimationController<?> controller : entity.getAnimatableInstanceCache().controllers().controllers) {
			String clip = controller.process(entity.tickCount, entity.x != entity.xo || entity.z != entity.zo, lengths);
			if (clip != null)
				playing.add(clip);
		}
		return "texture " + checked(m_5478_(entity)) + ", animations " + playing;
	}
}
