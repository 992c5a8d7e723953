package net.valmenix.sirenhead;

import net.valmenix.sirenhead.init.SirenHeadModAttributes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;

/**
 * A random stroll that never runs while the mob has a target. Between strolls it waits
 * STROLLCOOLDOWN ticks, set to a random 200 to 400 when a stroll starts.
 */
public class EnchancedStrollGoal extends RandomStrollGoal {
	public EnchancedStrollGoal(PathfinderMob mob, double speedModifier) {
		super(mob, speedModifier);
	}

	@Override
	public boolean m_8036_() {
		AttributeInstance cooldown = this.f_25725_.m_21051_(SirenHeadModAttributes.STROLLCOOLDOWN.get());
		if (cooldown.m_22115_() > 0) {
			cooldown.m_22100_(cooldown.m_22115_() - 1);
			return false;
		}
		return this.f_25725_.m_5448_() == null && super.m_8036_();
	}

	@Override
	public boolean m_8045_() {
		return this.f_25725_.m_5448_() == null && super.m_8045_();
	}

	@Override
	public void m_8056_() {
		super.m_8056_();
		this.f_25725_.m_21051_(SirenHeadModAttributes.STROLLCOOLDOWN.get()).m_22100_(Mth.m_216271_(RandomSource.m_216327_(), 200, 400));
	}
}
