/*
 * Drives each server tick of a Siren Head from counters kept in two places. One is the entity's
 * persistent data ("birdo", "climb", "attacktime"). The other is its custom attributes, which get,
 * set and add read and write as plain numbers. Most counters drop by one a tick and fire their
 * effect on the tick they reach 0, while DESPAWN counts up from 1 to 60. Effects on players are
 * written here only as countdown values in each player's persistent data.
 */
package net.valmenix.sirenhead.procedures;

import net.valmenix.sirenhead.configuration.SirenconfigConfiguration;
import net.valmenix.sirenhead.entity.DespawnBeaconEntity;
import net.valmenix.sirenhead.entity.SonicboomEntity;
import net.valmenix.sirenhead.init.SirenHeadModAttributes;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The Siren Head's tick, on the server only: freeze, climbing, leaves, idle sounds, the hunt, the
 * attacks and the despawn, in that order.
 */
public class SirenHeadOnEntityTickUpdateProcedure {
	/**
	 * Fourteen sound names in the mod namespace. One is chosen uniformly each time the idle delay
	 * runs out, since the random pick covers 0 to length - 1 inclusive.
	 */
	private static final String[] IDLE_SOUNDS = {"sirenidle", "sirenidle2", "sirenidle3", "sirenidle4", "sirenidle5", "sirenidle6", "sirenidle7", "sirenidle8", "sirenidle9",
			"sirenidle10", "sirenheadidle", "dogmimic", "villagermim", "catmim"};
	/**
	 * Attack ids for a target within 12 blocks, chosen uniformly. Id 4, the scream, is kept for
	 * targets farther than 12.
	 */
	private static final int[] NEAR_ATTACKS = {1, 2, 3, 5};

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Clients return at once. So does any entity that is not a Mob, since the attribute and
		// navigation calls below need one.
		if (entity == null || world.m_5776_() || !(entity instanceof Mob sirenhead))
			return;
		// a freeze wears off one tick at a time; when it ends the Siren Head walks again
		if (entity.getPersistentData().m_128459_("birdo") > 0) {
			entity.getPersistentData().m_128347_("birdo", entity.getPersistentData().m_128459_("birdo") - 1);
			// Only the tick that brings birdo to exactly 0 resets the movement speed to 0.3. Later
			// ticks see 0 and skip this block.
			if (entity.getPersistentData().m_128459_("birdo") == 0)
				sirenhead.m_21051_(Attributes.f_22279_).m_22100_(0.3);
		}
		// climb over what blocks the way
		if (entity.f_19862_) {
			entity.getPersistentData().m_128347_("climb", 1);
			// Horizontal motion is kept and upward speed is set to 0.3 on every tick it is pressed
			// against something, so it keeps rising until it clears it.
			entity.m_20334_(entity.m_20184_().f_82479_, 0.3, entity.m_20184_().f_82481_);
		} else {
			entity.getPersistentData().m_128347_("climb", 0);
		}
		// break the leaves inside its body
		if (SirenconfigConfiguration.BREAKLEAVES.get()) {
			// Covers every block whose coordinates fall inside the body's box, from the feet to
			// head height. For example, width 4 at x = 10.5 covers x from floor(8.5) = 8 to
			// floor(12.5) = 12.
			double half = entity.m_20205_() / 2;
			for (int sx = (int) Math.floor(x - half); sx <= Math.floor(x + half); sx++)
				for (int sy = (int) Math.floor(y); sy <= Math.floor(y + entity.m_20206_()); sy++)
					for (int sz = (int) Math.floor(z - half); sz <= Math.floor(z + half); sz++)
						if (world.m_8055_(new BlockPos(sx, sy, sz)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
							world.m_46961_(new BlockPos(sx, sy, sz), false);
		}
		// now and then one of its idle sounds
		add(sirenhead, SirenHeadModAttributes.IDLESOUNDDEL.get(), -1);
		// The delay drops by 1 a tick, and the sound plays only on the tick it is exactly 0. Each
		// play rolls an idle animation id of 1 or 2 and a new delay of 500 to 800 ticks.
		if (get(sirenhead, SirenHeadModAttributes.IDLESOUNDDEL.get()) == 0) {
			playSound(world, x, y, z, IDLE_SOUNDS[Mth.m_216271_(RandomSource.m_216327_(), 0, IDLE_SOUNDS.length - 1)], 5);
			set(sirenhead, SirenHeadModAttributes.IDLEANIM.get(), Mth.m_216271_(RandomSource.m_216327_(), 1, 2));
			set(sirenhead, SirenHeadModAttributes.IDLESOUNDDEL.get(), Mth.m_216271_(RandomSource.m_216327_(), 500, 800));
		}
		// hunt a living target within the detection range, else go back to the destination
		LivingEntity target = sirenhead.m_5448_();
		// Hunting needs a live target no farther than DETECTIONRANGE. A target out of range stays
		// set but counts as no target for this tick.
		boolean hunting = target != null && target.m_6084_() && entity.m_20270_(target) <= get(sirenhead, SirenHeadModAttributes.DETECTIONRANGE.get());
		if (hunting) {
			set(sirenhead, SirenHeadModAttributes.HUNT.get(), 1);
			entity.m_6858_(true);
			add(sirenhead, SirenHeadModAttributes.HORNCOOLDOWN.get(), -1);
			// When the horn countdown reaches 0, the chase horn sounds. Every player within 120
			// blocks in each direction (half of the 240 box) gets a sirenquake countdown of 60,
			// and a new 300 to 500 tick countdown is rolled.
			if (get(sirenhead, SirenHeadModAttributes.HORNCOOLDOWN.get()) == 0) {
				playSound(world, x, y, z, "sirenchase", 10);
				for (Player player : world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 240, 240, 240), e -> true))
					player.getPersistentData().m_128347_("sirenquake", 60);
				set(sirenhead, SirenHeadModAttributes.HORNCOOLDOWN.get(), Mth.m_216271_(RandomSource.m_216327_(), 300, 500));
			}
		} else {
			set(sirenhead, SirenHeadModAttributes.HUNT.get(), 0);
			entity.m_6858_(false);
			double dx = get(sirenhead, SirenHeadModAttributes.XDESCORD.get()), dy = get(sirenhead, SirenHeadModAttributes.YDESCORD.get()),
					dz = get(sirenhead, SirenHeadModAttributes.ZDESCORD.get());
			// Compares the squared distance, so it paths back only when it is more than 4 blocks
			// from the destination held in the three DESCORD attributes.
			if (entity.m_20275_(dx, dy, dz) > 16)
				sirenhead.m_21573_().m_26519_(dx, dy, dz, 1);
			// IDLEDESPAWN counts down only while not hunting and only from above 0. Reaching 0
			// starts the despawn by setting DESPAWN to 1.
			if (get(sirenhead, SirenHeadModAttributes.IDLEDESPAWN.get()) > 0) {
				add(sirenhead, SirenHeadModAttributes.IDLEDESPAWN.get(), -1);
				if (get(sirenhead, SirenHeadModAttributes.IDLEDESPAWN.get()) == 0)
					set(sirenhead, SirenHeadModAttributes.DESPAWN.get(), 1);
			}
		}
		// an attack takes 40 ticks and its blow lands halfway
		double attacktime = entity.getPersistentData().m_128459_("attacktime");
		// Counts down from 40. On the tick it becomes 20 the blow lands, and at 0 ATTACKID is
		// cleared. No new attack can start while it is running.
		if (attacktime > 0) {
			entity.getPersistentData().m_128347_("attacktime", attacktime - 1);
			// The blow needs only a set target, not one that is within detection range this tick.
			if (attacktime - 1 == 20 && target != null)
				blow(world, x, y, z, sirenhead, target);
			if (attacktime - 1 == 0)
				set(sirenhead, SirenHeadModAttributes.ATTACKID.get(), 0);
		} else if (hunting && get(sirenhead, SirenHeadModAttributes.DESPAWN.get()) == 0 && entity.m_20270_(target) <= get(sirenhead, SirenHeadModAttributes.ATTACKRANGE.get())) {
			set(sirenhead, SirenHeadModAttributes.ATTACKID.get(), entity.m_20270_(target) > 12 ? 4 : NEAR_ATTACKS[Mth.m_216271_(RandomSource.m_216327_(), 0, 3)]);
			// The next tick takes the countdown branch above.
			entity.getPersistentData().m_128347_("attacktime", 40);
		}
		// despawning takes 60 ticks; then it and the beacons at its destination are gone
		if (get(sirenhead, SirenHeadModAttributes.DESPAWN.get()) > 0) {
			// Counts up, so removal happens on the 59th increment after DESPAWN was set to 1.
			add(sirenhead, SirenHeadModAttributes.DESPAWN.get(), 1);
			if (get(sirenhead, SirenHeadModAttributes.DESPAWN.get()) == 60) {
				Vec3 destination = new Vec3(get(sirenhead, SirenHeadModAttributes.XDESCORD.get()), get(sirenhead, SirenHeadModAttributes.YDESCORD.get()),
						get(sirenhead, SirenHeadModAttributes.ZDESCORD.get()));
				// Beacons are searched in an 8-block box, 4 in each direction, around the stored
				// destination rather than around the Siren Head.
				for (DespawnBeaconEntity beacon : world.m_6443_(DespawnBeaconEntity.class, AABB.m_165882_(destination, 8, 8, 8), e -> true))
					beacon.m_146870_();
				entity.m_146870_();
			}
		}
	}

	/**
	 * The scream (ATTACKID 4) shoots a sonic boom; every other attack smashes the ground near the
	 * target and shakes the view of the players near.
	 */
	private static void blow(LevelAccessor world, double x, double y, double z, Mob sirenhead, LivingEntity target) {
		double attack = get(sirenhead, SirenHeadModAttributes.ATTACKID.get());
		if (attack == 4) {
			SonicboomEntity.shoot(sirenhead, target);
			playSound(world, x, y, z, "sonicboom", 10);
			return;
		}
		// Damage reaches the target only within 6 blocks: 12 points from a mob attack source.
		if (sirenhead.m_20270_(target) <= 6)
			target.m_6469_(DamageSource.m_19370_(sirenhead), 12);
		playSound(world, x, y, z, "sirensmash", 10);
		// Attacks 3 and 5 write the larger quake key, attacks 1 and 2 the small one. Players
		// within 30 blocks in each direction get 20 ticks of it.
		String quake = attack == 3 || attack == 5 ? "sirensmashquake" : "smallsmashquake";
		for (Player player : world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 60, 60, 60), e -> true))
			player.getPersistentData().m_128347_(quake, 20);
		// Destroys without drops the 5 by 5 by 5 cube centred on the target's feet, leaving chest
		// blocks in place.
		if (SirenconfigConfiguration.SHOCKWAVE.get()) {
			BlockPos feet = target.m_20183_();
			for (int sx = -2; sx <= 2; sx++)
				for (int sy = -2; sy <= 2; sy++)
					for (int sz = -2; sz <= 2; sz++)
						if (!(world.m_8055_(feet.offset(sx, sy, sz)).m_60734_() instanceof ChestBlock))
							world.m_46961_(feet.offset(sx, sy, sz), false);
		}
	}

	/**
	 * get, set and add work on an attribute's base value as a stored number. The entity must have
	 * the attribute.
	 */
	private static double get(LivingEntity entity, Attribute attribute) {
		return entity.m_21051_(attribute).m_22115_();
	}

	private static void set(LivingEntity entity, Attribute attribute, double value) {
		entity.m_21051_(attribute).m_22100_(value);
	}

	private static void add(LivingEntity entity, Attribute attribute, double amount) {
		set(entity, attribute, get(entity, attribute) + amount);
	}

	/**
	 * Looks the sound up by name in the mod namespace and plays it at the given position in the
	 * hostile category at pitch 1, with no listener excluded. On an accessor that is not a Level
	 * nothing plays.
	 */
	private static void playSound(LevelAccessor world, double x, double y, double z, String sound, float volume) {
		if (world instanceof Level _level)
			_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("siren_head", sound)), SoundSource.HOSTILE, volume, 1);
	}
}
