/*
 * On the client, ties the sirensound particle type to SirensoundParticle::provider, so the game
 * knows how to build each sirensound particle.
 */
package net.valmenix.sirenhead.init;

import net.valmenix.sirenhead.client.particle.SirensoundParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SirenHeadModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// get() needs SirenHeadModParticleTypes.REGISTRY to have been filled before this event
		// fires.
		event.register(SirenHeadModParticleTypes.SIRENSOUND.get(), SirensoundParticle::provider);
	}
}
