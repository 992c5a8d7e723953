// Stand-in for Minecraft's ServerLevel: the one overworld, which ticks its entities, keeps saved data and forced chunks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	/** Forced chunks, each packed by ChunkPos. */
	public final TreeSet<Long> forcedChunks = new TreeSet<>();

	public ServerLevel(MinecraftServer server) {
		super(server);
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	/** getForcedChunks */
	public Set<Long> m_8902_() {
		return forcedChunks;
	}

	/** getDataStorage */
	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	/** sendParticles: the client makes each through the provider registered for the type. */
	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Unlike Minecraft, which sends a packet to nearby players and returns how many got it,
		// this stub makes count particles straight on the client, ignores speed and returns count.
		MinecraftServer.log("particles: " + ForgeRegistries.PARTICLE_TYPES.getKey((ParticleType<?>) type) + " x" + count + " at " + MinecraftServer.pos(new net.minecraft.world.phys.Vec3(x, y, z)));
		for (int i = 0; i < count; i++)
			Minecraft.m_91087_().makeParticle(type, x, y, z, dx, dy, dz);
		return count;
	}

	public void tick() {
		dayTime++;
		for (Entity entity : new ArrayList<>(entities)) {
			if (entity.m_213877_())
				continue;
			if (entity instanceof Player player)
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			entity.tickCount++;
			entity.m_8119_();
			if (entity instanceof Player player)
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		entities.removeIf(Entity::m_213877_);
	}
}
