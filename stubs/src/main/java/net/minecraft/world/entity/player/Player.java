// Stand-in for Minecraft's Player: a living entity with a profile; creative and spectator players take no harm.
package net.minecraft.world.entity.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");

	protected Player(EntityType<? extends Player> type, Level level) {
		super(type, level);
	}

	/** getGameProfile */
	public GameProfile m_36316_() {
		return profile;
	}

	public abstract boolean isCreativeOrSpectator();

	@Override
	public boolean isInvulnerableTo(DamageSource source) {
		return isCreativeOrSpectator() && source != DamageSource.OUT_OF_WORLD;
	}

	@Override
	public float m_20192_() {
		return 1.62F;
	}
}
