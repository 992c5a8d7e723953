// Stand-in for Minecraft's ClientPacketListener: the client's connection, which knows the player.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public record ClientPacketListener(Player player) {
	/** getPlayerInfo */
	public PlayerInfo m_104949_(UUID id) {
		return player instanceof ServerPlayer p && p.m_36316_().getId().equals(id) ? new PlayerInfo(p.f_8941_.m_9290_()) : null;
	}
}
