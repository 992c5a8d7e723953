// Stand-in for Minecraft's RandomStrollGoal: now and then (1 in 120 ticks) walks to a random spot within 10 blocks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
	/** mob */
	protected final PathfinderMob f_25725_;
	private final double speedModifier;
	private Vec3 wanted;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this.f_25725_ = mob;
		this.speedModifier = speedModifier;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if (f_25725_.f_19853_.m_213780_().m_188503_(120) != 0)
			return false;
		wanted = m_7037_();
		return wanted != null;
	}

	/** getPosition */
	protected Vec3 m_7037_() {
		// Never null here: any spot in a 21-by-21 square at the mob's height; Minecraft may find
		// none.
		return new Vec3(f_25725_.m_20185_() + f_25725_.f_19853_.m_213780_().m_188503_(21) - 10, f_25725_.m_20186_(), f_25725_.m_20189_() + f_25725_.f_19853_.m_213780_().m_188503_(21) - 10);
	}

	@Override
	public boolean m_8045_() {
		return !f_25725_.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		f_25725_.m_21573_().m_26519_(wanted.x(), wanted.y(), wanted.z(), speedModifier);
	}

	@Override
	public void m_8041_() {
		f_25725_.m_21573_().m_26573_();
	}
}
