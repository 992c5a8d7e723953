/*
 * Adds the /cooldownreset command each time commands are registered. Only sources with permission
 * level 4 may run it, and it passes the source's level to CooldownresetcomProcedure.
 */
package net.valmenix.sirenhead.command;

import net.valmenix.sirenhead.procedures.CooldownresetcomProcedure;
import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CooldownresetCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("cooldownreset").requires(s -> s.m_6761_(4)).executes(arguments -> {
			CooldownresetcomProcedure.execute(arguments.getSource().m_81372_());
			// The command reports 0 whatever the procedure did.
			return 0;
		}));
	}
}
