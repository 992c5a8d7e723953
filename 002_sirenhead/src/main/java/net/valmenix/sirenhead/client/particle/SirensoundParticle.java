/*
 * Client particle for the siren sound. The nested provider keeps the sprite set it was built with
 * and creates a new particle for each spawn request, passing the position and speed straight to
 * the base textured particle. provider() wraps a sprite set in such a provider.
 */
package net.valmenix.sirenhead.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class SirensoundParticle extends TextureSheetParticle {
	public static SirensoundParticleProvider provider(SpriteSet spriteSet) {
		return new SirensoundParticleProvider(spriteSet);
	}

	public static class SirensoundParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public SirensoundParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new SirensoundParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected SirensoundParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z, vx, vy, vz);
		// The sprite is picked from the shared set once, when the particle is created.
		this.m_108335_(spriteSet);
	}
}
