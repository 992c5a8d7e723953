// Stand-in for Minecraft's MoveControl: turns the mob toward the wanted spot and sets its walking speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
	/** mob */
	protected final Mob f_24974_;
	/** wantedX, wantedY, wantedZ */
	protected double f_24975_, f_24976_, f_24977_;
	/** speedModifier */
	protected double f_24978_;
	/** operation */
	protected Operation f_24981_ = Operation.WAIT;

	public MoveControl(Mob mob) {
		this.f_24974_ = mob;
	}

	/** setWantedPosition */
	public void m_6849_(double x, double y, double z, double speed) {
		f_24975_ = x;
		f_24976_ = y;
		f_24977_ = z;
		f_24978_ = speed;
		f_24981_ = Operation.MOVE_TO;
	}

	/** tick */
	public void m_8126_() {
		if (f_24981_ == Operation.MOVE_TO) {
			f_24981_ = Operation.WAIT;
			double dx = f_24975_ - f_24974_.m_20185_(), dz = f_24977_ - f_24974_.m_20189_();
			if (dx * dx + dz * dz < 2.5E-7) {
				f_24974_.m_7910_(0);
				return;
			}
			float yaw = (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F;
			f_24974_.m_146922_(m_24991_(f_24974_.m_146908_(), yaw, 90.0F));
			f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
		} else {
			f_24974_.m_7910_(0);
		}
	}

	/** rotlerp: from a toward b by at most max degrees */
	protected float m_24991_(float a, float b, float max) {
		float d = Math.max(-max, Math.min(max, Mth.wrapDegrees(b - a)));
		return Mth.wrapDegrees(a + d);
	}

	public enum Operation {
		WAIT, MOVE_TO
	}
}
