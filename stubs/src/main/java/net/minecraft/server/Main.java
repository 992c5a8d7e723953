// Stand-in for Minecraft's server main: loads the mods on the class path, then runs console commands, one a line, until stop.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class Main {
	public static void main(String[] args) throws IOException {
		MinecraftServer server = new MinecraftServer(new File(args.length > 0 ? args[0] : "run"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; !server.stopped && (line = in.readLine()) != null; ) {
			if (!line.isBlank()) {
				MinecraftServer.log("> " + line.trim());
				server.runCommand(line.trim());
			}
		}
	}
}
