// Part of the host stand-in (no Minecraft class): reads a GeckoLib model's geo and animation files for both GeckoLib stand-ins.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class GeoFiles {
	private static final Map<ResourceLocation, Map<String, Double>> CLIPS = new HashMap<>();
	private static final Set<ResourceLocation> GEOS = new HashSet<>();

	/** Checks the geo file and returns each clip of the animation file with its length in ticks. */
	public static Map<String, Double> load(ResourceLocation geo, ResourceLocation animation) {
		if (!GEOS.contains(geo) && Minecraft.m_91087_().json(geo).getAsJsonArray("minecraft:geometry") != null)
			GEOS.add(geo);
		return CLIPS.computeIfAbsent(animation, id -> {
			Map<String, Double> clips = new HashMap<>();
			JsonObject animations = Minecraft.m_91087_().json(id).getAsJsonObject("animations");
			animations.keySet().forEach(name -> {
				JsonObject clip = animations.getAsJsonObject(name);
				clips.put(name, clip.has("animation_length") ? clip.get("animation_length").getAsDouble() * 20 : 0);
			});
			return clips;
		});
	}
}
