// Stand-in for Minecraft's Direction: the four horizontal facings.
package net.minecraft.core;

public enum Direction {
	SOUTH, WEST, NORTH, EAST;

	/** The facing of a yaw in degrees: 0 is south, 90 west, 180 north, 270 east. */
	public static Direction fromYRot(double yRot) {
		return values()[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
	}
}
