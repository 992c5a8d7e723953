/*
 * Runs the Siren Head mod's jobs end to end, one fresh MinecraftServer per test. The tests drive
 * it only through console commands, server.tick, and direct edits to mod attributes and persistent
 * data. Results are read back from three places: the level's entity list, the attributes that hold
 * each Siren Head's state, and the log lines the server collects in server.lines. The helpers
 * share the server and player fields. summon and tickUntilSpawn pick entities by their order in
 * that list.
 */
package net.valmenix.sirenhead;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.valmenix.sirenhead.configuration.SirenconfigConfiguration;
import net.valmenix.sirenhead.entity.DespawnBeaconEntity;
import net.valmenix.sirenhead.entity.SirenHeadEntity;
import net.valmenix.sirenhead.entity.SonicboomEntity;
import net.valmenix.sirenhead.init.SirenHeadModAttributes;
import net.valmenix.sirenhead.init.SirenHeadModEntities;
import net.valmenix.sirenhead.init.SirenHeadModParticleTypes;
import net.valmenix.sirenhead.network.SirenHeadModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Each job of the Siren Head mod, run on the stand-in server as the console runs it. */
class SirenHeadJobsTest {
	/**
	 * As an instance field, this gets a new directory for each test method. The server writes
	 * config/sirenconfig.toml there, so config edits do not carry from one test to the next.
	 */
	@TempDir
	File dir;
	MinecraftServer server;
	ServerPlayer player;

	@BeforeAll
	static void quiet() {
		// Silences printing for every test. The lines the assertions read still collect in
		// server.lines.
		MinecraftServer.out = line -> {
		};
	}

	@BeforeEach
	void start() {
		server = new MinecraftServer(dir);
		player = server.player;
	}

	void run(String... commands) {
		for (String command : commands)
			server.runCommand(command);
	}

	<T extends Entity> List<T> all(Class<T> type) {
		// Keeps the entity list's order, so callers can take the first or the newest match.
		return server.m_129783_().entities.stream().filter(type::isInstance).map(type::cast).toList();
	}

	SirenHeadEntity summon(String at) {
		run("summon siren_head:siren_head " + at);
		List<SirenHeadEntity> sirens = all(SirenHeadEntity.class);
		// Takes the last Siren Head in the list as the one just summoned. Each summon also adds a
		// despawn beacon, so filtering by type matters here.
		return sirens.get(sirens.size() - 1);
	}

	/** A common Siren Head (FAKU 0) that does not stroll off before the test looks at it. */
	SirenHeadEntity summonCommon(String at) {
		SirenHeadEntity siren = summon(at);
		set(siren, SirenHeadModAttributes.FAKU, 0);
		set(siren, SirenHeadModAttributes.STROLLCOOLDOWN, 100000);
		return siren;
	}

	static double get(LivingEntity entity, RegistryObject<Attribute> attribute) {
		// The mod keeps each Siren Head's state in its attributes: cooldowns, attack id,
		// destination and flags. So tests read and write that state through these two helpers.
		return entity.m_21051_(attribute.get()).m_22115_();
	}

	static void set(LivingEntity entity, RegistryObject<Attribute> attribute, double value) {
		entity.m_21051_(attribute.get()).m_22100_(value);
	}

	boolean printed(String text) {
		// Searches every line logged since the server started, so a match can come from an earlier
		// tick of the same test.
		return server.lines.stream().anyMatch(l -> l.contains(text));
	}

	String lastLine(String containing) {
		// Keeps the latest matching line and gives an empty string when none match, so a later
		// endsWith check fails instead of throwing.
		return server.lines.stream().filter(l -> l.contains(containing)).reduce((a, b) -> b).orElse("");
	}

	/** Ticks until a Siren Head stands in the world, at most the given ticks. */
	SirenHeadEntity tickUntilSpawn(int ticks) {
		// Stops after the first tick on which any Siren Head exists, then returns the first one in
		// the list. It returns null if none appear within the given ticks.
		for (int i = 0; i < ticks && all(SirenHeadEntity.class).isEmpty(); i++)
			server.tick(1);
		return all(SirenHeadEntity.class).isEmpty() ? null : all(SirenHeadEntity.class).get(0);
	}

	@Test
	void loadRegistersTypesAttributesItemsSoundsAndParticle() {
		// The 14-block height matters elsewhere: breaksLeavesInsideItUnlessTurnedOff puts leaves
		// at y 70, inside a Siren Head standing at y 65.
		assertEquals(14f, SirenHeadModEntities.SIREN_HEAD.get().dimensions.height());
		assertTrue(SirenHeadModEntities.DESPAWN_BEACON.get().fireImmune);
		SirenHeadEntity siren = summon("50 65 50");
		DespawnBeaconEntity beacon = all(DespawnBeaconEntity.class).get(0);
		// Every siren_head attribute must be present on the Siren Head. The beacon gets only some
		// of them, checked below: NOESCAPEMOTION but not HORNCOOLDOWN.
		ForgeRegistries.ATTRIBUTES.entries().forEach((id, attribute) -> {
			if (id.getNamespace().equals("siren_head"))
				assertTrue(siren.m_21051_(attribute) != null, id.toString());
		});
		assertTrue(beacon.m_21051_(SirenHeadModAttributes.NOESCAPEMOTION.get()) != null && beacon.m_21051_(SirenHeadModAttributes.HORNCOOLDOWN.get()) == null);
		assertTrue(ModLoader.LINES.contains("creative tab misc: [siren_head:siren_head_spawn_egg]"));
		assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("siren_head:sonicboom")) != null);
		// Counts every sound registered under siren_head, so adding or dropping one breaks this
		// test.
		assertEquals(21, ForgeRegistries.SOUND_EVENTS.entries().keySet().stream().filter(id -> id.getNamespace().equals("siren_head")).count());
		assertEquals(SirenHeadModParticleTypes.SIRENSOUND.get(), ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("siren_head:sirensound")));
		assertTrue(SpawnPlacements.RULES.containsKey(SirenHeadModEntities.SIREN_HEAD.get()));
	}

	@Test
	void configIsWrittenWithCommentsAndEditsTakeEffect() throws Exception {
		File file = new File(dir, "config/sirenconfig.toml");
		String text = Files.readString(file.toPath());
		assertTrue(text.contains("[General]") && text.contains("#Should siren head break leaves") && text.contains("\"Break leaves\" = true")
				&& text.contains("\"Destroy Blocks wwith melee\" = true"), text);
		// Only the Break leaves line is edited. The SHOCKWAVE check below shows the reload does
		// not reset keys that were left alone.
		Files.writeString(file.toPath(), text.replace("\"Break leaves\" = true", "\"Break leaves\" = false"));
		// Moves the modified time two seconds ahead so it differs from the time recorded when the
		// file was written, even on file systems with coarse timestamps. The next tick must then
		// pick up the edit.
		file.setLastModified(file.lastModified() + 2000);
		server.tick(1);
		assertFalse(SirenconfigConfiguration.BREAKLEAVES.get());
		assertTrue(SirenconfigConfiguration.SHOCKWAVE.get());
	}

	@Test
	void appearsAtNight110BlocksBehindThePlayer() {
		// Yaw 180 faces −Z, so "behind" is +Z. Traced: 0.5 + 110 = 110.5, with x unchanged at 0.5.
		run("time set night", "tp @p 0.5 65 0.5 180 0");
		SirenHeadEntity siren = tickUntilSpawn(1500);
		// The expected heights sit three above the top solid block in the column. The open column
		// gives 67, a stone at y 65 gives 68 in the next test, and a stone at y 54 gives 57 after
		// that.
		assertEquals(67, siren.m_20186_());
		assertEquals(0.5, siren.m_20185_());
		assertEquals(110.5, siren.m_20189_());
		assertEquals(110.5, all(DespawnBeaconEntity.class).get(0).m_20189_());
		// The detection range is at least 120, so a player 110 blocks away is within it.
		assertTrue(get(siren, SirenHeadModAttributes.DETECTIONRANGE) >= 120);
	}

	@Test
	void noSpawnByDayOrWhileTheCooldownRuns() {
		run("tp @p 0.5 65 0.5 180 0");
		// This first wait runs by day, since night is only set afterwards.
		assertNull(tickUntilSpawn(300));
		run("time set night");
		// The tick procedure lowers this by one each tick. So 300 ticks take 500 down to 200, the
		// value is never 0 here, and no spawn may happen.
		SirenHeadModVariables.MapVariables.get(server.m_129783_()).sirenheadspawncooldown = 500;
		assertNull(tickUntilSpawn(300));
		assertEquals(200, SirenHeadModVariables.MapVariables.get(server.m_129783_()).sirenheadspawncooldown);
	}

	@Test
	void spawnPointRisesOverWhatFillsTheColumn() {
		run("time set night", "tp @p 0.5 65 0.5 180 0", "setblock 0 65 110 minecraft:stone");
		assertEquals(68, tickUntilSpawn(3000).m_20186_());
	}

	@Test
	void noSpawnWhereTheWindowPassesBelowHeight55() {
		run("time set night", "tp @p 0.5 65 0.5 180 0");
		// Clearing y 54 to 64 leaves no solid block in the column above 55, and no spawn follows.
		// The stone placed at 54 afterwards gives a spawn at 54 + 3 = 57.
		for (int y = 54; y <= 64; y++)
			run("setblock 0 " + y + " 110 minecraft:air");
		assertNull(tickUntilSpawn(600));
		run("setblock 0 54 110 minecraft:stone");
		assertEquals(57, tickUntilSpawn(3000).m_20186_());
	}

	@Test
	void leavesOverTheColumnHideTheSkyOnlyWithBreakLeavesOff() throws Exception {
		// The written config has Break leaves on, and then leaves above the column do not stop the
		// spawn.
		run("time set night", "tp @p 0.5 65 0.5 180 0", "setblock 0 70 110 minecraft:oak_leaves");
		assertTrue(tickUntilSpawn(1500) != null);
		File other = new File(dir, "off");
		new File(other, "config").mkdirs();
		// A second server in its own directory, whose config file exists before start with Break
		// leaves off. With that setting, the same leaves prevent any spawn for 600 ticks.
		Files.writeString(new File(other, "config/sirenconfig.toml").toPath(), "[General]\n\"Break leaves\" = false\n\"Destroy Blocks wwith melee\" = true\n");
		server = new MinecraftServer(other);
		run("time set night", "tp @p 0.5 65 0.5 180 0", "setblock 0 70 110 minecraft:oak_leaves");
		assertNull(tickUntilSpawn(600));
	}

	@Test
	void eachSirenHeadsChunkIsForced() {
		// Block 200 lies in chunk 200 >> 4 = 12, block 40 in chunk 2, and block 100 in chunk 6.
		run("forceload add 200 200");
		summon("40 65 40");
		// One tick gives the Siren Head time to force its chunk before the query.
		server.tick(1);
		run("forceload query");
		assertTrue(lastLine("Force loaded chunks").endsWith("Force loaded chunks: 2, 2; 12, 12"));
		run("tp @e[type=siren_head:siren_head] 100 65 100");
		server.tick(1);
		run("forceload query");
		// After the move, the list shows 6, 6 in place of 2, 2. So the old chunk is released,
		// while the chunk added by command stays forced.
		assertTrue(lastLine("Force loaded chunks").endsWith("Force loaded chunks: 6, 6; 12, 12"));
	}

	@Test
	void spawnSetupSetsRangesDestinationAndBeacon() {
		SirenHeadEntity siren = summon("30 65 40");
		assertTrue(get(siren, SirenHeadModAttributes.DETECTIONRANGE) >= 120 && get(siren, SirenHeadModAttributes.DETECTIONRANGE) <= 140);
		assertTrue(get(siren, SirenHeadModAttributes.IDLESOUNDDEL) >= 500 && get(siren, SirenHeadModAttributes.IDLESOUNDDEL) <= 800);
		assertTrue(get(siren, SirenHeadModAttributes.IDLEDESPAWN) >= 3000 && get(siren, SirenHeadModAttributes.IDLEDESPAWN) <= 5000);
		assertTrue(get(siren, SirenHeadModAttributes.ATTACKRANGE) >= 40 && get(siren, SirenHeadModAttributes.ATTACKRANGE) <= 60);
		// The entity stands at 30.5, 40.5 after the summon, so the stored destination is its own
		// position and it has nowhere to walk yet.
		assertEquals(30.5, get(siren, SirenHeadModAttributes.XDESCORD));
		assertEquals(40.5, get(siren, SirenHeadModAttributes.ZDESCORD));
		assertEquals(2, siren.m_21051_(ForgeMod.SWIM_SPEED.get()).m_22115_());
		assertEquals(40.5, all(DespawnBeaconEntity.class).get(0).m_20189_());
		int rare = 0;
		// Each pass summons another Siren Head and beacon into the same level. The assertion asks
		// for between 1 and 39 rare ones out of 400, so the chance must be above zero and under
		// one in ten.
		for (int i = 0; i < 400; i++)
			rare += get(summon("30 65 40"), SirenHeadModAttributes.FAKU) == 1 ? 1 : 0;
		assertTrue(rare > 0 && rare < 40, "FAKU 1 in " + rare + " of 400");
	}

	@Test
	void lookingAtARareSirenHeadFreezesItUntilLookingAway() {
		// Facing −Z, the player looks straight at the Siren Head summoned at z −50.
		run("tp @p 0.5 65 0.5 180 0");
		SirenHeadEntity siren = summonCommon("0 65 -50");
		server.tick(1);
		assertEquals(0, siren.getPersistentData().m_128459_("birdo"));
		set(siren, SirenHeadModAttributes.FAKU, 1);
		// A common one was not frozen above, and a rare one looked at by a creative player is not
		// frozen either.
		run("gamemode creative @p");
		server.tick(1);
		assertEquals(0, siren.getPersistentData().m_128459_("birdo"));
		run("gamemode survival @p");
		server.tick(1);
		// In survival, looking at it sets birdo to 119 and its movement speed to 0.
		assertEquals(119, siren.getPersistentData().m_128459_("birdo"));
		assertEquals(0, siren.m_21133_(Attributes.f_22279_));
		// Yaw 0 faces +Z, away from it. After 118 ticks it is still frozen, and the 119th tick
		// restores speed 0.3, which matches a countdown from 119.
		run("tp @p 0.5 65 0.5 0 0");
		server.tick(118);
		assertEquals(0, siren.m_21133_(Attributes.f_22279_));
		server.tick(1);
		assertEquals(0.3, siren.m_21133_(Attributes.f_22279_));
	}

	@Test
	void targetingWaitsWhileFrozenOrDespawning() {
		SirenHeadEntity siren = summon("5 65 0");
		// A birdo value far above 100 keeps it frozen for the whole wait.
		siren.getPersistentData().m_128347_("birdo", 1000);
		server.tick(100);
		assertNull(siren.m_5448_());
		siren.getPersistentData().m_128347_("birdo", 0);
		set(siren, SirenHeadModAttributes.DESPAWN, 1);
		server.tick(50);
		assertNull(siren.m_5448_());
		// A fresh Siren Head on the same spot finds the player within 200 ticks. This shows the
		// earlier null targets came from birdo and DESPAWN, not from distance.
		SirenHeadEntity other = summon("5 65 0");
		for (int i = 0; i < 200 && other.m_5448_() == null; i++)
			server.tick(1);
		assertEquals(player, other.m_5448_());
	}

	@Test
	void strollWaitsOutItsCooldownAndNotWithATarget() {
		SirenHeadEntity siren = summon("100 65 100");
		// A stroll sets the cooldown. This loop waits for it to become non-zero, and the next loop
		// waits for it to start falling.
		for (int i = 0; i < 3000 && get(siren, SirenHeadModAttributes.STROLLCOOLDOWN) == 0; i++)
			server.tick(1);
		double cooldown = get(siren, SirenHeadModAttributes.STROLLCOOLDOWN);
		assertTrue(cooldown >= 190 && cooldown <= 400, "cooldown " + cooldown);
		for (int i = 0; i < 1000 && get(siren, SirenHeadModAttributes.STROLLCOOLDOWN) == cooldown; i++)
			server.tick(1);
		assertTrue(get(siren, SirenHeadModAttributes.STROLLCOOLDOWN) < cooldown);
		set(siren, SirenHeadModAttributes.STROLLCOOLDOWN, 0);
		// With a target set by hand, the cooldown stays 0 for 500 ticks, so no stroll starts.
		run("gamemode creative @p");
		siren.m_6710_(player);
		server.tick(500);
		assertEquals(0, get(siren, SirenHeadModAttributes.STROLLCOOLDOWN));
	}

	@Test
	void turnsAtMostTenDegreesATickWithTheBodyFollowingTheHead() {
		SirenHeadEntity siren = summon("100 65 100");
		// Facing yaw 0 (+Z), with a destination at z 50 behind it from z 100.5, it must turn 180
		// degrees. At 10 degrees a tick that takes 18 of the 20 ticks, hence the final check for
		// more than 170.
		siren.m_146922_(0);
		set(siren, SirenHeadModAttributes.ZDESCORD, 50);
		for (int i = 0; i < 20; i++) {
			float before = siren.m_146908_();
			server.tick(1);
			// wrapDegrees stops a step across ±180 from reading as nearly 360. The extra 0.001
			// allows for float error.
			assertTrue(Math.abs(net.minecraft.util.Mth.wrapDegrees(siren.m_146908_() - before)) <= 10.001);
			assertEquals(siren.m_6080_(), siren.yBodyRot);
		}
		assertTrue(Math.abs(net.minecraft.util.Mth.wrapDegrees(siren.m_146908_())) > 170);
	}

	@Test
	void climbsWhileAWallBlocksIt() {
		SirenHeadEntity siren = summon("100 65 100");
		// The wall is 3 blocks wide and 11 high at z 102, straight ahead on the way to the
		// destination at z 140.
		for (int x = 99; x <= 101; x++)
			for (int y = 65; y <= 75; y++)
				run("setblock " + x + " " + y + " 102 minecraft:stone");
		set(siren, SirenHeadModAttributes.ZDESCORD, 140);
		// Ticks until f_19862_ turns true. One more tick follows so that the climb flag, the rise
		// and the SirenCimb clip can be checked.
		for (int i = 0; i < 100 && !siren.f_19862_; i++)
			server.tick(1);
		server.tick(1);
		assertEquals(1, siren.getPersistentData().m_128459_("climb"));
		assertTrue(siren.m_20186_() > 65);
		assertTrue(printed("animations [move SirenCimb]"));
	}

	@Test
	void breaksLeavesInsideItUnlessTurnedOff() throws Exception {
		summon("100 65 100");
		run("setblock 100 70 100 minecraft:oak_leaves");
		server.tick(1);
		// The leaves at y 70 must be gone after a single tick.
		assertTrue(server.m_129783_().m_46859_(new BlockPos(100, 70, 100)));
		File file = new File(dir, "config/sirenconfig.toml");
		Files.writeString(file.toPath(), Files.readString(file.toPath()).replace("\"Break leaves\" = true", "\"Break leaves\" = false"));
		// This uses the same two-second timestamp bump as
		// configIsWrittenWithCommentsAndEditsTakeEffect, so the next tick reloads Break leaves as
		// false.
		file.setLastModified(file.lastModified() + 2000);
		server.tick(1);
		run("setblock 100 70 100 minecraft:oak_leaves");
		server.tick(1);
		assertFalse(server.m_129783_().m_46859_(new BlockPos(100, 70, 100)));
	}

	@Test
	void idleSoundThenNewDelayAndIdleAnimation() {
		SirenHeadEntity siren = summon("100 65 100");
		set(siren, SirenHeadModAttributes.IDLESOUNDDEL, 1);
		// An IDLESOUNDDEL of 1 makes the sound due on the next tick. The delay is then drawn
		// again, at least 500 as at spawn.
		server.tick(1);
		String sound = lastLine("sound: siren_head:");
		// The sound must be one of the listed idle or mimic sounds, played in the hostile category
		// at volume 5.
		assertTrue(sound.matches(".*siren_head:(sirenidle\\d*|sirenheadidle|dogmimic|villagermim|catmim) at .* hostile volume 5.0.*"), sound);
		assertTrue(get(siren, SirenHeadModAttributes.IDLESOUNDDEL) >= 500);
		assertTrue(get(siren, SirenHeadModAttributes.IDLEANIM) >= 1);
	}

	@Test
	void huntSoundsTheHornAndQuakesPlayersNear() {
		SirenHeadEntity siren = summon("10 65 0");
		// Waits until it targets the player, then one more tick so the hunt has begun.
		for (int i = 0; i < 200 && siren.m_5448_() == null; i++)
			server.tick(1);
		server.tick(1);
		assertEquals(1, get(siren, SirenHeadModAttributes.HUNT));
		assertTrue(siren.m_20142_());
		assertTrue(printed("sound: siren_head:sirenchase") && player.getPersistentData().m_128459_("sirenquake") > 50);
		// Sounding the horn sets a horn cooldown of at least 290.
		assertTrue(get(siren, SirenHeadModAttributes.HORNCOOLDOWN) >= 290);
	}

	@Test
	void idleItWalksHomeThenDespawnsWithItsBeacon() {
		SirenHeadEntity siren = summon("100 65 100");
		set(siren, SirenHeadModAttributes.XDESCORD, 120.5);
		// With the destination 20 blocks east, 20 ticks carry it past x 103 without starting a
		// hunt.
		server.tick(20);
		assertTrue(siren.m_20185_() > 103 && get(siren, SirenHeadModAttributes.HUNT) == 0 && !siren.m_20142_());
		set(siren, SirenHeadModAttributes.XDESCORD, 100.5);
		set(siren, SirenHeadModAttributes.IDLEDESPAWN, 1);
		// Once it is at its destination, an IDLEDESPAWN of 1 sets DESPAWN to 2 on the next tick.
		server.tick(1);
		assertEquals(2, get(siren, SirenHeadModAttributes.DESPAWN));
		// 57 more ticks leave it alive, and the next one removes it together with its beacon, 58
		// ticks after despawn began.
		server.tick(57);
		assertTrue(siren.m_6084_());
		server.tick(1);
		assertTrue(siren.m_213877_() && all(DespawnBeaconEntity.class).isEmpty());
	}

	@Test
	void screamsAFarTargetWithASonicBoom() {
		SirenHeadEntity siren = summonCommon("0 65 20");
		for (int i = 0; i < 200 && get(siren, SirenHeadModAttributes.ATTACKID) == 0; i++)
			server.tick(1);
		// Attack 4 is the scream clip in controllersPickTheClipForEachState. Its attacktime of 40
		// is traced below: the boom appears on the 20th tick and ATTACKID returns to 0 after 20
		// more.
		assertEquals(4, get(siren, SirenHeadModAttributes.ATTACKID));
		assertEquals(40, siren.getPersistentData().m_128459_("attacktime"));
		server.tick(19);
		assertTrue(all(SonicboomEntity.class).isEmpty());
		server.tick(1);
		assertEquals(1, all(SonicboomEntity.class).size());
		assertTrue(printed("sound: siren_head:sonicboom"));
		server.tick(20);
		assertEquals(0, get(siren, SirenHeadModAttributes.ATTACKID));
	}

	@Test
	void smashesANearTargetSparingChests() {
		run("setblock 1 65 1 minecraft:chest");
		SirenHeadEntity siren = summonCommon("0 65 3");
		for (int i = 0; i < 200 && get(siren, SirenHeadModAttributes.ATTACKID) == 0; i++)
			server.tick(1);
		double attack = get(siren, SirenHeadModAttributes.ATTACKID);
		// 4, the scream, is used on the far target above, so a near target must draw one of the
		// others.
		assertTrue(List.of(1.0, 2.0, 3.0, 5.0).contains(attack));
		server.tick(20);
		assertTrue(printed("hurt: Player by 12.0") && printed("sound: siren_head:sirensmash"));
		// Ids 3 and 5 raise the sirensmashquake on the player, and ids 1 and 2 raise the
		// smallsmashquake.
		assertTrue(player.getPersistentData().m_128459_(attack == 3 || attack == 5 ? "sirensmashquake" : "smallsmashquake") > 0);
		// The smash breaks the block at 0 64 0 but leaves the chest at 1 65 1 in place.
		assertTrue(server.m_129783_().m_46859_(new BlockPos(0, 64, 0)));
		assertEquals(Blocks.CHEST, server.m_129783_().m_8055_(new BlockPos(1, 65, 1)).m_60734_());
	}

	@Test
	void hurtSetsTheAttackerAsTargetAndSkipsArrowsFallAndTridents() {
		SirenHeadEntity siren = summon("100 65 100");
		// The first three sources are the fall, trident and arrow of the test name, and each is
		// refused with false.
		assertFalse(siren.m_6469_(DamageSource.f_19315_, 5));
		assertFalse(siren.m_6469_(new DamageSource("trident"), 5));
		assertFalse(siren.m_6469_(new DamageSource("arrow", player, new SonicboomEntity(SirenHeadModEntities.SONICBOOM.get(), server.m_129783_())), 5));
		// Although the arrow did no damage, its cause, the player, still became the target.
		assertEquals(player, siren.m_5448_());
		siren.m_6710_(null);
		// A hit from another Siren Head is taken: 800 health minus 5 leaves 795, and no target is
		// set.
		assertTrue(siren.m_6469_(new DamageSource("mob", summon("90 65 90"), null), 5));
		assertNull(siren.m_5448_());
		assertEquals(795, siren.m_21223_());
	}

	@Test
	void deathSetsTheCooldownWhichCountsDownAndTheCommandResets() {
		SirenHeadEntity siren = summon("100 65 100");
		SirenHeadEntity unkillable = summon("120 65 100");
		unkillable.getPersistentData().m_128379_("unkill", true);
		run("kill @e[type=siren_head:siren_head]");
		var variables = SirenHeadModVariables.MapVariables.get(server.m_129783_());
		// Death draws a new cooldown between 16000 and 24000.
		double cooldown = variables.sirenheadspawncooldown;
		assertTrue(cooldown >= 16000 && cooldown <= 24000);
		server.tick(9);
		assertTrue(!siren.m_213877_() && !siren.m_6084_());
		server.tick(1);
		// The body goes on the 10th tick after death, not the 9th. The one tagged unkill stays
		// alive at 800 health.
		assertTrue(siren.m_213877_() && unkillable.m_6084_());
		assertEquals(800, unkillable.m_21223_());
		// The same 10 ticks lower the cooldown by 10, and the copy read through get(null) agrees.
		assertEquals(cooldown - 10, variables.sirenheadspawncooldown);
		assertEquals(cooldown - 10, SirenHeadModVariables.MapVariables.get(null).sirenheadspawncooldown);
		// cooldownreset sets the cooldown to 0.
		run("cooldownreset");
		assertEquals(0, variables.sirenheadspawncooldown);
		run("kill @e[type=siren_head:siren_head]");
		server.tick(10);
		// After the reset, a second kill still leaves the unkill Siren Head untouched.
		assertEquals(800, unkillable.m_21223_());
	}

	@Test
	void playerVariablesAreAttachedAndSynced() {
		assertTrue(player.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
		var variables = SirenHeadModVariables.MapVariables.get(server.m_129783_());
		variables.sirenheadspawncooldown = 7;
		// syncData copies the changed value to the copy that get(null) returns.
		variables.syncData(server.m_129783_());
		assertEquals(7, SirenHeadModVariables.MapVariables.get(null).sirenheadspawncooldown);
	}

	@Test
	void screenShakeStepsThroughItsCycle() {
		// With no Siren Head present, a sirenquake of 3 leaves yaw at 0 after two ticks.
		player.getPersistentData().m_128347_("sirenquake", 3);
		server.tick(2);
		assertEquals(0, player.m_146908_());
		summon("5 65 0").m_21557_(true);
		// With a Siren Head present, a sirenquake of 10 shakes the view. The recorded yaw runs
		// −1.2, −0.6, 0, 0, then −1.2 again, and pitch runs −1.2, −0.6, −1.2, −0.6, −1.8.
		player.getPersistentData().m_128347_("sirenquake", 10);
		float[] yaw = new float[5], pitch = new float[5];
		for (int i = 0; i < 5; i++) {
			server.tick(1);
			yaw[i] = player.m_146908_();
			pitch[i] = player.m_146909_();
		}
		assertEquals(List.of(-1.2, -0.6, 0.0, 0.0, -1.2), List.of(r(yaw[0]), r(yaw[1]), r(yaw[2]), r(yaw[3]), r(yaw[4])));
		assertEquals(List.of(-1.2, -0.6, -1.2, -0.6, -1.8), List.of(r(pitch[0]), r(pitch[1]), r(pitch[2]), r(pitch[3]), r(pitch[4])));
		// The first shaken frame shows up as a view line, yaw −1.2 and pitch −1.2.
		assertTrue(printed("view: Player yaw -1.2 pitch -1.2"));
	}

	static double r(float value) {
		// Rounds to one decimal so float angles compare with the listed doubles. Math.round takes
		// halves upward, so −0.55 gives −0.5.
		return Math.round(value * 10) / 10.0;
	}

	@Test
	void sonicBoomHurtsSlowsShattersGlassAndEndsOnHit() {
		SirenHeadEntity siren = summon("0 65 30");
		siren.m_21557_(true);
		// Two pieces of glass lie between the Siren Head and the player, and the glass at x 20
		// lies off to the side.
		run("setblock 5 66 15 minecraft:glass", "setblock 2 70 15 minecraft:glass_pane", "setblock 20 66 15 minecraft:glass");
		SonicboomEntity boom = SonicboomEntity.shoot(siren, player);
		for (int i = 0; i < 40 && !boom.m_213877_(); i++)
			server.tick(1);
		assertTrue(boom.m_213877_());
		assertTrue(printed("hurt: Player by 5.0 (earexplotano)") && printed("sound: siren_head:earring"));
		assertTrue(player.m_21023_(MobEffects.f_19597_) && player.m_21023_(MobEffects.f_19604_));
		assertFalse(printed("hurt: siren_head:siren_head"));
		// The glass near the boom's path shatters, while the glass at 20 66 15 stays.
		assertTrue(server.m_129783_().m_46859_(new BlockPos(5, 66, 15)) && server.m_129783_().m_46859_(new BlockPos(2, 70, 15)));
		assertFalse(server.m_129783_().m_46859_(new BlockPos(20, 66, 15)));
	}

	@Test
	void controllersPickTheClipForEachState() {
		SirenHeadEntity siren = summon("100 65 100");
		siren.m_21557_(true);
		// The empty first entry lets the array index equal the attack id, which runs 1 to 5.
		String[] attacks = {"", "SirenStomp", "SmallSmash", "SirenSmash", "SirenScream", "SirenUppercutSlam"};
		for (int id = 1; id <= 5; id++) {
			set(siren, SirenHeadModAttributes.ATTACKID, id);
			server.tick(1);
			assertTrue(lastLine("render: siren_head:siren_head").endsWith("animations [attack " + attacks[id] + "]"));
		}
		set(siren, SirenHeadModAttributes.ATTACKID, 0);
		set(siren, SirenHeadModAttributes.IDLEANIM, 2);
		server.tick(1);
		assertTrue(lastLine("render: siren_head:siren_head").endsWith("animations [move SirenIdle2]"));
		// birdo is set while IDLEANIM is still 2, so TheBird must win over the idle clip.
		siren.getPersistentData().m_128347_("birdo", 50);
		server.tick(1);
		assertTrue(lastLine("render: siren_head:siren_head").endsWith("animations [move TheBird]"));
		set(siren, SirenHeadModAttributes.DESPAWN, 1);
		// DESPAWN is set while birdo is still set, so the despawn clip must win over TheBird.
		server.tick(1);
		assertTrue(lastLine("render: siren_head:siren_head").endsWith("animations [despawn Despawn]"));
		assertFalse(printed("error"));
	}

	@Test
	void clientDrawsEachTypeAndMakesTheParticle() {
		summon("100 65 100");
		SonicboomEntity.shoot(all(SirenHeadEntity.class).get(0), player);
		server.tick(1);
		assertTrue(printed("render: siren_head:siren_head") && printed("texture siren_head:textures/entities/sirenheadddtex.png"));
		assertTrue(printed("render: siren_head:despawn_beacon") && printed("texture siren_head:textures/entities/despawnbeacon.png"));
		assertTrue(printed("item siren_head:sonicboom"));
		// Sends the sirensound particle through the server level, which must reach the mod's
		// particle provider.
		server.m_129783_().m_8767_(SirenHeadModParticleTypes.SIRENSOUND.get(), 0, 70, 0, 1, 3, 3, 3, 0.05);
		assertTrue(printed("particle made: SirensoundParticle with sprite siren_head:sirensound"));
		assertFalse(printed("error"));
		// The sonic boom type must have a renderer registered as well.
		assertTrue(Minecraft.m_91087_().renderers.containsKey(SirenHeadModEntities.SONICBOOM.get()));
	}
}
