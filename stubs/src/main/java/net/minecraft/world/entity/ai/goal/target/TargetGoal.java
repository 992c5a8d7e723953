// Stand-in for Minecraft's TargetGoal: keeps the target while it lives, is attackable and within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;

	protected TargetGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	protected boolean canAttack(LivingEntity target) {
		// Allies are not excluded here, unlike Minecraft's targeting checks.
		return target != null && target != mob && target.m_6084_() && !(target instanceof Player player && player.isCreativeOrSpectator())
				&& mob.m_20270_(target) <= mob.m_21133_(Attributes.f_22277_);
	}

	@Override
	public boolean m_8045_() {
		return canAttack(mob.m_5448_());
	}

	@Override
	public void m_8041_() {
		mob.m_6710_(null);
	}
}
