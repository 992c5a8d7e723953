// Stand-in for Minecraft's CompoundTag: named values.
package net.minecraft.nbt;

import java.util.TreeMap;

public class CompoundTag implements Tag {
	private final TreeMap<String, Object> values = new TreeMap<>();

	/** putDouble */
	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	/** getDouble: 0 when missing */
	public double m_128459_(String key) {
		// A key put with putBoolean reads 0 here; Minecraft stores booleans as bytes, so getDouble
		// gives 1 or 0.
		return values.get(key) instanceof Number n ? n.doubleValue() : 0;
	}

	/** putBoolean */
	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	/** getBoolean: false when missing */
	public boolean m_128471_(String key) {
		return values.get(key) instanceof Boolean b ? b : false;
	}

	/** putLongArray */
	public void m_128388_(String key, long[] value) {
		values.put(key, value.clone());
	}

	/** getLongArray: empty when missing */
	public long[] m_128467_(String key) {
		return values.get(key) instanceof long[] a ? a.clone() : new long[0];
	}

	/** copy */
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
