// Stand-in for GeckoLib 3's AnimationController: asks its predicate each frame; a played-once clip stops after its length.
package software.bernie.geckolib3.core.controller;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.GeoFiles;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> implements GeoFiles.Controller {
	private final String name;
	private final IAnimationPredicate<T> predicate;
	private List<AnimationBuilder.Clip> current;
	private long started;
	private long now;

	public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
		this.name = name;
		this.predicate = predicate;
	}

	public void setAnimation(AnimationBuilder builder) {
		if (builder.clips.equals(current))
			return;
		current = builder.clips;
		started = now;
	}

	/** One frame at tick now, with the clip lengths (ticks) of the animation file; says what plays, or null. */
	@Override
	public String process(long now, boolean moving, Map<String, Double> lengths) {
		this.now = now;
		if (predicate.test(new AnimationEvent<>(moving, this)) == PlayState.STOP) {
			current = null;
			return null;
		}
		if (current == null)
			return null;
		long at = now - started;
		for (AnimationBuilder.Clip clip : current) {
			Double length = lengths.get(clip.name());
			if (length == null)
				throw new IllegalStateException("animation " + clip.name() + " is not in the animation file");
			if (clip.loop().isRepeatingAfterEnd() || at < length)
				return name + " " + clip.name();
			at -= length.longValue();
		}
		return null;
	}

	@FunctionalInterface
	public interface IAnimationPredicate<P extends IAnimatable> {
		PlayState test(AnimationEvent<P> event);
	}
}
