// Stand-in for Forge's ModConfig: a spec and the file it lives in.
package net.minecraftforge.fml.config;

import java.io.File;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	public final ForgeConfigSpec spec;
	public final String fileName;
	public File file;
	public long loadedAt;

	public ModConfig(ForgeConfigSpec spec, String fileName) {
		this.spec = spec;
		this.fileName = fileName;
	}

	public enum Type {
		COMMON
	}
}
