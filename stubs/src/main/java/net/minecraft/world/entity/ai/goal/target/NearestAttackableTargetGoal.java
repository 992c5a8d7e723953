// Stand-in for Minecraft's NearestAttackableTargetGoal: now and then (1 in 10 ticks) targets the nearest attackable one of a class.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	private final Class<T> targetType;
	private LivingEntity found;

	/**
	 * mustSee and mustReach are ignored; Minecraft needs line of sight when mustSee is set.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		super(mob);
		this.targetType = targetType;
	}

	@Override
	public boolean m_8036_() {
		if (mob.f_19853_.m_213780_().m_188503_(10) != 0)
			return false;
		double range = mob.m_21133_(Attributes.f_22277_);
		found = mob.f_19853_.m_6443_(targetType, mob.m_20191_().m_82400_(range), this::canAttack).stream().min(Comparator.comparingDouble(t -> mob.m_20270_(t))).orElse(null);
		return found != null;
	}

	@Override
	public void m_8056_() {
		mob.m_6710_(found);
	}
}
