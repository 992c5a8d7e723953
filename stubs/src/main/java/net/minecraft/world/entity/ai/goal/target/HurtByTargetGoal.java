// Stand-in for Minecraft's HurtByTargetGoal: targets the last living entity that hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
	private LivingEntity handled;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob);
	}

	@Override
	public boolean m_8036_() {
		return mob.lastHurtByMob != handled && canAttack(mob.lastHurtByMob);
	}

	@Override
	public void m_8056_() {
		handled = mob.lastHurtByMob;
		mob.m_6710_(handled);
	}
}
