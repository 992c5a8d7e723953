// Stand-in for GeckoLib 3's AnimationEvent: what a controller's predicate sees of the entity this frame.
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
	private final boolean moving;
	private final AnimationController<T> controller;

	public AnimationEvent(boolean moving, AnimationController<T> controller) {
		this.moving = moving;
		this.controller = controller;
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
}
