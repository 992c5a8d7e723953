// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
	/** nextInt(random, min, max), both ends included. */
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : min + random.m_188503_(max - min + 1);
	}

	public static float wrapDegrees(float degrees) {
		float f = degrees % 360.0F;
		return f >= 180.0F ? f - 360.0F : f < -180.0F ? f + 360.0F : f;
	}
}
