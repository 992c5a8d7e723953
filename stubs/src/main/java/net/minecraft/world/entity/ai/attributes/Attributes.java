// Stand-in for Minecraft's Attributes that the mods use.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
	/** MAX_HEALTH */
	public static final Attribute f_22276_ = register("generic.max_health", 20, 1, 1024);
	/** FOLLOW_RANGE */
	public static final Attribute f_22277_ = register("generic.follow_range", 32, 0, 2048);
	/** KNOCKBACK_RESISTANCE */
	public static final Attribute f_22278_ = register("generic.knockback_resistance", 0, 0, 1);
	/** MOVEMENT_SPEED */
	public static final Attribute f_22279_ = register("generic.movement_speed", 0.7, 0, 1024);
	/** ATTACK_DAMAGE */
	public static final Attribute f_22281_ = register("generic.attack_damage", 2, 0, 2048);
	/** ARMOR */
	public static final Attribute f_22284_ = register("generic.armor", 0, 0, 30);

	public static Attribute register(String id, double def, double min, double max) {
		// The game also marks some attributes, such as movement speed, as synced to clients; this
		// stub has no such flag.
		Attribute attribute = new RangedAttribute("attribute.name." + id, def, min, max);
		ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(id.contains(":") ? id : "minecraft:" + id), attribute);
		return attribute;
	}
}
