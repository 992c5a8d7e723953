// Stand-in for GeckoLib 4's AnimationController: asks its handler each frame; a played-once clip stops after its length.
package software.bernie.geckolib.core.animation;

import java.util.Map;

import net.minecraft.client.renderer.entity.GeoFiles;

import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T> implements GeoFiles.Controller {
	private final String name;
	private final AnimationStateHandler<T> handler;
	private RawAnimation current;
	private State state = State.STOPPED;
	private long started;
	private long now;
	private boolean reset;

	/**
	 * Transition ticks and the animatable are ignored here, so clips switch without GeckoLib's
	 * blending.
	 */
	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.name = name;
		this.handler = handler;
	}

	public State getAnimationState() {
		return state;
	}

	public void setAnimation(RawAnimation animation) {
		// A null animation throws here; GeckoLib stops the controller instead.
		if (animation.equals(current) && !reset)
			return;
		current = animation;
		reset = false;
		state = State.RUNNING;
		started = now;
	}

	public void forceAnimationReset() {
		reset = true;
	}

	/** One frame at tick now, with the clip lengths (ticks) of the animation file; says what plays, or null. */
	@Override
	public String process(long now, boolean moving, Map<String, Double> lengths) {
		this.now = now;
		AnimationState<T> event = new AnimationState<>(moving);
		event.controller = this;
		if (handler.handle(event) == PlayState.STOP) {
			state = State.STOPPED;
			current = null;
			return null;
		}
		if (current == null || state == State.STOPPED)
			return null;
		long at = now - started;
		for (RawAnimation.Stage stage : current.stages) {
			Double length = lengths.get(stage.name());
			if (length == null)
				throw new IllegalStateException("animation " + stage.name() + " is not in the animation file");
			if (stage.loop() || at < length)
				return name + " " + stage.name();
			at -= length.longValue();
		}
		state = State.STOPPED;
		return null;
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A> {
		PlayState handle(AnimationState<A> state);
	}

	public enum State {
		RUNNING, STOPPED
	}
}
