// Stand-in for Minecraft's PlayerInfo: a player as the client's tab list knows it.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public record PlayerInfo(GameType gameType) {
	/** getGameMode */
	public GameType m_105325_() {
		return gameType;
	}
}
