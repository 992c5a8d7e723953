// Stand-in for Minecraft 1.20's CreativeModeTabs keys.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;

/**
 * Holds only four tab keys and a VANILLA list that Minecraft's class lacks.
 */
public class CreativeModeTabs {
	/** SPAWN_EGGS */
	public static final ResourceKey<CreativeModeTab> f_256731_ = ResourceKey.create("minecraft:spawn_eggs");
	/** COMBAT */
	public static final ResourceKey<CreativeModeTab> f_256797_ = ResourceKey.create("minecraft:combat");
	/** TOOLS_AND_UTILITIES */
	public static final ResourceKey<CreativeModeTab> f_256869_ = ResourceKey.create("minecraft:tools_and_utilities");
	/** INGREDIENTS */
	public static final ResourceKey<CreativeModeTab> f_256968_ = ResourceKey.create("minecraft:ingredients");
	public static final List<ResourceKey<CreativeModeTab>> VANILLA = List.of(f_256797_, f_256731_, f_256869_, f_256968_);
}
