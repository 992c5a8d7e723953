// Stand-in for GeckoLib 4's AnimatableInstanceCache: the entity's controllers, registered at its first render.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
	private final GeoEntity animatable;
	private AnimatableManager.ControllerRegistrar controllers;

	public AnimatableInstanceCache(GeoEntity animatable) {
		this.animatable = animatable;
	}

	public AnimatableManager.ControllerRegistrar controllers() {
		if (controllers == null) {
			controllers = new AnimatableManager.ControllerRegistrar();
			animatable.registerControllers(controllers);
		}
		return controllers;
	}
}
