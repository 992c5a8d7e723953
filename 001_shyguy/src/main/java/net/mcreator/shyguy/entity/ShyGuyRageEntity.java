/*
 * The raging Shy Guy, a GeckoLib mob that targets players and attacks them in melee. When it kills
 * an entity, ShyGuyRageThisEntityKillsAnotherOneProcedure gets the victim and its position. Its
 * attributes differ from the other variants: f_22279_ 0.35, f_22281_ 100 and f_22277_ 64.
 * Animation uses the same split: the movement controller loops walk or idle while
 * animationprocedure is "empty", and the procedure controller plays a requested clip once and then
 * clears it.
 */
package net.mcreator.shyguy.entity;

import net.mcreator.shyguy.init.ShyGuyModEntities;
import net.mcreator.shyguy.procedures.ShyGuyRageThisEntityKillsAnotherOneProcedure;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ShyGuyRageEntity extends Monster implements GeoEntity {
	/**
	 * A synced string seeded with "undefined" and written by setAnimation. Nothing in this class
	 * copies it into animationprocedure.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(ShyGuyRageEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * The synced texture stem, seeded with "shy_guy" and returned by getTexture.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(ShyGuyRageEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * The animation the procedure controller plays once; "empty" when there is none.
	 */
	public String animationprocedure = "empty";

	/**
	 * Constructor for client spawn packets: the packet is not read, and the type comes from the
	 * SHY_GUY_RAGE entry.
	 */
	public ShyGuyRageEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(ShyGuyModEntities.SHY_GUY_RAGE.get(), world);
	}

	public ShyGuyRageEntity(EntityType<ShyGuyRageEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Must be defined after super and before any access to these keys.
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "shy_guy");
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// At priority 1, a NearestAttackableTargetGoal for Player is added to f_21346_, with both
		// boolean flags false.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
		// At priority 2, a MeleeAttackGoal with a 1.2 speed modifier is added to f_21345_.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false));
	}

	/**
	 * Each kill runs the kill procedure with the victim, at the victim's position.
	 */
	@Override
	public void m_5993_(Entity entity, int score, DamageSource damageSource) {
		// super runs first. The procedure then gets the level, the victim's x, y and z, the
		// victim, and this entity as the killer.
		super.m_5993_(entity, score, damageSource);
		ShyGuyRageThisEntityKillsAnotherOneProcedure.execute(this.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Mob's base builder with five overrides: f_22279_ 0.35, f_22276_ 100, f_22284_ 0,
		// f_22281_ 100, f_22277_ 64.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.35);
		builder = builder.m_22268_(Attributes.f_22276_, 100);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 100);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		return builder;
	}

	private PlayState movementPredicate(AnimationState<ShyGuyRageEntity> event) {
		if (this.animationprocedure.equals("empty")) {
			// Example: a limb swing of -0.2 walks even if isMoving is false, while 0.1 with no
			// movement idles.
			if (event.isMoving() || !(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F))
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.SCP-096.walk"));
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.SCP-096.idle"));
		}
		// Stops while a request is pending, so the procedure clip is not blended with walk or
		// idle.
		return PlayState.STOP;
	}

	/**
	 * Plays animationprocedure once. When the clip has stopped, the request is cleared and the
	 * movement controller takes over again.
	 */
	private PlayState procedurePredicate(AnimationState<ShyGuyRageEntity> event) {
		// A clip starts only from a stopped controller, so one already playing is not restarted
		// each frame.
		if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			return PlayState.STOP;
		}
		return PlayState.CONTINUE;
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * Changes only the synced value. The controllers read animationprocedure.
	 */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a 4-tick transition, and movement is registered first.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
