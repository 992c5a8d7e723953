/*
 * Leather-material armor whose only concrete form, Helmet, fixes the slot to HELMET and uses
 * default item properties.
 */
package net.mcreator.shyguy.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;

public abstract class ScrambleGogglesItem extends ArmorItem {
	public ScrambleGogglesItem(ArmorItem.Type type, Item.Properties properties) {
		super(ArmorMaterials.LEATHER, type, properties);
	}

	/**
	 * The tests find this registered as shy_guy:scramble_goggles_helmet in the combat tab.
	 */
	public static class Helmet extends ScrambleGogglesItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}
}
