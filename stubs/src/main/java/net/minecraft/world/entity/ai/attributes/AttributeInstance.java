// Stand-in for Minecraft's AttributeInstance: one entity's base value of an attribute.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private final Attribute attribute;
	private double base;

	public AttributeInstance(Attribute attribute, double base) {
		this.attribute = attribute;
		this.base = attribute.sanitizeValue(base);
	}

	/** setBaseValue */
	public void m_22100_(double value) {
		base = attribute.sanitizeValue(value);
	}

	/** getBaseValue */
	public double m_22115_() {
		return base;
	}
}
