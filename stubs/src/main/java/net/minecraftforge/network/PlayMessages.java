// Stand-in for Forge's PlayMessages.
package net.minecraftforge.network;

public class PlayMessages {
	/** The spawn message a client builds an entity from. */
	public static class SpawnEntity {
	}
}
