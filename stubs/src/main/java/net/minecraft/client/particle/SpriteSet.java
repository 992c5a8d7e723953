// Stand-in for Minecraft's SpriteSet: a particle type's textures, named by assets/<ns>/particles/<name>.json.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class SpriteSet {
	private final ResourceLocation type;

	public SpriteSet(ResourceLocation type) {
		this.type = type;
	}

	/** The sprites; each must exist. */
	public List<ResourceLocation> sprites() {
		List<ResourceLocation> sprites = new ArrayList<>();
		// Reads the JSON on every call, unlike Minecraft, which loads particle sprites once per
		// resource reload.
		Minecraft.m_91087_().json(new ResourceLocation(type.getNamespace(), "particles/" + type.getPath() + ".json")).getAsJsonArray("textures").forEach(t -> {
			ResourceLocation name = new ResourceLocation(t.getAsString());
			if (Minecraft.m_91087_().resource(new ResourceLocation(name.getNamespace(), "textures/particle/" + name.getPath() + ".png")) == null)
				throw new IllegalStateException("missing particle texture " + name);
			sprites.add(name);
		});
		return sprites;
	}
}
