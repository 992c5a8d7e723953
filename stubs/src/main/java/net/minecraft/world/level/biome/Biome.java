// Stand-in for Minecraft's Biome: the world has one, minecraft:forest, with no tags.
package net.minecraft.world.level.biome;

public class Biome {
}
