// Stand-in for Forge's SimpleChannel: each message is encoded, decoded and handed to its handler in-process, as the client receives it.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		void deliver(Object message) {
			FriendlyByteBuf buf = new FriendlyByteBuf();
			@SuppressWarnings("unchecked")
			M typed = (M) message;
			encoder.accept(typed, buf);
			NetworkEvent.Context context = new NetworkEvent.Context();
			handler.accept(decoder.apply(buf), () -> context);
		}
	}

	private final Map<Class<?>, Message<?>> messages = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
	}

	/**
	 * The index is ignored here; Forge sends it as the discriminator.
	 */
	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		messages.put(type, new Message<>(encoder, decoder, handler));
	}

	/**
	 * The target is ignored, and delivery is immediate and in-process, not over the network as in
	 * Forge.
	 */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		Message<?> registered = messages.get(message.getClass());
		if (registered == null)
			throw new IllegalArgumentException("unregistered message " + message.getClass().getName());
		registered.deliver(message);
	}
}
