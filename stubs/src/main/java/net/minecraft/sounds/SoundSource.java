// Stand-in for Minecraft's SoundSource.
package net.minecraft.sounds;

public enum SoundSource {
	HOSTILE, AMBIENT;

	public String getName() {
		return name().toLowerCase();
	}
}
