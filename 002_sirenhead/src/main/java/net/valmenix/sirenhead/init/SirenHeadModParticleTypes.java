/*
 * Registers one particle type, siren_head:sirensound, whose client-side construction is bound in
 * SirenHeadModParticles.
 */
package net.valmenix.sirenhead.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SirenHeadModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "siren_head");
	/**
	 * Passing false keeps this particle subject to the client's normal particle distance and
	 * settings limits.
	 */
	public static final RegistryObject<SimpleParticleType> SIRENSOUND = REGISTRY.register("sirensound", () -> new SimpleParticleType(false));
}
