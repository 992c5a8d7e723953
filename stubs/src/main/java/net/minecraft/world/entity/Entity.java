// Stand-in for Minecraft's Entity: position, facing, motion with block collisions, synched and persistent data, capabilities.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
	private static int nextId = 1;
	public final int id = nextId++;
	private final EntityType<?> type;
	/** level (a public field in 1.19.2) */
	public Level f_19853_;
	protected final SynchedEntityData f_19804_ = new SynchedEntityData();
	/** maxUpStep */
	public float f_19793_ = 0.6F;
	/** horizontalCollision */
	public boolean f_19862_;
	/** yRotO, xRotO */
	public float f_19859_, f_19860_;
	public double x, y, z, xo, yo, zo;
	private float yRot, xRot;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	public boolean onGround, noGravity;
	private boolean sprinting;
	private EntityDimensions dimensions;
	private RemovalReason removed;
	private final CompoundTag persistentData = new CompoundTag();
	private final List<ICapabilityProvider> capabilities = new ArrayList<>();
	public int tickCount;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.f_19853_ = level;
		this.dimensions = type.dimensions;
		m_8097_();
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities.addAll(event.providers);
	}

	public EntityType<?> getType() {
		return type;
	}

	/** defineSynchedData */
	protected void m_8097_() {
	}

	/** level() (1.20) */
	public Level m_9236_() {
		return f_19853_;
	}

	/** getAddEntityPacket */
	public Packet<?> m_5654_() {
		// Always null here, where Minecraft builds a packet that adds the entity on clients.
		return null;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	/** position */
	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	/** blockPosition */
	public BlockPos m_20183_() {
		return new BlockPos(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** moveTo(x, y, z, yRot, xRot) */
	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		xo = x;
		yo = y;
		zo = z;
		m_146922_(yRot);
		m_146926_(xRot);
	}

	/** getYRot */
	public float m_146908_() {
		return yRot;
	}

	/** getXRot */
	public float m_146909_() {
		return xRot;
	}

	/** setYRot */
	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	/** setXRot */
	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	/** setYHeadRot */
	public void m_5616_(float yHeadRot) {
	}

	/** setYBodyRot */
	public void m_5618_(float yBodyRot) {
	}

	/** getDirection */
	public Direction m_6350_() {
		return Direction.fromYRot(yRot);
	}

	/** getDeltaMovement */
	public Vec3 m_20184_() {
		return deltaMovement;
	}

	/** setDeltaMovement(Vec3) */
	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	/** setDeltaMovement(x, y, z) */
	public void m_20334_(double x, double y, double z) {
		deltaMovement = new Vec3(x, y, z);
	}

	/** getBoundingBox */
	public AABB m_20191_() {
		double w = dimensions.width() / 2;
		return new AABB(x - w, y, z - w, x + w, y + dimensions.height(), z + w);
	}

	/** getBbWidth */
	public float m_20205_() {
		return dimensions.width();
	}

	/** getBbHeight */
	public float m_20206_() {
		return dimensions.height();
	}

	/** getEyeY */
	public double m_20188_() {
		return y + m_20192_();
	}

	/** getEyeHeight */
	public float m_20192_() {
		return dimensions.height() * 0.85F;
	}

	/** distanceToSqr(Vec3) */
	public double m_20238_(Vec3 v) {
		return m_20275_(v.x(), v.y(), v.z());
	}

	/** distanceToSqr(x, y, z) */
	public double m_20275_(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	/** distanceTo(Entity) */
	public float m_20270_(Entity other) {
		return (float) Math.sqrt(m_20275_(other.x, other.y, other.z));
	}

	/** getViewVector */
	public Vec3 m_20252_(float partialTicks) {
		// partialTicks is ignored here, while Minecraft interpolates from the previous rotations.
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/** getEyePosition */
	public Vec3 m_20299_(float partialTicks) {
		// partialTicks is ignored here, unlike Minecraft, which interpolates between the old and
		// current position.
		return new Vec3(x, y + m_20192_(), z);
	}

	/** isSprinting */
	public boolean m_20142_() {
		return sprinting;
	}

	/** setSprinting */
	public void m_6858_(boolean sprinting) {
		this.sprinting = sprinting;
	}

	/** isInWaterOrBubble: the world has no water. */
	public boolean m_20072_() {
		return false;
	}

	/** isPushedByFluid */
	public boolean m_6063_() {
		return true;
	}

	/** stopRiding: nothing rides here. */
	public void m_8127_() {
	}

	/** remove(reason) */
	public void m_142687_(RemovalReason reason) {
		if (removed == null)
			MinecraftServer.log("entity removed: " + this + " at " + MinecraftServer.pos(m_20182_()) + " (" + reason.name().toLowerCase() + ")");
		// A later removal overwrites the reason here, whereas Minecraft keeps the first one.
		removed = reason;
	}

	/** discard */
	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	/** isRemoved */
	public boolean m_213877_() {
		return removed != null;
	}

	/** isAlive */
	public boolean m_6084_() {
		return removed == null;
	}

	/** hurt */
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	/** kill */
	public void m_6074_() {
		m_142687_(RemovalReason.KILLED);
	}

	/** awardKillScore */
	public void m_5993_(Entity killed, int score, DamageSource source) {
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> found = provider.getCapability(capability, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	/** tick */
	public void m_8119_() {
		m_6075_();
	}

	/** baseTick */
	public void m_6075_() {
		// Only the previous position and rotations are saved here, while Minecraft's baseTick also
		// handles fire, fluids, portals and falling out of the world.
		xo = x;
		yo = y;
		zo = z;
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	/** refreshDimensions */
	public void m_6210_() {
		dimensions = m_6972_(Pose.STANDING);
	}

	/** getDimensions */
	public EntityDimensions m_6972_(Pose pose) {
		return type.dimensions;
	}

	/** Moves by (dx, dy, dz) against solid blocks: steps up to maxUpStep whole blocks, lands on the ground. */
	public void move(double dx, double dy, double dz) {
		f_19862_ = false;
		if (dx != 0 || dz != 0) {
			// Unlike Minecraft, which clips each axis on its own and slides along walls, a blocked
			// horizontal move is not made at all here unless a step-up clears it.
			if (!f_19853_.collides(m_20191_().move(dx, 0, dz))) {
				x += dx;
				z += dz;
			} else {
				int step = 1;
				while (step <= f_19793_ && f_19853_.collides(m_20191_().move(dx, step, dz)))
					step++;
				if (step <= f_19793_ && !f_19853_.collides(m_20191_().move(0, step, 0))) {
					setPos(x + dx, y + step, z + dz);
				} else {
					f_19862_ = true;
				}
			}
		}
		onGround = false;
		while (dy != 0) {
			double part = Math.max(-0.5, Math.min(0.5, dy));
			if (f_19853_.collides(m_20191_().move(0, part, 0))) {
				if (part < 0) {
					// Landing snaps y up to a whole number, where Minecraft stops at the exact
					// surface of any block shape.
					y = Math.ceil(y + part);
					onGround = true;
				}
				deltaMovement = new Vec3(deltaMovement.x(), 0, deltaMovement.z());
				break;
			}
			y += part;
			dy -= part;
		}
	}

	@Override
	public String toString() {
		return type + " #" + id;
	}

	public enum RemovalReason {
		KILLED, DISCARDED
	}
}
