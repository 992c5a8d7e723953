/*
 * Sets the per-world Siren Head spawn cooldown to zero, then calls syncData on the same map
 * variables so the reset is shared.
 */
package net.valmenix.sirenhead.procedures;

import net.valmenix.sirenhead.network.SirenHeadModVariables;
import net.minecraft.world.level.LevelAccessor;

public class CooldownresetcomProcedure {
	public static void execute(LevelAccessor world) {
		SirenHeadModVariables.MapVariables.get(world).sirenheadspawncooldown = 0;
		SirenHeadModVariables.MapVariables.get(world).syncData(world);
	}
}
