// Stand-in for Minecraft's BlockPos (with Vec3i's getters): whole block coordinates.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
	/** The 1.19.2 form, which floors its arguments. */
	public BlockPos(double x, double y, double z) {
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** BlockPos.containing (1.20). */
	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos(x, y, z);
	}

	public int m_123341_() {
		return x;
	}

	public int m_123342_() {
		return y;
	}

	public int m_123343_() {
		return z;
	}

	public BlockPos offset(int dx, int dy, int dz) {
		return new BlockPos(x + dx, y + dy, z + dz);
	}

	@Override
	public String toString() {
		return x + ", " + y + ", " + z;
	}
}
