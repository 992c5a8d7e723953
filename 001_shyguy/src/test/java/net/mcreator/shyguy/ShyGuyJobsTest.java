/*
 * Drives the mod through console commands and tick counts, and checks the results through entity
 * lookups and the lines the server prints. Each test gets a new server in a temporary directory,
 * set to night. run issues commands in order, all lists the entities of one class, and printed
 * searches the output. The tests cover registration, creative tabs, spawn refusal rules, the calm
 * one's 650-tick stay, the anger-to-rage swap at 620 ticks, the kill and return cycle, animation
 * requests and rendering.
 */
package net.mcreator.shyguy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.shyguy.entity.ShyGuyAngerEntity;
import net.mcreator.shyguy.entity.ShyGuyEntity;
import net.mcreator.shyguy.entity.ShyGuyRageEntity;
import net.mcreator.shyguy.init.ShyGuyModEntities;
import net.mcreator.shyguy.init.ShyGuyModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Each job of the Shy Guy mod, run on the stand-in server as the console runs it. */
class ShyGuyJobsTest {
	@TempDir
	File dir;
	MinecraftServer server;

	@BeforeAll
	static void quiet() {
		// Silences console output for the whole class. Assertions read server.lines instead.
		MinecraftServer.out = line -> {
		};
	}

	@BeforeEach
	void start() {
		server = new MinecraftServer(dir);
		// Every test starts at night, and tests that need daylight set it themselves.
		run("time set night");
	}

	void run(String... commands) {
		for (String command : commands)
			server.runCommand(command);
	}

	<T extends Entity> List<T> all(Class<T> type) {
		// Filters the entities of m_129783_() by runtime type, so instances of subclasses match as
		// well.
		return server.m_129783_().entities.stream().filter(type::isInstance).map(type::cast).toList();
	}

	boolean printed(String text) {
		return server.lines.stream().anyMatch(l -> l.contains(text));
	}

	@Test
	void loadRegistersTypesItemsSoundsEffectAndQueuesWork() {
		var anger = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("shy_guy:shy_guy_anger"));
		assertTrue(anger.fireImmune && ShyGuyModEntities.SHY_GUY_TRIGGER.get().fireImmune && !ShyGuyModEntities.SHY_GUY.get().fireImmune);
		assertEquals(2.8f, anger.dimensions.height());
		for (String item : List.of("shy_guy_spawn_egg", "bag", "disturbing_photo", "scrambled_photo", "scramble_goggles_helmet"))
			assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("shy_guy", item)) != null, item);
		// Exactly 8 sound events must exist in the shy_guy namespace.
		assertEquals(8, ForgeRegistries.SOUND_EVENTS.entries().keySet().stream().filter(id -> id.getNamespace().equals("shy_guy")).count());
		assertEquals(ShyGuyModMobEffects.RAGE.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("shy_guy:rage")));
		AtomicInteger done = new AtomicInteger();
		// Countdown check: with 3 queued, nothing runs after two ticks, and the action runs once
		// on the third.
		ShyGuyMod.queueServerWork(3, done::incrementAndGet);
		server.tick(2);
		assertEquals(0, done.get());
		server.tick(1);
		assertEquals(1, done.get());
	}

	@Test
	void creativeTabsGetTheItems() {
		assertTrue(ModLoader.LINES.contains("creative tab minecraft:combat: [shy_guy:scramble_goggles_helmet]"));
		assertTrue(ModLoader.LINES.contains("creative tab minecraft:spawn_eggs: [shy_guy:shy_guy_spawn_egg]"));
		assertTrue(ModLoader.LINES.contains("creative tab minecraft:ingredients: [shy_guy:disturbing_photo, shy_guy:scrambled_photo]"));
		assertTrue(ModLoader.LINES.contains("creative tab minecraft:tools_and_utilities: [shy_guy:bag]"));
	}

	@Test
	void calmShyGuyAloneInTheDarkStaysWithItsSpawnSound() {
		run("summon shy_guy:shy_guy 20 65 20");
		assertEquals(1, all(ShyGuyEntity.class).size());
		// The sound is reported at the block center: summoned at 20, 65, 20, it plays at 20.5,
		// 65.5, 20.5.
		assertTrue(printed("sound: shy_guy:entity.shy_guy.spawn at (20.5, 65.5, 20.5) hostile volume 3.8"));
	}

	@Test
	void spawnFilterRemovesASecondShyGuy() {
		// When a bag variant already exists, the later calm one is removed and no spawn sound is
		// printed.
		run("summon shy_guy:shy_guy_bag 40 65 40", "summon shy_guy:shy_guy 20 65 20");
		assertTrue(all(ShyGuyEntity.class).isEmpty());
		assertFalse(printed("entity.shy_guy.spawn"));
	}

	@Test
	void spawnFilterRemovesInDaylightAndOnADimLightBlock() {
		// Two refusals in one run: the first spawn happens in daylight, and the second happens at
		// night on a block holding a brown mushroom.
		run("time set day", "summon shy_guy:shy_guy 20 65 20", "time set night", "setblock 30 65 30 minecraft:brown_mushroom", "summon shy_guy:shy_guy 30 65 30");
		assertTrue(all(ShyGuyEntity.class).isEmpty());
		assertFalse(printed("entity.shy_guy.spawn"));
	}

	@Test
	void spawnFilterLeavesAShyGuyNearAPlayerAlone() {
		// Daylight and a bag are both present, yet the calm one at 5, 65, 5 stays. It still plays
		// no spawn sound.
		run("time set day", "summon shy_guy:shy_guy_bag 40 65 40", "summon shy_guy:shy_guy 5 65 5");
		assertEquals(1, all(ShyGuyEntity.class).size());
		assertFalse(printed("entity.shy_guy.spawn"));
	}

	@Test
	void calmShyGuyTicksEffectsAndLeavesAfter650() {
		run("summon shy_guy:shy_guy 20 65 20");
		ShyGuyEntity shyGuy = all(ShyGuyEntity.class).get(0);
		server.tick(1);
		assertTrue(shyGuy.m_21023_(MobEffects.f_19593_) && shyGuy.m_21023_(MobEffects.f_19605_));
		// After 649 ticks in total it is still alive. Tick 650 removes it, and regeneration was
		// added only once over the whole run.
		server.tick(648);
		assertTrue(shyGuy.m_6084_());
		server.tick(1);
		assertTrue(shyGuy.m_213877_());
		assertEquals(1, server.lines.stream().filter(l -> l.contains("effect added: minecraft:regeneration")).count());
	}

	@Test
	void angryShyGuyBecomesRagingAfter620() {
		run("summon shy_guy:shy_guy_anger 30 65 30");
		ShyGuyAngerEntity anger = all(ShyGuyAngerEntity.class).get(0);
		// Sets m_146922_ to 90 so the test can check that the raging replacement carries the same
		// value.
		anger.m_146922_(90);
		assertTrue(printed("sound: shy_guy:entity.shy_guy.rage at (30.5, 65.5, 30.5)") && printed("sound: shy_guy:entity.shy_guy.trigger at (30.5, 65.5, 30.5)"));
		server.tick(1);
		assertTrue(anger.m_21023_(MobEffects.f_19605_));
		assertTrue(printed("animations [procedure animation.SCP-096.anger]"));
		// After 619 ticks it is still there and no raging one exists yet. The 620th tick swaps
		// them, keeping x at 30.5.
		server.tick(618);
		assertTrue(anger.m_6084_() && all(ShyGuyRageEntity.class).isEmpty());
		server.tick(1);
		assertTrue(anger.m_213877_());
		ShyGuyRageEntity rage = all(ShyGuyRageEntity.class).get(0);
		assertEquals(90, rage.m_146908_());
		assertEquals(30.5, rage.m_20185_());
	}

	@Test
	void ragingShyGuyKillsThenACalmOneReturns() {
		run("effect give @p shy_guy:rage 100", "summon shy_guy:shy_guy_rage 3 65 0");
		ShyGuyRageEntity rage = all(ShyGuyRageEntity.class).get(0);
		// Ticks at most 200 times and stops as soon as the raging one is removed.
		for (int i = 0; i < 200 && !rage.m_213877_(); i++)
			server.tick(1);
		assertTrue(rage.m_213877_() && printed("died: Player"));
		assertTrue(printed("effect removed: shy_guy:rage from Player"));
		assertTrue(printed("sound: shy_guy:entity.shy_guy.kill at (0.5, 65.5, 0.5)"));
		assertTrue(printed("sound stopped: shy_guy:entity.shy_guy.scream hostile for Player"));
		assertTrue(all(ShyGuyEntity.class).isEmpty());
		// The calm one appears one tick after the kill, at the victim's x of 0.5, with the raging
		// one's m_146908_ value.
		server.tick(1);
		ShyGuyEntity calm = all(ShyGuyEntity.class).get(0);
		assertEquals(rage.m_146908_(), calm.m_146908_());
		assertEquals(0.5, calm.m_20185_());
	}

	@Test
	void noCalmShyGuyReturnsWhileAVariantIsLeft() {
		// The same kill happens, but the remaining bag variant keeps a calm one from returning.
		run("summon shy_guy:shy_guy_bag 40 65 40", "summon shy_guy:shy_guy_rage 3 65 0");
		server.tick(100);
		assertTrue(printed("died: Player"));
		assertTrue(all(ShyGuyEntity.class).isEmpty());
	}

	@Test
	void animationRequestIsTakenOnceThenIdleReturns() {
		run("summon shy_guy:shy_guy 20 65 20");
		ShyGuyEntity shyGuy = all(ShyGuyEntity.class).get(0);
		server.tick(1);
		// The request goes into the synced value. One tick later it has moved into
		// animationprocedure and the synced value is back to "undefined".
		shyGuy.setAnimation("animation.SCP-096.anger");
		server.tick(1);
		assertEquals("animation.SCP-096.anger", shyGuy.animationprocedure);
		assertEquals("undefined", shyGuy.getSyncedAnimation());
		assertTrue(server.lines.get(server.lines.size() - 1).endsWith("animations [procedure animation.SCP-096.anger]"));
		// After 62 more ticks the clip has finished, the request is "empty" again, and the
		// movement controller shows idle.
		server.tick(62);
		assertEquals("empty", shyGuy.animationprocedure);
		assertTrue(server.lines.get(server.lines.size() - 1).endsWith("animations [movement animation.SCP-096.idle]"));
	}

	@Test
	void everyVariantRendersWithItsModelFiles() {
		for (String type : List.of("shy_guy 20 65 20", "shy_guy_bag 40 65 40", "shy_guy_trigger 9 65 9", "shy_guy_rage 60 65 60"))
			run("summon shy_guy:" + type);
		server.tick(1);
		// Five renderers are registered in the shy_guy namespace, although only four variants are
		// summoned. Each of the four renders with a textures/entities/ path.
		assertEquals(5, Minecraft.m_91087_().renderers.keySet().stream().filter(t -> t.toString().startsWith("shy_guy:")).count());
		assertEquals(4, server.lines.stream().filter(l -> l.contains("render: shy_guy:") && l.contains("texture shy_guy:textures/entities/")).count());
		assertFalse(printed("error"));
		// The raging variant's f_22281_ reads 100, matching its createAttributes.
		assertEquals(100, all(ShyGuyRageEntity.class).get(0).m_21133_(Attributes.f_22281_));
	}
}
