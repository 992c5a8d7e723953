// Stand-in for GeckoLib 4's RawAnimation: clips in order, each looped or played once.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public class RawAnimation {
	/**
	 * Keeps only a loop flag, not GeckoLib's loop type or added wait ticks.
	 */
	public record Stage(String name, boolean loop) {
	}

	public final List<Stage> stages = new ArrayList<>();

	public static RawAnimation begin() {
		return new RawAnimation();
	}

	public RawAnimation thenLoop(String name) {
		stages.add(new Stage(name, true));
		return this;
	}

	public RawAnimation thenPlay(String name) {
		stages.add(new Stage(name, false));
		return this;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RawAnimation r && r.stages.equals(stages);
	}

	@Override
	public int hashCode() {
		return stages.hashCode();
	}
}
