// Stand-in for Minecraft's DamageSource: a message id, the entity behind the damage and the one that dealt it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	/** DROWN */
	public static final DamageSource f_19312_ = new DamageSource("drown");
	/** CACTUS */
	public static final DamageSource f_19314_ = new DamageSource("cactus");
	/** FALL */
	public static final DamageSource f_19315_ = new DamageSource("fall");
	public static final DamageSource OUT_OF_WORLD = new DamageSource("outOfWorld");
	public static final DamageSource GENERIC = new DamageSource("generic");
	private final String msgId;
	private final Entity entity;
	private final Entity directEntity;

	public DamageSource(String msgId) {
		this(msgId, null, null);
	}

	public DamageSource(String msgId, Entity entity, Entity directEntity) {
		this.msgId = msgId;
		this.entity = entity;
		this.directEntity = directEntity;
	}

	/** mobAttack */
	public static DamageSource m_19370_(Entity attacker) {
		return new DamageSource("mob", attacker, attacker);
	}

	/** bypassArmor */
	public DamageSource m_19380_() {
		return this;
	}

	/** getMsgId */
	public String m_19385_() {
		return msgId;
	}

	/** getEntity */
	public Entity m_7639_() {
		return entity;
	}

	/** getDirectEntity */
	public Entity m_7640_() {
		return directEntity;
	}
}
