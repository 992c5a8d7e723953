// Stand-in for Minecraft's Projectile: flies straight (no gravity here) and reports the first block or entity it meets.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	protected Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	/** shoot(x, y, z, velocity, inaccuracy) */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 direction = new Vec3(x, y, z);
		// Inaccuracy is ignored and no rotation set; Minecraft adds random spread scaled by it and
		// faces the motion.
		m_20256_(direction.m_82490_(velocity / direction.length()));
	}

	/** onHitEntity */
	protected void m_5790_(EntityHitResult result) {
	}

	/** onHitBlock */
	protected void m_8060_(BlockHitResult result) {
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		Vec3 from = m_20182_(), motion = m_20184_(), to = from.m_82549_(motion);
		BlockHitResult block = f_19853_.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		double reach = block.miss ? motion.length() : block.location.subtract(from).length();
		for (double d = 0; d <= reach; d += 0.25) {
			Vec3 at = from.m_82549_(motion.m_82490_(reach == 0 ? 0 : d / motion.length()));
			for (Entity entity : f_19853_.m_6443_(Entity.class, m_20191_().move(at.x() - x, at.y() - y, at.z() - z), e -> e != this && e != owner && e.m_6084_())) {
				setPos(at.x(), at.y(), at.z());
				m_5790_(new EntityHitResult(entity));
				return;
			}
		}
		setPos(to.x(), to.y(), to.z());
		if (!block.miss) {
			m_20334_(0, 0, 0);
			m_8060_(block);
		}
		if (y < -128)
			m_146870_();
	}
}
