/*
 * Sets the per-world Siren Head spawn cooldown to a random integer between 16000 and 24000, then
 * calls syncData; CooldownresetcomProcedure zeroes this same field.
 */
package net.valmenix.sirenhead.procedures;

import net.valmenix.sirenhead.network.SirenHeadModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public class SirenheaddiecooldownProcedure {
	public static void execute(LevelAccessor world) {
		SirenHeadModVariables.MapVariables.get(world).sirenheadspawncooldown = Mth.m_216271_(RandomSource.m_216327_(), 16000, 24000);
		SirenHeadModVariables.MapVariables.get(world).syncData(world);
	}
}
