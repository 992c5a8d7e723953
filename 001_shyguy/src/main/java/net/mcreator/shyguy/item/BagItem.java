/*
 * A plain item with default properties and no behaviour of its own.
 */
package net.mcreator.shyguy.item;

import net.minecraft.world.item.Item;

public class BagItem extends Item {
	public BagItem() {
		super(new Item.Properties());
	}
}
