// Stand-in for Minecraft's TextureSheetParticle: a particle drawn with a sprite.
package net.minecraft.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;

public abstract class TextureSheetParticle extends Particle {
	protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
		super(level, x, y, z, dx, dy, dz);
	}

	/** pickSprite */
	protected void m_108335_(SpriteSet sprites) {
		// This only logs sprite 0; Minecraft's pickSprite sets a randomly picked sprite from the
		// set on the particle.
		try {
			MinecraftServer.log("particle made: " + getClass().getSimpleName() + " with sprite " + sprites.sprites().get(0));
		} catch (RuntimeException e) {
			Minecraft.m_91087_().report("particle error: " + e.getMessage());
		}
	}
}
