/*
 * A plain item with default properties and no behavior of its own.
 */
package net.valmenix.sirenhead.item;

import net.minecraft.world.item.Item;

public class SonicboomItem extends Item {
	public SonicboomItem() {
		super(new Item.Properties());
	}
}
