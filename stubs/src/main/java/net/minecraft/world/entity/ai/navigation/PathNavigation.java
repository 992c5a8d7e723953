// Stand-in for Minecraft's PathNavigation: no path-finding; each tick it points the move control straight at the goal.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class PathNavigation {
	private final Mob mob;
	private double x, y, z, speed;
	private boolean done = true;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	/** moveTo(x, y, z, speed) */
	public boolean m_26519_(double x, double y, double z, double speed) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.speed = speed;
		done = false;
		return true;
	}

	/** isDone */
	public boolean m_26571_() {
		return done;
	}

	/** stop */
	public void m_26573_() {
		done = true;
	}

	public void tick() {
		if (done)
			return;
		double dx = x - mob.m_20185_(), dz = z - mob.m_20189_();
		if (dx * dx + dz * dz < 1)
			done = true;
		else
			mob.getMoveControl().m_6849_(x, y, z, speed);
	}
}
