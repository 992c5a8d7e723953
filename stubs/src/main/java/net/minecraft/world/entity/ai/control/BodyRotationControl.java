// Stand-in for Minecraft's BodyRotationControl: the body turns to the mob's facing.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class BodyRotationControl {
	private final Mob mob;

	public BodyRotationControl(Mob mob) {
		this.mob = mob;
	}

	/** clientTick */
	public void m_8121_() {
		mob.m_5618_(mob.m_146908_());
	}
}
