// Stand-in for Forge's registry: ids to values and back; a missing id gives null.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * A class here, where Forge's IForgeRegistry is an interface.
 */
public class IForgeRegistry<T> {
	public final String name;
	private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

	public IForgeRegistry(String name) {
		this.name = name;
	}

	public void register(ResourceLocation id, T value) {
		values.put(id, value);
		keys.put(value, id);
	}

	public T getValue(ResourceLocation id) {
		return values.get(id);
	}

	public ResourceLocation getKey(T value) {
		return keys.get(value);
	}

	public Map<ResourceLocation, T> entries() {
		return values;
	}
}
