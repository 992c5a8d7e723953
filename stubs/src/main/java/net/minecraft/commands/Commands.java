// Stand-in for Minecraft's Commands: the mods' registered commands and the vanilla ones the mods run or a user needs.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	/** literal */
	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	/** performPrefixedCommand: runs a command line; a fault is answered, not thrown. */
	public int m_230957_(CommandSourceStack source, String command) {
		try {
			return run(source, command.startsWith("/") ? command.substring(1) : command);
		} catch (RuntimeException e) {
			source.sendSuccess("command failed: " + command + ": " + e.getMessage());
			return 0;
		}
	}

	private int run(CommandSourceStack src, String line) {
		String[] a = line.trim().split("\\s+");
		// Only the first word picks a registered command, and the rest of the line is ignored;
		// Minecraft parses the whole line against the command tree.
		LiteralArgumentBuilder<CommandSourceStack> registered = dispatcher.commands.get(a[0]);
		if (registered != null) {
			if (!registered.requirement.test(src))
				throw new IllegalArgumentException("Unknown or incomplete command");
			return registered.command.run(new CommandContext<>(src));
		}
		ServerLevel level = src.m_81372_();
		MinecraftServer server = src.getServer();
		switch (a[0]) {
			case "summon" -> {
				EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1]));
				if (type == null)
					throw new IllegalArgumentException("Unknown entity " + a[1]);
				Vec3 at = a.length > 4 ? vec(src, a, 2, true) : src.m_81371_();
				Entity entity = type.create(level);
				entity.m_7678_(at.x(), at.y(), at.z(), 0, 0);
				if (entity instanceof Mob mob)
					mob.m_6518_(level, level.m_6436_(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
				if (!level.m_7967_(entity))
					throw new IllegalStateException("Unable to summon entity");
				src.sendSuccess("Summoned new " + entity);
			}
			case "kill" -> {
				List<Entity> targets = select(src, a.length > 1 ? a[1] : "@s");
				targets.forEach(Entity::m_6074_);
				src.sendSuccess("Killed " + targets.size() + " entities");
			}
			case "damage" -> {
				for (Entity e : select(src, a[1]))
					e.m_6469_(DamageSource.GENERIC, Float.parseFloat(a[2]));
				src.sendSuccess("Applied " + a[2] + " damage to " + a[1]);
			}
			case "tp", "teleport" -> {
				// This always takes a target at a[1]; Minecraft's tp also accepts coordinates
				// alone and then moves the source entity.
				Vec3 to = vec(src, a, 2, true);
				for (Entity e : select(src, a[1])) {
					float yRot = a.length > 5 ? Float.parseFloat(a[5]) : e.m_146908_(), xRot = a.length > 6 ? Float.parseFloat(a[6]) : e.m_146909_();
					e.m_7678_(to.x(), to.y(), to.z(), yRot, xRot);
					if (e instanceof LivingEntity living) {
						living.m_5616_(yRot);
						living.m_5618_(yRot);
					}
					src.sendSuccess("Teleported " + e + " to " + MinecraftServer.pos(to));
				}
			}
			case "time" -> {
				// Ignores a[1], so time add also sets the time; Minecraft's time add adds the
				// amount instead.
				level.dayTime = switch (a[2]) {
					case "day" -> 1000;
					case "noon" -> 6000;
					case "night" -> 13000;
					case "midnight" -> 18000;
					default -> Long.parseLong(a[2]);
				};
				src.sendSuccess("Set the time to " + level.dayTime);
			}
			case "gamemode" -> {
				for (Entity e : select(src, a.length > 2 ? a[2] : "@s"))
					if (e instanceof ServerPlayer player) {
						player.f_8941_.gameType = GameType.valueOf(a[1].toUpperCase(Locale.ROOT));
						src.sendSuccess("Set " + player + "'s game mode to " + a[1]);
					}
			}
			case "setblock" -> {
				Vec3 at = vec(src, a, 1, false);
				Block block = Blocks.BY_ID.get(new ResourceLocation(a[4]));
				if (block == null)
					throw new IllegalArgumentException("Unknown block " + a[4]);
				BlockPos pos = new BlockPos(at.x(), at.y(), at.z());
				level.setBlock(pos, block);
				src.sendSuccess("Changed the block at " + pos + " to " + block.id);
			}
			case "effect" -> {
				for (Entity e : select(src, a[2])) {
					if (!(e instanceof LivingEntity living))
						continue;
					MobEffect effect = a.length > 3 ? ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(a[3])) : null;
					if (a[1].equals("give")) {
						living.m_7292_(new MobEffectInstance(effect, a.length > 4 ? Integer.parseInt(a[4]) * 20 : 600, a.length > 5 ? Integer.parseInt(a[5]) : 0));
					} else if (effect != null) {
						living.m_21195_(effect);
					} else {
						living.removeAllEffects();
					}
				}
				src.sendSuccess("Effect " + a[1] + " done");
			}
			case "attribute" -> {
				for (Entity e : select(src, a[1])) {
					AttributeInstance attribute = e instanceof LivingEntity living ? living.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(a[2]))) : null;
					if (attribute == null)
						throw new IllegalArgumentException(e + " has no attribute " + a[2]);
					if (a[a.length - 2].equals("set"))
						attribute.m_22100_(Double.parseDouble(a[a.length - 1]));
					src.sendSuccess("Attribute " + a[2] + " of " + e + " is " + attribute.m_22115_());
				}
			}
			case "data" -> {
				// Merge parses only flat ForgeData values, taking ones that end in b as booleans
				// and the rest as doubles; Minecraft merges any SNBT into the entity's NBT.
				for (Entity e : select(src, a[3]))
					if (a[1].equals("merge")) // data merge entity <selector> {ForgeData:{key:1b,key:2.0d}}
						for (String pair : a[4].replaceAll("[{}]|ForgeData:", "").split(",")) {
							String[] kv = pair.split(":");
							if (kv[1].endsWith("b"))
								e.getPersistentData().m_128379_(kv[0], !kv[1].equals("0b"));
							else
								e.getPersistentData().m_128347_(kv[0], Double.parseDouble(kv[1].replace("d", "")));
						}
					else
						src.sendSuccess(e + " at " + MinecraftServer.pos(e.m_20182_()) + (e instanceof LivingEntity l ? " health " + l.m_21223_() : "") + " ForgeData " + e.getPersistentData());
			}
			case "stopsound" -> {
				for (Entity e : select(src, a[1]))
					MinecraftServer.log("sound stopped: " + (a.length > 3 ? a[3] : "all") + " " + (a.length > 2 ? a[2] : "all sources") + " for " + e);
			}
			case "forceload" -> {
				if (a[1].equals("query")) {
					src.sendSuccess("Force loaded chunks: " + (level.forcedChunks.isEmpty() ? "none" : String.join("; ", level.forcedChunks.stream().map(c -> ChunkPos.m_45592_(c) + ", " + ChunkPos.m_45602_(c)).toList())));
				} else if (a[1].equals("remove") && a[2].equals("all")) {
					level.forcedChunks.clear();
					src.sendSuccess("Unmarked all force loaded chunks");
				} else {
					Vec3 at = vec(src, new String[] {"", a[2], "0", a[3]}, 1, false);
					int x = (int) Math.floor(at.x() / 16), z = (int) Math.floor(at.z() / 16);
					if (a[1].equals("add"))
						level.forcedChunks.add(ChunkPos.m_45589_(x, z));
					else
						level.forcedChunks.remove(ChunkPos.m_45589_(x, z));
					src.sendSuccess("Chunk " + x + ", " + z + " " + a[1]);
				}
			}
			case "execute" -> {
				return execute(src, Arrays.copyOfRange(a, 1, a.length));
			}
			case "tick" -> server.tick(Integer.parseInt(a[2]));
			case "stop" -> server.stopped = true;
			default -> throw new IllegalArgumentException("Unknown or incomplete command");
		}
		// Every vanilla case returns 1 here; Minecraft's commands return counts, such as the
		// number of entities killed.
		return 1;
	}

	private int execute(CommandSourceStack src, String[] a) {
		if (a[0].equals("run"))
			return run(src, String.join(" ", Arrays.copyOfRange(a, 1, a.length)));
		String[] rest = Arrays.copyOfRange(a, 2, a.length);
		int done = 0;
		for (Entity e : select(src, a[1]))
			done += execute(a[0].equals("as") ? src.withEntity(e) : src.withPosition(e.m_20182_()), rest);
		return done;
	}

	/** Three coordinates from a[i]: absolute, or ~ relative to the source; whole x and z are centred when asked. */
	private static Vec3 vec(CommandSourceStack src, String[] a, int i, boolean centre) {
		Vec3 p = src.m_81371_();
		double[] base = {p.x(), p.y(), p.z()}, out = new double[3];
		for (int k = 0; k < 3; k++) {
			String s = a[i + k];
			if (s.startsWith("~"))
				out[k] = base[k] + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0);
			else
				out[k] = Double.parseDouble(s) + (centre && k != 1 && !s.contains(".") ? 0.5 : 0);
		}
		return new Vec3(out[0], out[1], out[2]);
	}

	/** Selectors @p @a @e @s with type= and limit=; @a takes dead players too. */
	public static List<Entity> select(CommandSourceStack src, String selector) {
		List<Entity> found = new ArrayList<>();
		ServerLevel level = src.m_81372_();
		if (selector.startsWith("@s")) {
			if (src.m_81373_() != null)
				found.add(src.m_81373_());
			return found;
		}
		boolean all = selector.startsWith("@a"), players = all || selector.startsWith("@p");
		String type = null;
		int limit = selector.startsWith("@p") ? 1 : Integer.MAX_VALUE;
		if (selector.contains("[")) {
			for (String arg : selector.substring(selector.indexOf('[') + 1, selector.length() - 1).split(",")) {
				String[] kv = arg.split("=");
				if (kv[0].equals("type"))
					type = new ResourceLocation(kv[1]).toString();
				else if (kv[0].equals("limit"))
					limit = Integer.parseInt(kv[1]);
			}
		}
		for (Entity e : level.entities)
			if ((all ? !e.m_213877_() : e.m_6084_()) && (!players || e instanceof ServerPlayer) && (type == null || type.equals(String.valueOf(e.getType()))))
				found.add(e);
		// Every selector is sorted by distance; Minecraft sorts only @p by nearest by default and
		// leaves @a and @e unsorted unless sort= is given.
		found.sort(Comparator.comparingDouble(e -> e.m_20238_(src.m_81371_())));
		return found.subList(0, Math.min(limit, found.size()));
	}
}
