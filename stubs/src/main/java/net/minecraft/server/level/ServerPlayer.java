// Stand-in for Minecraft's ServerPlayer: the one player; when it dies it comes back at full health at its spawn.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerPlayer extends Player {
	public static final EntityType<ServerPlayer> TYPE = new EntityType<>((type, level) -> null, MobCategory.MISC, new EntityDimensions(0.6f, 1.8f), false);
	/** gameMode */
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

	static {
		DefaultAttributes.SUPPLIERS.put(TYPE, new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.1)
				.m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22284_, 0).m_22268_(Attributes.f_22278_, 0).m_22265_());
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("player"), TYPE);
	}

	public ServerPlayer(ServerLevel level) {
		super(TYPE, level);
		m_7678_(0.5, 65, 0.5, 0, 0);
	}

	@Override
	public boolean isCreativeOrSpectator() {
		return f_8941_.gameType == GameType.CREATIVE || f_8941_.gameType == GameType.SPECTATOR;
	}

	@Override
	protected void m_6153_() {
		removeAllEffects();
		m_21153_(m_21233_());
		m_7678_(0.5, 65, 0.5, 0, 0);
		m_20334_(0, 0, 0);
		MinecraftServer.log("player respawned at " + MinecraftServer.pos(m_20182_()));
	}

	@Override
	public String toString() {
		return "Player";
	}
}
