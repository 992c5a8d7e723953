// Stand-in for Minecraft's ChunkPos: a chunk's x and z packed into one long.
package net.minecraft.world.level;

public class ChunkPos {
	/** asLong */
	public static long m_45589_(int x, int z) {
		return x & 4294967295L | (z & 4294967295L) << 32;
	}

	/** getX */
	public static int m_45592_(long pos) {
		return (int) pos;
	}

	/** getZ */
	public static int m_45602_(long pos) {
		return (int) (pos >>> 32);
	}
}
