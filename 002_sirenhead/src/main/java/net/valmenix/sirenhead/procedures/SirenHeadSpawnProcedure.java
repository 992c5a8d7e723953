/*
 * Once per player tick it runs three steps in a fixed order: a rare attempt to spawn a
 * SirenHeadEntity 110 blocks from the player along the axis given by the player's m_6350_ result,
 * then upkeep of chunks force-loaded around Siren Heads, then a sight check for players in
 * survival or adventure mode. The spawn attempt is gated by the shared sirenheadspawncooldown map
 * variable and two random rolls. It then climbs a candidate column until fourteen stacked cells
 * and the ground cell under them pass their tests. The sirenheadchunks map variable carries forced
 * chunks from one call to the next so they can be released again.
 */
package net.valmenix.sirenhead.procedures;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.valmenix.sirenhead.configuration.SirenconfigConfiguration;
import net.valmenix.sirenhead.entity.SirenHeadEntity;
import net.valmenix.sirenhead.init.SirenHeadModAttributes;
import net.valmenix.sirenhead.init.SirenHeadModEntities;
import net.valmenix.sirenhead.network.SirenHeadModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers the class on the Forge event bus, so the static onPlayerTick handler is
 * found without manual registration. The class keeps no fields; all state shared between calls
 * lives in SirenHeadModVariables.MapVariables.
 */
@Mod.EventBusSubscriber
public class SirenHeadSpawnProcedure {
	/**
	 * Forge posts PlayerTickEvent in a START and an END phase on each logical side. The phase test
	 * limits the work to one run per player per tick, so every chance below is a per-tick chance.
	 * On the client side the ServerLevel guards further down skip spawning and chunk work.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// The player is passed both as the source of the coordinates and as the entity. As a
			// result the spawn search, the entity boxes and the sight ray are all built around the
			// same player.
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Public entry for callers that have no event; it forwards to the private method with a null
	 * event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Only the null-entity guard ends the call early. The chunk upkeep and the sight check
	 * therefore run on every call, even when the cooldown blocks spawning or the random rolls
	 * fail.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any map variable is read or any command runs.
		if (entity == null)
			return;
		// xaxis is filled only in the NORTH and SOUTH branches, where it holds a z coordinate (z +
		// 110 or z - 110). It is set back to 0 once a candidate column has been judged.
		double xaxis = 0;
		// zaxis is the mirror case: it is filled only in the WEST and EAST branches, where it
		// holds an x coordinate.
		double zaxis = 0;
		// sspawnpoint is the upward offset of the candidate column. Every failed column test adds
		// 1, and it returns to 0 once a column passes, whether or not anything spawns.
		double sspawnpoint = 0;
		// raytrace_distance is the ray length for the current pass of the sight loop; it starts
		// every call at 0.
		double raytrace_distance = 0;
		// Spawning is tried only while the shared cooldown reads exactly 0. Nothing in this method
		// writes the cooldown.
		if (SirenHeadModVariables.MapVariables.get(world).sirenheadspawncooldown == 0) {
			// Two gates apply. When the world is a Level it must not report m_46461_, and its
			// dimension must equal Level.f_46428_. A world that is not a Level passes both gates,
			// because the first test is then false and the dimension falls back to Level.f_46428_.
			if (!(world instanceof Level _lvl0 && _lvl0.m_46461_()) && (world instanceof Level _lvl ? _lvl.m_46472_() : Level.f_46428_) == Level.f_46428_) {
				// A 10% roll per tick. Combined with the 50% axis roll below, a player whose
				// facing is NORTH gets a 0.1 × 0.5 = 0.05 chance per tick of a search; each of the
				// other three facings gets the same chance.
				if (Math.random() < 0.1) {
					// Below 0.5 only the NORTH and SOUTH tests can match; at 0.5 or more only WEST
					// and EAST can. When the roll picks the other pair, the facing matches neither
					// test and nothing is searched this tick.
					if (Math.random() < 0.5) {
						// NORTH points toward negative z, so z + 110 places the candidate 110
						// blocks behind the player, on the player's own x.
						if (entity.m_6350_() == Direction.NORTH) {
							// The candidate keeps the player's x, and only z shifts. Example: a
							// player at z = 300 gives a column at z = 410.
							xaxis = z + 110;
							// The loop bound is drawn again before every pass because the call
							// sits in the condition, so the number of climb steps varies. Each
							// pass either raises the column by 1 or ends the loop with break. With
							// y = 64 the first pass tests cells 51 to 64 over ground at 50. After
							// two failures it tests cells 53 to 66 over ground at 52.
							for (int index0 = 0; index0 < Mth.m_216271_(RandomSource.m_216327_(), 12, 22); index0++) {
								// raise the spawn point while the column is blocked or the ground below is unsuitable
								if (!((world.m_46859_(new BlockPos(x, y - 13 + sspawnpoint, xaxis))
										|| (world.m_8055_(new BlockPos(x, y - 13 + sspawnpoint, xaxis))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(x, y - 11 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 11 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(x, y - 12 + sspawnpoint, xaxis)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(x, y - 12 + sspawnpoint, xaxis)))
										&& (world.m_46859_(new BlockPos(x, y - 10 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 10 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(x, y - 9 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 9 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(x, y - 8 + sspawnpoint, xaxis)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(x, y - 8 + sspawnpoint, xaxis)))
										&& ((world.m_8055_(new BlockPos(x, y - 7 + sspawnpoint, xaxis)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(x, y - 7 + sspawnpoint, xaxis)))
										&& (world.m_46859_(new BlockPos(x, y - 6 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 6 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(x, y - 5 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 5 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(x, y - 4 + sspawnpoint, xaxis)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(x, y - 4 + sspawnpoint, xaxis)))
										&& (world.m_46859_(new BlockPos(x, y - 3 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 3 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(x, y - 2 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 2 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(x, y - 1 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 1 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(x, y + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_8055_(new BlockPos(x, y - 14 + sspawnpoint, xaxis))).m_60815_()
										&& !(world.m_8055_(new BlockPos(x, y - 14 + sspawnpoint, xaxis))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:logs"))))) {
									// The column failed, so the whole fourteen-cell window and its
									// ground cell move one block up for the next pass. If the
									// bound runs out first, the tick ends with no spawn.
									sspawnpoint += 1;
								} else {
									// This branch is reached only when all fourteen cells from y -
									// 13 to y, shifted by sspawnpoint, pass m_46859_ or the leaves
									// tag, and the cell under them passes m_60815_ and is not a
									// log. Spawning then also needs no SirenHeadEntity in the
									// 2000-sized boxes around the player and around the candidate,
									// and no Player or ServerPlayer in the 200-sized box around
									// the candidate. All of these boxes use the player's y.
									if (world.m_6443_(SirenHeadEntity.class, AABB.m_165882_(new Vec3(x, y, z), 2000, 2000, 2000), e -> true).isEmpty()
											&& world.m_6443_(SirenHeadEntity.class, AABB.m_165882_(new Vec3(x, y, xaxis), 2000, 2000, 2000), e -> true).isEmpty()
											&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, xaxis), 200, 200, 200), e -> true).isEmpty()
											&& world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, xaxis), 200, 200, 200), e -> true).isEmpty()) {
										// The config value picks which end of the column must pass
										// m_46861_: the top cell at y + sspawnpoint when it is
										// true, the bottom cell at y - 13 + sspawnpoint otherwise.
										if (SirenconfigConfiguration.BREAKLEAVES.get()) {
											// Besides m_46861_ on the top cell, the biome at the
											// candidate, read at the player's height y, must carry
											// none of the six listed tags. The ground line y - 13
											// + sspawnpoint must also be 55 or more. Example: y =
											// 64 with sspawnpoint = 2 gives 53 and fails;
											// sspawnpoint = 4 gives 55 and passes.
											if (world.m_46861_(new BlockPos(x, y + sspawnpoint, xaxis)) && !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_,
													new ResourceLocation("minecraft:is_mountain")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_ocean")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_savanna")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_desert")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plateau")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plains")))
													&& y - 13 + sspawnpoint >= 55) {
												// Only a ServerLevel creates the entity. In any
												// other world the column is still judged and the
												// loop still ends at the break below.
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = new SirenHeadEntity(SirenHeadModEntities.SIREN_HEAD.get(), _level);
													// The entity is placed two blocks above the bottom
													// cell of the column, at y - 11 + sspawnpoint. It
													// gets a random first angle in [0, 360) from the
													// world's random source and 0 as the second angle.
													entityToSpawn.m_7678_(x, y - 11 + sspawnpoint, xaxis, world.m_213780_().m_188501_() * 360F, 0);
													// When the new entity is a Mob, m_6518_ runs with
													// the m_6436_ value at its block, spawn type
													// MOB_SUMMONED, and null for both trailing
													// arguments.
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													// m_7967_ comes last, after placement and m_6518_,
													// so the world receives the entity already set up.
													world.m_7967_(entityToSpawn);
												}
												sspawnpoint = 0;
											}
										} else {
											// With the config false, this branch tests the bottom
											// cell of the column with m_46861_. It applies the
											// same six biome tags and the same floor of 55, and
											// its spawn steps match the branch above.
											if (!SirenconfigConfiguration.BREAKLEAVES.get() && world.m_46861_(new BlockPos(x, y - 13 + sspawnpoint, xaxis))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_,
															new ResourceLocation("minecraft:is_mountain")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_ocean")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_savanna")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_desert")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plateau")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plains")))
													&& y - 13 + sspawnpoint >= 55) {
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = new SirenHeadEntity(SirenHeadModEntities.SIREN_HEAD.get(), _level);
													entityToSpawn.m_7678_(x, y - 11 + sspawnpoint, xaxis, world.m_213780_().m_188501_() * 360F, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													world.m_7967_(entityToSpawn);
												}
												sspawnpoint = 0;
											}
										}
									}
									// Whether or not anything spawned, the candidate is finished:
									// both values return to 0 and break ends the search. At most
									// one column passes per tick, and at most one Siren Head
									// spawns from it.
									xaxis = 0;
									sspawnpoint = 0;
									break;
								}
							}
						}
						// SOUTH is checked after NORTH in the same branch. For a given m_6350_
						// result only one of the two matches, so at most one of the two searches
						// runs.
						if (entity.m_6350_() == Direction.SOUTH) {
							// SOUTH points toward positive z, so z - 110 again lies behind the
							// player. Example: a player at z = 300 gives a column at z = 190.
							xaxis = z - 110;
							// The same climb as the NORTH search, with its own freshly drawn
							// bound.
							for (int index1 = 0; index1 < Mth.m_216271_(RandomSource.m_216327_(), 12, 22); index1++) {
								// The NORTH and SOUTH column tests are identical cell for cell;
								// the WEST and EAST tests differ from them only at the ground
								// cell.
								if (!((world.m_46859_(new BlockPos(x, y - 13 + sspawnpoint, xaxis))
										|| (world.m_8055_(new BlockPos(x, y - 13 + sspawnpoint, xaxis))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(x, y - 11 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 11 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(x, y - 12 + sspawnpoint, xaxis)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(x, y - 12 + sspawnpoint, xaxis)))
										&& (world.m_46859_(new BlockPos(x, y - 10 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 10 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(x, y - 9 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 9 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(x, y - 8 + sspawnpoint, xaxis)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(x, y - 8 + sspawnpoint, xaxis)))
										&& ((world.m_8055_(new BlockPos(x, y - 7 + sspawnpoint, xaxis)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(x, y - 7 + sspawnpoint, xaxis)))
										&& (world.m_46859_(new BlockPos(x, y - 6 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 6 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(x, y - 5 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 5 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(x, y - 4 + sspawnpoint, xaxis)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(x, y - 4 + sspawnpoint, xaxis)))
										&& (world.m_46859_(new BlockPos(x, y - 3 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 3 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(x, y - 2 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 2 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(x, y - 1 + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y - 1 + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(x, y + sspawnpoint, xaxis))
												|| (world.m_8055_(new BlockPos(x, y + sspawnpoint, xaxis)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_8055_(new BlockPos(x, y - 14 + sspawnpoint, xaxis))).m_60815_()
										&& !(world.m_8055_(new BlockPos(x, y - 14 + sspawnpoint, xaxis))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:logs"))))) {
									// A failed column moves up by one block, exactly as in the
									// NORTH search.
									sspawnpoint += 1;
								} else {
									// The same emptiness checks, built around the SOUTH candidate
									// at the player's x and y.
									if (world.m_6443_(SirenHeadEntity.class, AABB.m_165882_(new Vec3(x, y, z), 2000, 2000, 2000), e -> true).isEmpty()
											&& world.m_6443_(SirenHeadEntity.class, AABB.m_165882_(new Vec3(x, y, xaxis), 2000, 2000, 2000), e -> true).isEmpty()
											&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, xaxis), 200, 200, 200), e -> true).isEmpty()
											&& world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, xaxis), 200, 200, 200), e -> true).isEmpty()) {
										if (SirenconfigConfiguration.BREAKLEAVES.get()) {
											// The top-cell rule with the biome exclusions and the
											// 55 floor on y - 13 + sspawnpoint, as in the NORTH
											// branch.
											if (world.m_46861_(new BlockPos(x, y + sspawnpoint, xaxis)) && !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_,
													new ResourceLocation("minecraft:is_mountain")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_ocean")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_savanna")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_desert")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plateau")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plains")))
													&& y - 13 + sspawnpoint >= 55) {
												// The spawn steps repeat those of the NORTH branch,
												// placed at x, y - 11 + sspawnpoint, xaxis.
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = new SirenHeadEntity(SirenHeadModEntities.SIREN_HEAD.get(), _level);
													entityToSpawn.m_7678_(x, y - 11 + sspawnpoint, xaxis, world.m_213780_().m_188501_() * 360F, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													world.m_7967_(entityToSpawn);
												}
												sspawnpoint = 0;
											}
										} else {
											// The bottom-cell rule for the config-false case,
											// mirroring the NORTH branch.
											if (!SirenconfigConfiguration.BREAKLEAVES.get() && world.m_46861_(new BlockPos(x, y - 13 + sspawnpoint, xaxis))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_,
															new ResourceLocation("minecraft:is_mountain")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_ocean")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_savanna")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_desert")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plateau")))
													&& !world.m_204166_(new BlockPos(x, y, xaxis)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plains")))
													&& y - 13 + sspawnpoint >= 55) {
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = new SirenHeadEntity(SirenHeadModEntities.SIREN_HEAD.get(), _level);
													entityToSpawn.m_7678_(x, y - 11 + sspawnpoint, xaxis, world.m_213780_().m_188501_() * 360F, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													world.m_7967_(entityToSpawn);
												}
												sspawnpoint = 0;
											}
										}
									}
									// The candidate is finished whether or not a spawn happened,
									// so at most one SOUTH column passes per tick.
									xaxis = 0;
									sspawnpoint = 0;
									break;
								}
							}
						}
					} else {
						// Reached when the axis roll was 0.5 or more. WEST points toward negative
						// x, so x + 110 lies behind the player; here zaxis holds an x coordinate
						// and the player's z is kept.
						if (entity.m_6350_() == Direction.WEST) {
							// Example: a player at x = -40 gives a column at x = 70.
							zaxis = x + 110;
							// The climb loop again draws its bound on every pass, so the number of
							// steps varies from tick to tick.
							for (int index2 = 0; index2 < Mth.m_216271_(RandomSource.m_216327_(), 12, 22); index2++) {
								// Unlike the NORTH and SOUTH tests, the ground cell at y - 14 +
								// sspawnpoint also passes when it carries the leaves tag, though a
								// log still fails. An east-west column can therefore stand on
								// leaves, while a north-south one needs m_60815_ to pass.
								if (!((world.m_46859_(new BlockPos(zaxis, y - 13 + sspawnpoint, z))
										|| (world.m_8055_(new BlockPos(zaxis, y - 13 + sspawnpoint, z))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(zaxis, y - 11 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 11 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(zaxis, y - 12 + sspawnpoint, z)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(zaxis, y - 12 + sspawnpoint, z)))
										&& (world.m_46859_(new BlockPos(zaxis, y - 10 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 10 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(zaxis, y - 9 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 9 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(zaxis, y - 8 + sspawnpoint, z)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(zaxis, y - 8 + sspawnpoint, z)))
										&& ((world.m_8055_(new BlockPos(zaxis, y - 7 + sspawnpoint, z)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(zaxis, y - 7 + sspawnpoint, z)))
										&& (world.m_46859_(new BlockPos(zaxis, y - 6 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 6 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(zaxis, y - 5 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 5 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(zaxis, y - 4 + sspawnpoint, z)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(zaxis, y - 4 + sspawnpoint, z)))
										&& (world.m_46859_(new BlockPos(zaxis, y - 3 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 3 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(zaxis, y - 2 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 2 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(zaxis, y - 1 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 1 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(zaxis, y + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(zaxis, y - 14 + sspawnpoint, z))).m_60815_()
												|| (world.m_8055_(new BlockPos(zaxis, y - 14 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& !(world.m_8055_(new BlockPos(zaxis, y - 14 + sspawnpoint, z))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:logs"))))) {
									// A failed column moves up by one block, and the next pass
									// tests the shifted window.
									sspawnpoint += 1;
								} else {
									// The entity boxes are built around (zaxis, y, z), the
									// east-west candidate at the player's height.
									if (world.m_6443_(SirenHeadEntity.class, AABB.m_165882_(new Vec3(x, y, z), 2000, 2000, 2000), e -> true).isEmpty()
											&& world.m_6443_(SirenHeadEntity.class, AABB.m_165882_(new Vec3(zaxis, y, z), 2000, 2000, 2000), e -> true).isEmpty()
											&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(zaxis, y, z), 200, 200, 200), e -> true).isEmpty()
											&& world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(zaxis, y, z), 200, 200, 200), e -> true).isEmpty()) {
										if (SirenconfigConfiguration.BREAKLEAVES.get()) {
											// The top-cell rule, with the biome read at (zaxis, y,
											// z) and the same floor of 55 on the ground line.
											if (world.m_46861_(new BlockPos(zaxis, y + sspawnpoint, z))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_mountain")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_ocean")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_savanna")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_desert")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plateau")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plains")))
													&& y - 13 + sspawnpoint >= 55) {
												// The spawn is placed at zaxis, y - 11 +
												// sspawnpoint, z, with a random first angle.
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = new SirenHeadEntity(SirenHeadModEntities.SIREN_HEAD.get(), _level);
													entityToSpawn.m_7678_(zaxis, y - 11 + sspawnpoint, z, world.m_213780_().m_188501_() * 360F, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													world.m_7967_(entityToSpawn);
												}
												sspawnpoint = 0;
											}
										} else {
											// The bottom-cell rule for the config-false case,
											// tested on the east-west column.
											if (!SirenconfigConfiguration.BREAKLEAVES.get() && world.m_46861_(new BlockPos(zaxis, y - 13 + sspawnpoint, z))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_mountain")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_ocean")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_savanna")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_desert")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plateau")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plains")))
													&& y - 13 + sspawnpoint >= 55) {
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = new SirenHeadEntity(SirenHeadModEntities.SIREN_HEAD.get(), _level);
													entityToSpawn.m_7678_(zaxis, y - 11 + sspawnpoint, z, world.m_213780_().m_188501_() * 360F, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													world.m_7967_(entityToSpawn);
												}
												sspawnpoint = 0;
											}
										}
									}
									// The candidate is finished whether or not a spawn happened;
									// both values return to 0 and the search stops.
									zaxis = 0;
									sspawnpoint = 0;
									break;
								}
							}
						}
						// EAST points toward positive x, so x - 110 lies behind the player.
						// Example: a player at x = -40 gives a column at x = -150.
						if (entity.m_6350_() == Direction.EAST) {
							zaxis = x - 110;
							// The same climb as the WEST search, with its own freshly drawn bound.
							for (int index3 = 0; index3 < Mth.m_216271_(RandomSource.m_216327_(), 12, 22); index3++) {
								// This matches the WEST column test, including the rule that lets
								// the ground cell carry the leaves tag.
								if (!((world.m_46859_(new BlockPos(zaxis, y - 13 + sspawnpoint, z))
										|| (world.m_8055_(new BlockPos(zaxis, y - 13 + sspawnpoint, z))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(zaxis, y - 11 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 11 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(zaxis, y - 12 + sspawnpoint, z)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(zaxis, y - 12 + sspawnpoint, z)))
										&& (world.m_46859_(new BlockPos(zaxis, y - 10 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 10 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(zaxis, y - 9 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 9 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(zaxis, y - 8 + sspawnpoint, z)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(zaxis, y - 8 + sspawnpoint, z)))
										&& ((world.m_8055_(new BlockPos(zaxis, y - 7 + sspawnpoint, z)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(zaxis, y - 7 + sspawnpoint, z)))
										&& (world.m_46859_(new BlockPos(zaxis, y - 6 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 6 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(zaxis, y - 5 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 5 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(zaxis, y - 4 + sspawnpoint, z)))
												.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
												|| world.m_46859_(new BlockPos(zaxis, y - 4 + sspawnpoint, z)))
										&& (world.m_46859_(new BlockPos(zaxis, y - 3 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 3 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(zaxis, y - 2 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 2 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(zaxis, y - 1 + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y - 1 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& (world.m_46859_(new BlockPos(zaxis, y + sspawnpoint, z))
												|| (world.m_8055_(new BlockPos(zaxis, y + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& ((world.m_8055_(new BlockPos(zaxis, y - 14 + sspawnpoint, z))).m_60815_()
												|| (world.m_8055_(new BlockPos(zaxis, y - 14 + sspawnpoint, z)))
														.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
										&& !(world.m_8055_(new BlockPos(zaxis, y - 14 + sspawnpoint, z))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:logs"))))) {
									// A failed column moves up by one block.
									sspawnpoint += 1;
								} else {
									// The same four emptiness checks, built around the EAST
									// candidate.
									if (world.m_6443_(SirenHeadEntity.class, AABB.m_165882_(new Vec3(x, y, z), 2000, 2000, 2000), e -> true).isEmpty()
											&& world.m_6443_(SirenHeadEntity.class, AABB.m_165882_(new Vec3(zaxis, y, z), 2000, 2000, 2000), e -> true).isEmpty()
											&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(zaxis, y, z), 200, 200, 200), e -> true).isEmpty()
											&& world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(zaxis, y, z), 200, 200, 200), e -> true).isEmpty()) {
										if (SirenconfigConfiguration.BREAKLEAVES.get()) {
											// The top-cell rule with the six biome exclusions and
											// the floor of 55, as in the WEST branch.
											if (world.m_46861_(new BlockPos(zaxis, y + sspawnpoint, z))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_mountain")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_ocean")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_savanna")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_desert")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plateau")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plains")))
													&& y - 13 + sspawnpoint >= 55) {
												// The spawn steps repeat those of the WEST branch at
												// the EAST candidate.
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = new SirenHeadEntity(SirenHeadModEntities.SIREN_HEAD.get(), _level);
													entityToSpawn.m_7678_(zaxis, y - 11 + sspawnpoint, z, world.m_213780_().m_188501_() * 360F, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													world.m_7967_(entityToSpawn);
												}
												sspawnpoint = 0;
											}
										} else {
											// The bottom-cell rule for the config-false case on
											// the EAST column.
											if (!SirenconfigConfiguration.BREAKLEAVES.get() && world.m_46861_(new BlockPos(zaxis, y - 13 + sspawnpoint, z))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_mountain")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_ocean")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_savanna")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_desert")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plateau")))
													&& !world.m_204166_(new BlockPos(zaxis, y, z)).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:is_plains")))
													&& y - 13 + sspawnpoint >= 55) {
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = new SirenHeadEntity(SirenHeadModEntities.SIREN_HEAD.get(), _level);
													entityToSpawn.m_7678_(zaxis, y - 11 + sspawnpoint, z, world.m_213780_().m_188501_() * 360F, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													world.m_7967_(entityToSpawn);
												}
												sspawnpoint = 0;
											}
										}
									}
									// After the EAST candidate is judged, the values return to 0
									// and break stops the climb.
									zaxis = 0;
									sspawnpoint = 0;
									break;
								}
							}
						}
					}
				}
			}
		}
		// This runs on every call in a ServerLevel, even when the cooldown is non-zero or no spawn
		// was tried. The command source uses permission level 4, so the command does not depend on
		// the player's own rights. Only the chunks that the add below forced on an earlier call are
		// released; chunks force-loaded by other means stay.
		if (world instanceof ServerLevel _level)
			for (long _chunk : SirenHeadModVariables.MapVariables.get(world).sirenheadchunks)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("/forceload remove " + ChunkPos.m_45592_(_chunk) * 16 + " " + ChunkPos.m_45602_(_chunk) * 16));
		// The forced-chunk set is copied after the removals above, so a chunk that was just
		// released and is forced again below counts as new. The copy keeps the comparison further
		// down working against the set as it stood before the add command ran.
		Set<Long> _forced = world instanceof ServerLevel _level ? new HashSet<>(_level.m_8902_()) : Set.of();
		// Each Siren Head runs forceload add at a position taken from the at selector. Because
		// both as and at select every Siren Head, n heads produce n × n runs, and every run
		// targets a chunk that holds some head.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_()
					.m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
									.m_81324_(),
							("/execute as @e[type=siren_head:siren_head] at @e[type=siren_head:siren_head] run forceload add ~ ~"));
		if (world instanceof ServerLevel _level) {
			// Only chunks that the command above newly forced are kept. Example: {A} forced before
			// and {A, B} after gives sirenheadchunks = [B]. The next call removes B, copies {A},
			// re-adds B if a head is still there, and stores [B] again. A chunk such as A, forced
			// before the command, is never stored and so never released here.
			SirenHeadModVariables.MapVariables.get(world).sirenheadchunks = _level.m_8902_().stream().filter(_chunk -> !_forced.contains(_chunk)).mapToLong(Long::longValue).toArray();
			// m_77762_ is called after every rewrite of sirenheadchunks, even when the array is
			// unchanged.
			SirenHeadModVariables.MapVariables.get(world).m_77762_();
		}
		// The sight check runs only when the entity passes the ADVENTURE test or the SURVIVAL test
		// below. Any other game mode, and any entity that is not a player, skips the check. Each
		// anonymous object tests one GameType.
		if (new Object() {
			// On the server the mode is read from the ServerPlayer itself. When m_5776_ is true it
			// is read from the entry looked up by the player's profile id through
			// Minecraft.m_91087_(), and a missing entry yields false.
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.f_8941_.m_9290_() == GameType.ADVENTURE;
				else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
					return Minecraft.m_91087_().m_91403_().m_104949_((_player).m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_((_player).m_36316_().getId()).m_105325_() == GameType.ADVENTURE;
				// This returns false when the entity is neither a ServerPlayer nor a Player on a
				// level whose m_5776_ is true.
				return false;
			}
		}.checkGamemode(entity) || new Object() {
			// The same lookup as above with SURVIVAL as the target mode; it is evaluated only when
			// the ADVENTURE test returned false.
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
				else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
					return Minecraft.m_91087_().m_91403_().m_104949_((_player).m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_((_player).m_36316_().getId()).m_105325_() == GameType.SURVIVAL;
				return false;
			}
		}.checkGamemode(entity)) {
			// step along the player's line of sight and freeze a Siren Head found there
			raytrace_distance = 0;
			// The loop makes 140 passes, so the ray reaches at most 139 blocks, and only when
			// nothing was found on any earlier pass. Each pass rebuilds the ray from m_20299_(1)
			// and m_20252_(1), and every coordinate read below repeats the same clip.
			for (int index4 = 0; index4 < 140; index4++) {
				// The clip stops at the first collider block and ignores fluids, so the probe
				// point is the block the ray hits or the block at the ray's end. A head counts as
				// found when it overlaps the 1-sized box built on that block's integer
				// coordinates.
				if (!world.m_6443_(SirenHeadEntity.class,
						AABB.m_165882_(new Vec3((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
								ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_(),
								(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
										ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_(),
								(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
										ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_()),
								1, 1, 1),
						e -> true).isEmpty()) {
					// Among the heads found, the one sorted first by m_20275_ to the probe point
					// is chosen. It is changed only when its FAKU attribute reads 1 and its HUNT
					// attribute reads 0. The null check covers the first lookup; the two lookups
					// after it repeat the same query and sort.
					if ((world.m_6443_(SirenHeadEntity.class,
							AABB.m_165882_(new Vec3((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
									ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_(),
									(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
											ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_(),
									(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
											ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_()),
									1, 1, 1),
							e -> true).stream()
							.sorted(new Object() {
								// Builds an ascending comparator on m_20275_ to the given point,
								// so findFirst takes the head with the smallest value. Ties keep
								// the order of the list because sorted is stable on an ordered
								// stream.
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
								}
							}.compareDistOf((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
									ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_(),
									(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
											ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_(),
									(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
											ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_()))
							.findFirst().orElse(null)) != null
							&& ((world.m_6443_(SirenHeadEntity.class,
									AABB.m_165882_(new Vec3((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
											ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_(),
											(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
													ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_(),
											(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
													ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_()),
											1, 1, 1),
									e -> true).stream()
									.sorted(new Object() {
										// The same comparator as above, rebuilt for the FAKU
										// lookup.
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
											ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_(),
											(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
													ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_(),
											(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
													ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_()))
									.findFirst().orElse(null))
							.m_21051_(SirenHeadModAttributes.FAKU.get()).m_22115_()) == 1
							&& ((world.m_6443_(SirenHeadEntity.class,
									AABB.m_165882_(new Vec3((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
											ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_(),
											(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
													ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_(),
											(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
													ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_()),
											1, 1, 1),
									e -> true).stream()
									.sorted(new Object() {
										// The same comparator again, rebuilt for the HUNT lookup.
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
											ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_(),
											(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
													ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_(),
											(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
													ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_()))
									.findFirst().orElse(null))
							.m_21051_(SirenHeadModAttributes.HUNT.get()).m_22115_()) == 0) {
						(world.m_6443_(SirenHeadEntity.class,
								AABB.m_165882_(new Vec3((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
										ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_(),
										(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
												ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_(),
										(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
												ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_()),
										1, 1, 1),
								e -> true).stream()
								.sorted(new Object() {
									// In this lookup the chosen head gets the base of
									// Attributes.f_22279_ set to 0.
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
										ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_(),
										(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
												ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_(),
										(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
												ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_()))
								.findFirst().orElse(null)).m_21051_(Attributes.f_22279_).m_22100_(0);
						(world.m_6443_(SirenHeadEntity.class,
								AABB.m_165882_(new Vec3((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
										ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_(),
										(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
												ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_(),
										(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
												ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_()),
										1, 1, 1),
								e -> true).stream()
								.sorted(new Object() {
									// In this lookup the chosen head gets birdo = 120 written into
									// its persistent data. A found head stops the distance from
									// growing, so every remaining pass of the 140 probes the same
									// distance and repeats both writes.
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
										ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_(),
										(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
												ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_(),
										(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(raytrace_distance)),
												ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_()))
								.findFirst().orElse(null)).getPersistentData().m_128347_("birdo", 120);
					}
				} else {
					// Only an empty probe box moves the ray on by one block. Example: with open
					// air in front of the player, a head about 30 blocks away is first met near
					// distance 30, depending on where its box reaches.
					raytrace_distance += 1;
				}
			}
		}
	}
}
