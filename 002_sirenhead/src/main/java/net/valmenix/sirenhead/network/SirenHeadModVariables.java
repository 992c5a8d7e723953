/*
 * Holds the mod's shared state and keeps clients in step with it. World data, a spawn cooldown and
 * an array of chunk longs, lives in MapVariables. On the server it is saved with the overworld,
 * and clients get copies through SavedDataSyncMessage. Per-player data (screenshake) lives in a
 * PlayerVariables capability attached to each player and is sent to that player's client through
 * PlayerVariablesSyncMessage. Both message types join the mod channel during common setup, and a
 * player who logs in receives both.
 */
package net.valmenix.sirenhead.network;

import java.util.function.Supplier;

import net.valmenix.sirenhead.SirenHeadMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SirenHeadModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// These two calls run in this order on both sides, so the saved-data message gets the
		// first id this class takes and the player message gets the next.
		SirenHeadMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		SirenHeadMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * A player who logs in gets its own variables and the world's.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (event.getEntity() instanceof ServerPlayer player) {
				// If the capability is absent, a new empty PlayerVariables is synced instead, so
				// the client receives screenshake 0.
				player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(player);
				// On the server, MapVariables.get reads the overworld's data whichever level the
				// player is in, so every login receives the same values.
				SirenHeadMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(MapVariables.get(player.f_19853_)));
			}
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "siren_head_mapvars";
		public double sirenheadspawncooldown = 0;
		public long[] sirenheadchunks = new long[0];

		/**
		 * Builds a fresh instance from a tag. Both loading from disk and decoding the sync packet
		 * use it, so both read the two keys that m_7176_ writes. A missing key loads as 0 or as an
		 * empty array.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.sirenheadspawncooldown = tag.m_128459_("sirenheadspawncooldown");
			data.sirenheadchunks = tag.m_128467_("sirenheadchunks");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("sirenheadspawncooldown", sirenheadspawncooldown);
			nbt.m_128388_("sirenheadchunks", sirenheadchunks);
			return nbt;
		}

		/**
		 * Marks the data dirty, and on a server level pushes the whole object to every connected
		 * client. Callers change the fields first and call this afterwards.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				SirenHeadMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * The client's copy. Each incoming sync replaces it whole rather than editing it. Until
		 * the first sync it holds the defaults, 0 and an empty array.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * On the server the overworld's saved data, on the client the last synced copy.
		 */
		public static MapVariables get(LevelAccessor world) {
			// Any server-side accessor resolves to the overworld's data storage, which creates the
			// entry with defaults if none is saved. Any other accessor, as on the client, gets
			// clientSide.
			if (world instanceof ServerLevelAccessor serverLevelAcc)
				return serverLevelAcc.m_6018_().m_7654_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	public static class SavedDataSyncMessage {
		public MapVariables data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// Decodes by reading one compound tag and passing it through load.
			this.data = MapVariables.load(buffer.m_130260_());
		}

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			// Encodes the same tag the data would save to disk.
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The swap is queued to run on the main thread rather than on the network thread that
			// delivered the packet.
			context.enqueueWork(() -> MapVariables.clientSide = message.data);
			context.setPacketHandled(true);
		}
	}

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Each Player gets its own provider under the key siren_head:player_variables when
			// capabilities are attached.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("siren_head", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The optional always yields the one PlayerVariables this provider owns, so every lookup
		 * on a player shares that object.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty optional, and the side argument is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public double screenshake = 0;

		/**
		 * Sends only to a ServerPlayer; for any other entity this does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				SirenHeadMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		/**
		 * Starts as a fresh object so the buffer constructor has one to fill in.
		 */
		public PlayerVariables data = new PlayerVariables();

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// Reads one compound tag and takes screenshake from it; a missing key gives 0.
			this.data.screenshake = buffer.m_130260_().m_128459_("screenshake");
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("screenshake", message.data.screenshake);
			buffer.m_130079_(nbt);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Writes into the local player's capability on the main thread. If the capability is
			// absent, the orElse fallback object receives the value instead.
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).screenshake = message.data.screenshake);
			context.setPacketHandled(true);
		}
	}
}
