// Stand-in for GeckoLib 3's AnimationBuilder: clips in order with their loop types.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
	public record Clip(String name, ILoopType loop) {
	}

	public final List<Clip> clips = new ArrayList<>();

	public AnimationBuilder addAnimation(String name, ILoopType loop) {
		clips.add(new Clip(name, loop));
		return this;
	}
}
