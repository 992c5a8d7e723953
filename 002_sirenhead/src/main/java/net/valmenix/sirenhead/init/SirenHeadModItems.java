/*
 * Registers two items, the sonicboom item and a SIREN_HEAD spawn egg, and they exist only once
 * REGISTRY is attached to the mod bus.
 */
package net.valmenix.sirenhead.init;

import net.valmenix.sirenhead.item.SonicboomItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SirenHeadModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "siren_head");
	public static final RegistryObject<Item> SONICBOOM = REGISTRY.register("sonicboom", () -> new SonicboomItem());
	/**
	 * ForgeSpawnEggItem takes the RegistryObject itself and resolves the entity type lazily. The
	 * two ints are the egg's base and spot colours.
	 */
	public static final RegistryObject<Item> SIREN_HEAD_SPAWN_EGG = REGISTRY.register("siren_head_spawn_egg",
			() -> new ForgeSpawnEggItem(SirenHeadModEntities.SIREN_HEAD, -12573440, -6750208, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
}
