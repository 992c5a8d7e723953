/*
 * Sets up the mod when the loader constructs it. The constructor hands the sound, entity, item and
 * particle registers to the mod event bus and registers the common config file. The static channel
 * and addNetworkMessage give other classes one packet channel for their message types. Message ids
 * come from a counter in call order, so client and server must register messages in the same order
 * for the ids to match.
 */
package net.valmenix.sirenhead;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.valmenix.sirenhead.configuration.SirenconfigConfiguration;
import net.valmenix.sirenhead.init.SirenHeadModEntities;
import net.valmenix.sirenhead.init.SirenHeadModItems;
import net.valmenix.sirenhead.init.SirenHeadModParticleTypes;
import net.valmenix.sirenhead.init.SirenHeadModSounds;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("siren_head")
public class SirenHeadMod {
	public static final String MODID = "siren_head";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both the client and server checks compare the other side's version string with equals
	 * against "1", so a peer that reports any other string is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Next free message id. Each addNetworkMessage call takes the current value and then adds one,
	 * so the first message gets id 0 and the second gets 1.
	 */
	private static int messageID = 0;

	/**
	 * SirenHeadModAttributes attaches its own register when the mod is constructed.
	 */
	public SirenHeadMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		SirenHeadModSounds.REGISTRY.register(bus);
		SirenHeadModEntities.REGISTRY.register(bus);
		SirenHeadModItems.REGISTRY.register(bus);
		SirenHeadModParticleTypes.REGISTRY.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SirenconfigConfiguration.SPEC, "sirenconfig.toml");
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
