// Stand-in for Minecraft's LivingEntity: attributes, health, hurt and death, effects, walking and gravity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
	private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private float health;
	/** deathTime */
	public int f_20919_;
	/** yBodyRotO, yHeadRotO */
	public float f_20884_, f_20886_;
	public float yBodyRot, yHeadRot, speed;
	public LivingEntity lastHurtByMob;
	private int invulnerableTime;
	private float lastHurt;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		DefaultAttributes.getSupplier(type).values.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(attribute, value)));
		health = m_21233_();
	}

	/** getAttribute: null where the type lacks it */
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.get(attribute);
	}

	/** getAttributeValue */
	public double m_21133_(Attribute attribute) {
		AttributeInstance instance = attributes.get(attribute);
		// A missing attribute falls back to its default value here, whereas Minecraft throws
		// IllegalArgumentException.
		return instance == null ? attribute.defaultValue : instance.m_22115_();
	}

	/** getHealth */
	public float m_21223_() {
		return health;
	}

	/** getMaxHealth */
	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	/** setHealth */
	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && health > 0;
	}

	@Override
	public void m_5618_(float yBodyRot) {
		this.yBodyRot = yBodyRot;
	}

	@Override
	public void m_5616_(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	/** getYHeadRot */
	public float m_6080_() {
		return yHeadRot;
	}

	/** setSpeed */
	public void m_7910_(float speed) {
		this.speed = speed;
	}

	/** getMobType */
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/** canBreatheUnderwater */
	public boolean m_6040_() {
		return false;
	}

	/** getHurtSound */
	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	/** getDeathSound */
	protected SoundEvent m_5592_() {
		return null;
	}

	/** addEffect: a new effect is reported; a stronger or longer one replaces the old. */
	public boolean m_7292_(MobEffectInstance effect) {
		MobEffectInstance old = effects.get(effect.effect);
		if (old == null) {
			effects.put(effect.effect, effect);
			MinecraftServer.log("effect added: " + effect.effect + " to " + this + " for " + effect.duration + " ticks, amplifier " + effect.amplifier);
		} else if (effect.amplifier > old.amplifier || effect.amplifier == old.amplifier && effect.duration > old.duration) {
			effects.put(effect.effect, effect);
		}
		// Always true here, even when the old effect is kept, while Minecraft returns false when
		// nothing changed.
		return true;
	}

	/** hasEffect */
	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	/** removeEffect */
	public boolean m_21195_(MobEffect effect) {
		if (effects.remove(effect) == null)
			return false;
		MinecraftServer.log("effect removed: " + effect + " from " + this);
		return true;
	}

	public void removeAllEffects() {
		new ArrayList<>(effects.keySet()).forEach(this::m_21195_);
	}

	public boolean isInvulnerableTo(DamageSource source) {
		return false;
	}

	/** hurt: taken off health; for 10 ticks after, only what a stronger hit adds counts. At 0 health the entity dies. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (health <= 0 || m_213877_() || isInvulnerableTo(source))
			return false;
		float dealt = amount;
		if (invulnerableTime > 10 && source != DamageSource.OUT_OF_WORLD) {
			if (amount <= lastHurt)
				return false;
			dealt = amount - lastHurt;
		} else {
			invulnerableTime = 20;
		}
		lastHurt = amount;
		if (source.m_7639_() instanceof LivingEntity attacker)
			lastHurtByMob = attacker;
		// No armor, absorption, knockback or Forge hurt events apply here, so the damage comes
		// straight off health, unlike Minecraft.
		m_21153_(health - dealt);
		MinecraftServer.log("hurt: " + this + " by " + amount + " (" + source.m_19385_() + (source.m_7639_() != null ? " from " + source.m_7639_() : "") + "), health " + health);
		SoundEvent sound = health > 0 ? m_7975_(source) : m_5592_();
		if (sound != null)
			f_19853_.playSound(m_20182_(), sound, SoundSource.HOSTILE, 1, 1);
		if (health <= 0)
			m_6667_(source);
		return true;
	}

	@Override
	public void m_6074_() {
		m_6469_(DamageSource.OUT_OF_WORLD, Float.MAX_VALUE);
	}

	/** die: the killer is awarded the kill. */
	public void m_6667_(DamageSource source) {
		// Unlike Minecraft, no LivingDeathEvent is posted and no loot drops here.
		MinecraftServer.log("died: " + this + " (" + source.m_19385_() + ")");
		if (source.m_7639_() != null)
			source.m_7639_().m_5993_(this, 0, source);
	}

	/** tickDeath */
	protected void m_6153_() {
		++f_20919_;
		if (f_20919_ >= 20)
			m_142687_(RemovalReason.KILLED);
	}

	/** dropExperience: nothing drops here. */
	protected void m_21226_() {
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		f_20884_ = yBodyRot;
		f_20886_ = yHeadRot;
		if (health <= 0)
			m_6153_();
	}

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
		super.m_8119_();
		if (!m_213877_())
			aiStep();
	}

	protected void aiStep() {
		if (invulnerableTime > 0)
			invulnerableTime--;
		for (MobEffectInstance effect : new ArrayList<>(effects.values())) {
			if (effect.effect == MobEffects.f_19605_ && health > 0 && tickCount % Math.max(1, 50 >> effect.amplifier) == 0)
				m_21153_(health + 1);
			if (--effect.duration <= 0)
				m_21195_(effect.effect);
		}
		if (health > 0)
			serverAiStep();
		Vec3 motion = m_20184_();
		if (!noGravity)
			motion = new Vec3(motion.x(), motion.y() - 0.08, motion.z());
		m_20256_(motion);
		double yaw = Math.toRadians(m_146908_());
		move(motion.x() - Math.sin(yaw) * speed, motion.y(), motion.z() + Math.cos(yaw) * speed);
		motion = m_20184_();
		// Horizontal drag is a fixed 0.6 here, on the ground or in the air, where Minecraft uses
		// 0.91 times the slipperiness of the block below.
		m_20256_(new Vec3(motion.x() * 0.6, motion.y() * 0.98, motion.z() * 0.6));
	}

	protected void serverAiStep() {
	}
}
