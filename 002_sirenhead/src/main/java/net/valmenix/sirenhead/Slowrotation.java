package net.valmenix.sirenhead;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

/**
 * The Siren Head's move control: it turns toward where it wants to go by at most 10 degrees a
 * tick, so it swings round slowly.
 */
public class Slowrotation extends MoveControl {
	public Slowrotation(Mob mob) {
		super(mob);
	}

	@Override
	public void m_8126_() {
		if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
			this.f_24981_ = MoveControl.Operation.WAIT;
			double dx = this.f_24975_ - this.f_24974_.m_20185_();
			double dz = this.f_24977_ - this.f_24974_.m_20189_();
			if (dx * dx + dz * dz < 2.5E-7) {
				this.f_24974_.m_7910_(0);
				return;
			}
			float yaw = (float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F;
			this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), yaw, 10.0F));
			this.f_24974_.m_7910_((float) (this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_)));
		} else {
			this.f_24974_.m_7910_(0);
		}
	}
}
