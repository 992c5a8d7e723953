/*
 * Declares the mod's five items in a deferred item register under the shy_guy namespace. Each
 * supplier builds its item only when the registry event runs.
 */
package net.mcreator.shyguy.init;

import net.mcreator.shyguy.item.BagItem;
import net.mcreator.shyguy.item.DisturbingPhotoItem;
import net.mcreator.shyguy.item.ScrambleGogglesItem;
import net.mcreator.shyguy.item.ScrambledPhotoItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ShyGuyModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "shy_guy");
	/**
	 * The egg receives the SHY_GUY RegistryObject rather than the built type, so the entity lookup
	 * waits until it is needed. The two ints are the egg's two colours.
	 */
	public static final RegistryObject<Item> SHY_GUY_SPAWN_EGG = REGISTRY.register("shy_guy_spawn_egg",
			() -> new ForgeSpawnEggItem(ShyGuyModEntities.SHY_GUY, -3355444, -1, new Item.Properties()));
	public static final RegistryObject<Item> BAG = REGISTRY.register("bag", () -> new BagItem());
	public static final RegistryObject<Item> DISTURBING_PHOTO = REGISTRY.register("disturbing_photo", () -> new DisturbingPhotoItem());
	public static final RegistryObject<Item> SCRAMBLED_PHOTO = REGISTRY.register("scrambled_photo", () -> new ScrambledPhotoItem());
	/**
	 * Only the Helmet variant nested in ScrambleGogglesItem is registered.
	 */
	public static final RegistryObject<Item> SCRAMBLE_GOGGLES_HELMET = REGISTRY.register("scramble_goggles_helmet", () -> new ScrambleGogglesItem.Helmet());
}
