// Stand-in for Minecraft's Mob: goals and target goals, navigation, move and body controls, a target, melee hits.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public class Mob extends LivingEntity {
	/** moveControl */
	protected MoveControl f_21342_;
	/** goalSelector, targetSelector */
	protected final GoalSelector f_21345_ = new GoalSelector();
	protected final GoalSelector f_21346_ = new GoalSelector();
	/** xpReward */
	protected int f_21364_;
	private final PathNavigation navigation;
	private final BodyRotationControl bodyRotationControl;
	private LivingEntity target;
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		f_21342_ = new MoveControl(this);
		navigation = new PathNavigation(this);
		bodyRotationControl = m_7560_();
		m_8099_();
	}

	/** createMobAttributes */
	public static AttributeSupplier.Builder m_21552_() {
		return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22278_, 0).m_22268_(Attributes.f_22279_, 0.7)
				.m_22268_(Attributes.f_22284_, 0).m_22268_(Attributes.f_22277_, 16).m_22268_(ForgeMod.SWIM_SPEED.get(), 1);
	}

	/** checkMobSpawnRules */
	public static boolean m_217057_(EntityType<? extends Mob> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		// Any non-air block below passes here, while Minecraft asks that block whether the type
		// may spawn on it and lets spawners pass.
		return !level.m_8055_(pos.offset(0, -1, 0)).isAir();
	}

	/** registerGoals */
	protected void m_8099_() {
	}

	/** createBodyControl */
	protected BodyRotationControl m_7560_() {
		return new BodyRotationControl(this);
	}

	/** getNavigation */
	public PathNavigation m_21573_() {
		return navigation;
	}

	public MoveControl getMoveControl() {
		return f_21342_;
	}

	/** setNoAi */
	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	/** setPersistenceRequired: nothing despawns here. */
	public void m_21530_() {
	}

	/** removeWhenFarAway */
	public boolean m_6785_(double distance) {
		return true;
	}

	/** finalizeSpawn */
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData groupData, CompoundTag tag) {
		return groupData;
	}

	/** getTarget */
	public LivingEntity m_5448_() {
		return target;
	}

	/** setTarget: a change is posted as LivingChangeTargetEvent. */
	public void m_6710_(LivingEntity target) {
		if (target == this.target)
			return;
		LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target);
		MinecraftForge.EVENT_BUS.post(event);
		this.target = event.getNewTarget();
	}

	/** doHurtTarget */
	public boolean m_7327_(Entity target) {
		// Only the attack damage attribute is dealt here, while Minecraft also adds enchantment
		// damage, knockback and fire.
		return target.m_6469_(DamageSource.m_19370_(this), (float) m_21133_(Attributes.f_22281_));
	}

	@Override
	protected void serverAiStep() {
		if (noAi)
			return;
		f_21346_.tick();
		f_21345_.tick();
		navigation.tick();
		f_21342_.m_8126_();
		// No look or jump control runs here, so the head just follows the body yaw.
		m_5616_(m_146908_());
		bodyRotationControl.m_8121_();
	}
}
