/*
 * Defines the beacon mob that the Siren Head tick procedure looks for near a destination and
 * removes when despawning ends. Both constructors end in the typed one, which gives no experience,
 * turns off AI and marks the beacon persistent.
 */
package net.valmenix.sirenhead.entity;

import net.valmenix.sirenhead.init.SirenHeadModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

/**
 * Marks where a Siren Head appeared. It has no AI and stays until its Siren Head despawns.
 */
public class DespawnBeaconEntity extends Monster {
	public DespawnBeaconEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet itself is ignored; the registered beacon type is used instead.
		this(SirenHeadModEntities.DESPAWN_BEACON.get(), world);
	}

	public DespawnBeaconEntity(EntityType<DespawnBeaconEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 0;
		this.m_21557_(true);
		this.m_21530_();
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
