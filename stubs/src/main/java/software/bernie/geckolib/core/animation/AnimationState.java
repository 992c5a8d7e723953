// Stand-in for GeckoLib 4's AnimationState: what a controller's handler sees of the entity this frame.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T> {
	private final boolean moving;
	AnimationController<T> controller;

	public AnimationState(boolean moving) {
		this.moving = moving;
	}

	public boolean isMoving() {
		return moving;
	}

	public float getLimbSwingAmount() {
		return moving ? 0.5F : 0;
	}

	public AnimationController<T> getController() {
		return controller;
	}

	public PlayState setAndContinue(RawAnimation animation) {
		controller.setAnimation(animation);
		return PlayState.CONTINUE;
	}
}
