// Stand-in for Forge's ModLoadingContext: the mods' config files, written with comments and defaults when missing, read back when changed.
package net.minecraftforge.fml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private static final List<ModConfig> CONFIGS = new ArrayList<>();

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	/**
	 * The type argument is ignored here, while Forge keeps it in the ModConfig it builds.
	 */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		CONFIGS.add(new ModConfig(spec, fileName));
	}

	public static void loadConfigs(File dir) {
		dir.mkdirs();
		for (ModConfig config : CONFIGS) {
			config.file = new File(dir, config.fileName);
			load(config);
		}
	}

	public static void reloadChangedConfigs() {
		for (ModConfig config : CONFIGS)
			if (config.file != null && config.file.lastModified() != config.loadedAt)
				load(config);
	}

	private static void load(ModConfig config) {
		try (CommentedFileConfig file = CommentedFileConfig.builder(config.file).preserveInsertionOrder().build()) {
			file.load();
			boolean changed = config.spec.apply(file);
			if (changed)
				file.save();
		}
		config.loadedAt = config.file.lastModified();
		net.minecraft.server.MinecraftServer.log("config loaded: " + config.file.getPath() + " " + config.spec.describe());
	}
}
