// Stand-in for Minecraft's Blocks: the few the flat world, the mods and a user need.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class Blocks {
	public static final Block AIR = new Block("air", false, false, 0);
	public static final Block STONE = new Block("stone", true, true, 0);
	public static final Block GRASS_BLOCK = new Block("grass_block", true, true, 0);
	public static final Block GLASS = new Block("glass", true, false, 0, "forge:glass");
	public static final Block GLASS_PANE = new Block("glass_pane", true, false, 0, "forge:glass_panes");
	public static final Block OAK_LEAVES = new Block("oak_leaves", true, false, 0, "minecraft:leaves");
	public static final Block OAK_LOG = new Block("oak_log", true, true, 0, "minecraft:logs");
	public static final Block CHEST = new ChestBlock("chest");
	public static final Block TORCH = new Block("torch", false, false, 14);
	public static final Block GLOWSTONE = new Block("glowstone", true, true, 15);
	public static final Block BROWN_MUSHROOM = new Block("brown_mushroom", false, false, 1);
	/**
	 * Minecraft's Blocks has no such map; blocks are found through the block registry instead.
	 */
	public static final Map<ResourceLocation, Block> BY_ID = Stream.of(AIR, STONE, GRASS_BLOCK, GLASS, GLASS_PANE, OAK_LEAVES, OAK_LOG, CHEST, TORCH, GLOWSTONE, BROWN_MUSHROOM)
			.collect(Collectors.toMap(b -> b.id, Function.identity()));
}
