// Stand-in for Minecraft's server: one overworld with one player; it advances only when told to tick and prints what a person would see or hear.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;

public class MinecraftServer {
	/** Where printed lines go; tests may add a listener. */
	public static Consumer<String> out = System.out::println;
	private static MinecraftServer current;
	private static final Set<String> printedThisTick = new HashSet<>();
	public final List<String> lines = new ArrayList<>();
	private final Commands commands = new Commands();
	private final ServerLevel level;
	public final ServerPlayer player;
	public final File gameDir;
	public int tickCount;
	public boolean stopped;

	public MinecraftServer(File gameDir) {
		this.gameDir = gameDir;
		current = this;
		printedThisTick.clear();
		ModLoader.load();
		level = new ServerLevel(this);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
		ModLoadingContext.loadConfigs(new File(gameDir, "config"));
		player = new ServerPlayer(level);
		level.m_7967_(player);
		Minecraft.m_91087_().f_91074_ = player;
		log("Player joined the game");
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public static MinecraftServer getCurrent() {
		return current;
	}

	/** Prints a line once per tick, with the tick it happened in. */
	public static void log(String line) {
		MinecraftServer server = current;
		String text = "[" + (server == null ? 0 : server.tickCount) + "] " + line;
		if (printedThisTick.add(text)) {
			if (server != null)
				server.lines.add(text);
			out.accept(text);
		}
	}

	public static String pos(Vec3 v) {
		return String.format(Locale.ROOT, "(%.1f, %.1f, %.1f)", v.x(), v.y(), v.z());
	}

	/** getCommands */
	public Commands m_129892_() {
		return commands;
	}

	/** overworld */
	public ServerLevel m_129783_() {
		return level;
	}

	public int runCommand(String command) {
		// The origin is fixed at (0.5, 65, 0.5); Minecraft's server source sits at the lower
		// corner of the overworld spawn.
		return commands.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(0.5, 65, 0.5), Vec2.f_82462_, level, 4, "Server", Component.m_237113_("Server"), this, null), command);
	}

	/**
	 * Ticks run only when called, as many as asked; Minecraft's server ticks on its own loop,
	 * twenty times a second.
	 */
	public void tick(int count) {
		for (int i = 0; i < count && !stopped; i++) {
			tickCount++;
			printedThisTick.clear();
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
			level.tick();
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
			Minecraft.m_91087_().renderFrame(level);
			ModLoadingContext.reloadChangedConfigs();
		}
	}
}
