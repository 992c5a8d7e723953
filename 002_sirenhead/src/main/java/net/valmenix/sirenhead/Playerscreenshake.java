/*
 * Runs once per player tick and drives a shake effect from three timers kept in the player's
 * persistent data under "sirenquake", "sirensmashquake" and "smallsmashquake". onPlayerTick passes
 * the player and its position into execute. execute first lowers each positive timer by one. Then,
 * for each timer still positive, it advances the screenshake counter in the player's variables
 * capability and adds the small offset tied to the counter's new phase to the values read through
 * m_146908_ and m_146909_. The "sirenquake" effect also needs a SirenHeadEntity inside a box
 * around the player and uses a stronger step for the nearer box, while the two smash timers shake
 * without that check; all blocks share the one counter, and every write to it is followed by
 * syncPlayerVariables.
 */
package net.valmenix.sirenhead;

import javax.annotation.Nullable;

import net.valmenix.sirenhead.entity.SirenHeadEntity;
import net.valmenix.sirenhead.network.SirenHeadModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Playerscreenshake {
	/**
	 * Called by Forge for every player each tick, once for each phase of that tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Filtering to the END phase makes the body run once per tick instead of twice, which
		// matters because every timer and the shake counter move by a fixed step on each call.
		if (event.phase == TickEvent.Phase.END) {
			// Passes f_19853_ as the world and m_20185_, m_20186_ and m_20189_ as x, y and z, so
			// the entity search below is centred on the ticking player.
			Playerscreenshake.execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it forwards null as the event, which the private
	 * overload never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	// Counts down the quake timers and, while one is active, cycles the view through small yaw/pitch offsets.
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has no persistent data or capability to read, so the method does nothing.
		if (entity == null)
			return;
		// Each timer is lowered before the checks below, so a timer written as 3 becomes 2 on the
		// next tick and shakes, then 1 and shakes, then 0 and stops: a value of N gives N - 1
		// shaking ticks, and a value of 1 gives none.
		if (0 < entity.getPersistentData().m_128459_("sirenquake"))
			entity.getPersistentData().m_128347_("sirenquake", (entity.getPersistentData().m_128459_("sirenquake") - 1));
		if (0 < entity.getPersistentData().m_128459_("sirensmashquake"))
			entity.getPersistentData().m_128347_("sirensmashquake", (entity.getPersistentData().m_128459_("sirensmashquake") - 1));
		if (0 < entity.getPersistentData().m_128459_("smallsmashquake"))
			entity.getPersistentData().m_128347_("smallsmashquake", (entity.getPersistentData().m_128459_("smallsmashquake") - 1));
		// Strength is chosen by distance: the first check uses a box built from the player's
		// position with 80 / 2d = 40 on each axis, and the next uses 240 / 2d = 120 on each axis.
		if (0 < entity.getPersistentData().m_128459_("sirenquake")) {
			// The predicate e -> true accepts every SirenHeadEntity that m_6443_ returns, so any
			// one in the box is enough to pick this strongest branch.
			if (!world.m_6443_(SirenHeadEntity.class, AABB.m_165882_(new Vec3(x, y, z), 80 / 2d, 80 / 2d, 80 / 2d), e -> true).isEmpty()) {
				{
					// The counter rises once per active block per tick, not once per tick. With
					// "sirenquake" and "sirensmashquake" both active and the counter at 0, this
					// block sees 1 and the smash block sees 2; next tick they see 3 and 4 (reset
					// to 0), so each block only lands on alternate phases. If the capability is
					// missing, ifPresent writes nothing and each orElse builds a fresh
					// PlayerVariables, so the branch then depends only on that new object's value.
					double _setval = ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake + 1);
					entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.screenshake = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Reading the counter back after the increment means the branches use the new
				// value. Starting from 0 the player goes through phases 1, 2, 3 and 4, and phase 4
				// writes 0 so the next tick returns to phase 1, a four-tick cycle. Over one cycle
				// the m_146908_ steps are -1.2, +0.6, +0.6 and 0, which add to 0.
				if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 0) {
					{
						Entity _ent = entity;
						// Each step is added to the value read just before, so offsets build on
						// the current value rather than on a stored base; the sum is computed in
						// double and cast to float.
						_ent.m_146922_((float) (entity.m_146908_() + 0.6));
						_ent.m_146926_((float) (entity.m_146909_() + 0.6));
						// After the two offsets, the new m_146908_ value is copied into m_5618_,
						// m_5616_ and f_19859_, and the new m_146909_ value into f_19860_, so all
						// these fields hold the shifted values together at the end of the tick;
						// every phase block repeats this same copy.
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						// Only a LivingEntity has f_20884_ and f_20886_, so the pattern match
						// limits these two writes to such entities; both take the m_146908_ value.
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 1) {
					{
						Entity _ent = entity;
						// Phase 1 moves both values back by twice the step, cancelling the +0.6
						// steps that phases 2 and 3 add to m_146908_.
						_ent.m_146922_((float) (entity.m_146908_() + -1.2));
						_ent.m_146926_((float) (entity.m_146909_() + -1.2));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 2) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (entity.m_146908_() + 0.6));
						_ent.m_146926_((float) (entity.m_146909_() + 0.6));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 3) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (entity.m_146908_() + 0.6));
						_ent.m_146926_((float) (entity.m_146909_() + -0.6));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 4) {
					{
						Entity _ent = entity;
						// m_146908_ gets + 0 here, so phase 4 moves only the m_146909_ value.
						_ent.m_146922_(entity.m_146908_() + 0);
						_ent.m_146926_((float) (entity.m_146909_() + 0.6));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
					{
						// Resetting right after the phase 4 offset closes the cycle; without it
						// the counter would reach 5 next tick, match no phase, and be cleared by
						// the guard below, leaving one tick with no offset.
						double _setval = 0;
						entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.screenshake = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Any counter above 4 after the increment, such as a stored value of 4 or more
				// before it, is put back to 0 so the next advance starts again at phase 1.
				if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake > 4) {
					{
						double _setval = 0;
						entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.screenshake = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else if (!world.m_6443_(SirenHeadEntity.class, AABB.m_165882_(new Vec3(x, y, z), 240 / 2d, 240 / 2d, 240 / 2d), e -> true).isEmpty()) {
				{
					// Reached only when no SirenHeadEntity is in the 40-per-axis box but one is in
					// the 120-per-axis box; it runs the same four-phase cycle with a step of 0.4
					// instead of 0.6.
					double _setval = ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake + 1);
					entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.screenshake = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 0) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (entity.m_146908_() + 0.4));
						_ent.m_146926_((float) (entity.m_146909_() + 0.4));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 1) {
					{
						Entity _ent = entity;
						// Phase 1 again uses twice the step in the opposite sign, here -0.8 on
						// both values.
						_ent.m_146922_((float) (entity.m_146908_() + -0.8));
						_ent.m_146926_((float) (entity.m_146909_() + -0.8));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 2) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (entity.m_146908_() + 0.4));
						_ent.m_146926_((float) (entity.m_146909_() + 0.4));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 3) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (entity.m_146908_() + 0.4));
						_ent.m_146926_((float) (entity.m_146909_() + -0.4));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 4) {
					{
						Entity _ent = entity;
						_ent.m_146922_(entity.m_146908_() + 0);
						_ent.m_146926_((float) (entity.m_146909_() + 0.4));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
					{
						double _setval = 0;
						entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.screenshake = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Same guard as in the near branch: a counter above 4 goes back to 0.
				if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake > 4) {
					{
						double _setval = 0;
						entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.screenshake = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else if (!world.m_6443_(SirenHeadEntity.class, AABB.m_165882_(new Vec3(x, y, z), 240 / 2d, 240 / 2d, 240 / 2d), e -> true).isEmpty()) {
				{
					double _setval = ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake + 1);
					entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.screenshake = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 0) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (entity.m_146908_() + 0.1));
						_ent.m_146926_((float) (entity.m_146909_() + 0.1));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 1) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (entity.m_146908_() + -0.2));
						_ent.m_146926_((float) (entity.m_146909_() + -0.2));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 2) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (entity.m_146908_() + 0.1));
						_ent.m_146926_((float) (entity.m_146909_() + 0.1));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 3) {
					{
						Entity _ent = entity;
						_ent.m_146922_((float) (entity.m_146908_() + 0.1));
						_ent.m_146926_((float) (entity.m_146909_() + -0.1));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 4) {
					{
						Entity _ent = entity;
						_ent.m_146922_(entity.m_146908_() + 0);
						_ent.m_146926_((float) (entity.m_146909_() + 0.1));
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
					{
						double _setval = 0;
						entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.screenshake = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		}
		// Unlike the "sirenquake" block, this one runs whenever its timer is positive with no
		// search for a SirenHeadEntity, and uses a step of 3 with -6 for phase 1, five times the
		// near-branch step.
		if (0 < entity.getPersistentData().m_128459_("sirensmashquake")) {
			{
				// This increment follows any made by the "sirenquake" block in the same tick, so
				// the phase seen here is one past the phase that block just used.
				double _setval = ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake + 1);
				entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.screenshake = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 0) {
				{
					Entity _ent = entity;
					// The integer 3 keeps the sum in float, so unlike the steps written as double
					// literals such as 0.6, no (float) cast is needed.
					_ent.m_146922_(entity.m_146908_() + 3);
					_ent.m_146926_(entity.m_146909_() + 3);
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 1) {
				{
					Entity _ent = entity;
					// Phase 1 cancels the +3 that phases 2 and 3 give m_146908_, so that value
					// nets 0 over the four phases.
					_ent.m_146922_(entity.m_146908_() + -6);
					_ent.m_146926_(entity.m_146909_() + -6);
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 2) {
				{
					Entity _ent = entity;
					_ent.m_146922_(entity.m_146908_() + 3);
					_ent.m_146926_(entity.m_146909_() + 3);
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 3) {
				{
					Entity _ent = entity;
					_ent.m_146922_(entity.m_146908_() + 3);
					_ent.m_146926_(entity.m_146909_() + -3);
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 4) {
				{
					Entity _ent = entity;
					_ent.m_146922_(entity.m_146908_() + 0);
					_ent.m_146926_(entity.m_146909_() + 3);
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
				{
					// As in the other blocks, phase 4 clears the counter so the next advance lands
					// on phase 1.
					double _setval = 0;
					entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.screenshake = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Clears a counter above 4 so this block's next advance restarts the cycle.
			if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake > 4) {
				{
					double _setval = 0;
					entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.screenshake = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// Runs on its own timer with no proximity check, using a step of 0.9 and -1.8 for phase 1.
		if (0 < entity.getPersistentData().m_128459_("smallsmashquake")) {
			{
				// With all three timers active and the counter at 0, the blocks see 1, 2 and 3 on
				// one tick, then 4 (reset to 0), 1 and 2, then 3, 4 (reset to 0) and 1, so the
				// phase each block gets shifts from tick to tick.
				double _setval = ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake + 1);
				entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.screenshake = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 0) {
				{
					Entity _ent = entity;
					_ent.m_146922_((float) (entity.m_146908_() + 0.9));
					_ent.m_146926_((float) (entity.m_146909_() + 0.9));
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 1) {
				{
					Entity _ent = entity;
					// Twice the step, negative, on both values, offsetting the +0.9 of phases 2
					// and 3 on m_146908_.
					_ent.m_146922_((float) (entity.m_146908_() + -1.8));
					_ent.m_146926_((float) (entity.m_146909_() + -1.8));
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 2) {
				{
					Entity _ent = entity;
					_ent.m_146922_((float) (entity.m_146908_() + 0.9));
					_ent.m_146926_((float) (entity.m_146909_() + 0.9));
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 3) {
				{
					Entity _ent = entity;
					_ent.m_146922_((float) (entity.m_146908_() + 0.9));
					_ent.m_146926_((float) (entity.m_146909_() + -0.9));
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake == 4) {
				{
					Entity _ent = entity;
					// Only m_146909_ moves in phase 4; m_146908_ gets + 0.
					_ent.m_146922_(entity.m_146908_() + 0);
					_ent.m_146926_((float) (entity.m_146909_() + 0.9));
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
				{
					double _setval = 0;
					entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.screenshake = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Last write of the tick: a counter above 4 is set to 0 and synced, so the next tick
			// starts from a value between 0 and 4 inclusive.
			if ((entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SirenHeadModVariables.PlayerVariables())).screenshake > 4) {
				{
					double _setval = 0;
					entity.getCapability(SirenHeadModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.screenshake = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
