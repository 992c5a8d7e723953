package net.valmenix.sirenhead;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.BodyRotationControl;

/**
 * The Siren Head's body control: each tick the body faces where the head faces.
 */
public class Rotationfix extends BodyRotationControl {
	private final Mob mob;

	public Rotationfix(Mob mob) {
		super(mob);
		this.mob = mob;
	}

	@Override
	public void m_8121_() {
		this.mob.m_5618_(this.mob.m_6080_());
	}
}
