/*
 * Counts the world-wide Siren Head spawn cooldown down once per server tick. At each tick's end,
 * the handler passes the server level that m_129783_ returns to execute. execute lowers
 * sirenheadspawncooldown by one while it is above 0, then calls syncData.
 */
package net.valmenix.sirenhead.procedures;

import net.valmenix.sirenhead.network.SirenHeadModVariables;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpawncooldowntickProcedure {
	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Forge fires this event in both the START and END phases, so the filter keeps the count
		// at one step per tick rather than two.
		if (event.phase == TickEvent.Phase.END)
			execute(event.getServer().m_129783_());
	}

	public static void execute(LevelAccessor world) {
		// While above 0, the spawn cooldown drops by one a tick, and the new value is shared.
		if (SirenHeadModVariables.MapVariables.get(world).sirenheadspawncooldown > 0) {
			SirenHeadModVariables.MapVariables.get(world).sirenheadspawncooldown = SirenHeadModVariables.MapVariables.get(world).sirenheadspawncooldown - 1;
			SirenHeadModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
