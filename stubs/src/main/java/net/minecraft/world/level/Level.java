// Stand-in for Minecraft's Level: a flat world (stone to y 63, grass at 64, air above), its entities, time and light.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
	/** OVERWORLD */
	public static final ResourceKey<Level> f_46428_ = ResourceKey.create("minecraft:overworld");
	protected final MinecraftServer server;
	public final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> changed = new HashMap<>();
	private final RandomSource random = RandomSource.m_216327_();
	private final Holder<Biome> forest = new Holder<>(new Biome(), Set.of());
	public long dayTime;

	protected Level(MinecraftServer server) {
		this.server = server;
	}

	/** getServer */
	public MinecraftServer m_7654_() {
		return server;
	}

	/** isDay */
	public boolean m_46461_() {
		long t = dayTime % 24000;
		return t < 13000 || t >= 23000;
	}

	/** dimension */
	public ResourceKey<Level> m_46472_() {
		return f_46428_;
	}

	@Override
	public boolean m_5776_() {
		// Fixed false here; Minecraft's client levels answer true.
		return false;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = changed.get(pos);
		if (state != null)
			return state;
		return (pos.y() > 64 || pos.y() < -64 ? Blocks.AIR : pos.y() == 64 ? Blocks.GRASS_BLOCK : Blocks.STONE).defaultBlockState();
	}

	public void setBlock(BlockPos pos, Block block) {
		changed.put(pos, block.defaultBlockState());
	}

	@Override
	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).isAir();
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.isAir())
			return false;
		// The drop flag is ignored; Minecraft then drops the block's loot and plays its break
		// effect.
		setBlock(pos, Blocks.AIR);
		MinecraftServer.log("block destroyed: " + state.m_60734_().id + " at " + pos);
		return true;
	}

	@Override
	public boolean m_46861_(BlockPos pos) {
		for (int y = pos.y() + 1; y <= 320; y++)
			if (!m_8055_(new BlockPos(pos.x(), y, pos.z())).isAir())
				return false;
		return true;
	}

	/** The brighter of block light (emission less the distance) and sky light (15, less 11 at night, where the sky is seen). */
	@Override
	public int m_46803_(BlockPos pos) {
		int light = m_46861_(pos) ? (m_46461_() ? 15 : 4) : 0;
		for (Map.Entry<BlockPos, BlockState> e : changed.entrySet()) {
			BlockPos b = e.getKey();
			int d = Math.abs(b.x() - pos.x()) + Math.abs(b.y() - pos.y()) + Math.abs(b.z() - pos.z());
			light = Math.max(light, e.getValue().m_60734_().light - d);
		}
		return light;
	}

	@Override
	public Holder<Biome> m_204166_(BlockPos pos) {
		// Every position is forest here; Minecraft looks the biome up from the world.
		return forest;
	}

	@Override
	public Difficulty m_46791_() {
		// Fixed here; Minecraft reads the world's setting.
		return Difficulty.NORMAL;
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		// Minecraft also weighs day time, moon phase and how long the chunk has been inhabited.
		return new DifficultyInstance(m_46791_());
	}

	@Override
	public RandomSource m_213780_() {
		return random;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities)
			if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().intersects(box) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	@Override
	public boolean m_7967_(Entity entity) {
		if (entity.m_213877_() || entities.contains(entity))
			return false;
		entities.add(entity);
		MinecraftServer.log("entity added: " + entity + " at " + MinecraftServer.pos(entity.m_20182_()));
		return true;
	}

	public boolean collides(AABB box) {
		for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++)
			for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++)
				for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++)
					if (m_8055_(new BlockPos(x, y, z)).m_60734_().collides)
						return true;
		return false;
	}

	/** clip: walks the blocks the ray crosses; a miss reports the block at its end. */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.from(), to = context.to(), d = to.subtract(from);
		int x = (int) Math.floor(from.x()), y = (int) Math.floor(from.y()), z = (int) Math.floor(from.z());
		BlockPos end = new BlockPos(to.x(), to.y(), to.z());
		double len = d.length();
		for (double t = 0; t <= len; ) {
			BlockPos pos = new BlockPos(x, y, z);
			if (m_8055_(pos).m_60734_().collides)
				return new BlockHitResult(from.m_82549_(d.m_82490_(len == 0 ? 0 : t / len)), pos, false);
			if (pos.equals(end))
				break;
			double tx = next(from.x(), d.x(), x, len), ty = next(from.y(), d.y(), y, len), tz = next(from.z(), d.z(), z, len);
			t = Math.min(tx, Math.min(ty, tz));
			if (t == tx) x += d.x() > 0 ? 1 : -1;
			else if (t == ty) y += d.y() > 0 ? 1 : -1;
			else z += d.z() > 0 ? 1 : -1;
		}
		return new BlockHitResult(to, end, true);
	}

	private static double next(double start, double delta, int cell, double len) {
		if (delta == 0)
			return Double.POSITIVE_INFINITY;
		double boundary = delta > 0 ? cell + 1 : cell;
		return (boundary - start) / delta * len;
	}

	/** playSound(player, pos, sound, source, volume, pitch) */
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// The player is ignored; Minecraft's server level sends the sound to nearby players except
		// that one.
		playSound(new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5), sound, source, volume, pitch);
	}

	/** playLocalSound */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		// Logged here, where Minecraft's server level plays nothing and only a client level plays
		// it.
		playSound(new Vec3(x, y, z), sound, source, volume, pitch);
	}

	public void playSound(Vec3 at, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (sound == null) {
			MinecraftServer.log("sound error: a sound that is not registered was played at " + MinecraftServer.pos(at));
			return;
		}
		MinecraftServer.log("sound: " + sound.m_11660_() + " at " + MinecraftServer.pos(at) + " " + source.getName() + " volume " + volume + " pitch " + pitch);
		Minecraft.m_91087_().checkSound(sound.m_11660_());
	}
}
