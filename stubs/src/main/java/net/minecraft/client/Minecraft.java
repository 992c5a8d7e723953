// Stand-in for Minecraft's client, in the server's process: renders a frame of every entity after each tick, makes particles, checks sounds.
package net.minecraft.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	/** player */
	public Player f_91074_;
	/** level */
	public final ClientLevel f_91073_ = new ClientLevel();
	public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	public final Map<ParticleType<?>, ParticleProvider<?>> particleProviders = new HashMap<>();
	private final Map<Entity, String> shown = new HashMap<>();
	private final Set<String> reported = new HashSet<>();
	private String view;

	/** getInstance */
	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/** getConnection */
	public ClientPacketListener m_91403_() {
		// Builds a new listener on every call. The real client returns the connection it holds,
		// which is null while no world is joined.
		return new ClientPacketListener(f_91074_);
	}

	public <T extends Entity> void registerRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		renderers.put(type, provider.m_174009_(new EntityRendererProvider.Context()));
	}

	/** Renders every entity and the player's view; prints what a frame shows when it changes, and any fault once. */
	@SuppressWarnings("unchecked")
	public void renderFrame(Level level) {
		shown.keySet().removeIf(Entity::m_213877_);
		String now = f_91074_ == null ? null : String.format(java.util.Locale.ROOT, "yaw %.1f pitch %.1f", f_91074_.m_146908_(), f_91074_.m_146909_());
		if (view != null && now != null && !now.equals(view))
			MinecraftServer.log("view: Player " + now);
		view = now;
		for (Entity entity : level.entities) {
			if (entity instanceof Player || entity.m_213877_())
				continue;
			EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.getType());
			try {
				if (renderer == null)
					throw new IllegalStateException("no renderer for " + entity.getType());
				String view = renderer.render(entity);
				if (!view.equals(shown.put(entity, view)))
					MinecraftServer.log("render: " + entity + " " + view);
			} catch (RuntimeException e) {
				report("render error: " + entity.getType() + ": " + e.getMessage());
			}
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends ParticleOptions> void makeParticle(T type, double x, double y, double z, double dx, double dy, double dz) {
		ParticleProvider<T> provider = (ParticleProvider<T>) particleProviders.get((ParticleType<?>) type);
		if (provider == null)
			report("particle error: no provider for " + type);
		else if (provider.m_6966_(type, f_91073_, x, y, z, dx, dy, dz) == null)
			report("particle error: the provider made nothing");
	}

	/** A sound needs an entry in its mod's sounds.json, and each file that entry names. */
	public void checkSound(ResourceLocation id) {
		JsonObject sounds = json(new ResourceLocation(id.getNamespace(), "sounds.json"));
		JsonElement entry = sounds.get(id.getPath());
		if (entry == null) {
			report("sound error: no sounds.json entry for " + id);
			return;
		}
		JsonArray files = entry.getAsJsonObject().getAsJsonArray("sounds");
		for (JsonElement file : files) {
			ResourceLocation name = new ResourceLocation(file.isJsonObject() ? file.getAsJsonObject().get("name").getAsString() : file.getAsString());
			if (resource(new ResourceLocation(name.getNamespace(), "sounds/" + name.getPath() + ".ogg")) == null)
				report("sound error: missing file for " + id + ": " + name);
		}
	}

	public void report(String fault) {
		if (reported.add(fault))
			MinecraftServer.log(fault);
	}

	public URL resource(ResourceLocation id) {
		return Minecraft.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + id.getPath());
	}

	/** Reads a JSON asset; a missing one is an error. */
	public JsonObject json(ResourceLocation id) {
		URL url = resource(id);
		if (url == null)
			throw new IllegalStateException("missing resource " + id);
		try (InputStream in = url.openStream()) {
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("unreadable resource " + id, e);
		}
	}
}
