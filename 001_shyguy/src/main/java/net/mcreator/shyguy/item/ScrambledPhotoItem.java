package net.mcreator.shyguy.item;

import net.minecraft.world.item.Item;

/**
 * A plain item with default properties and no behaviour of its own.
 */
public class ScrambledPhotoItem extends Item {
	public ScrambledPhotoItem() {
		super(new Item.Properties());
	}
}
