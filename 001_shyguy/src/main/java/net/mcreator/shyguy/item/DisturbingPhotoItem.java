/*
 * A plain item with default properties and no behaviour of its own.
 */
package net.mcreator.shyguy.item;

import net.minecraft.world.item.Item;

public class DisturbingPhotoItem extends Item {
	public DisturbingPhotoItem() {
		super(new Item.Properties());
	}
}
