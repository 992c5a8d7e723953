// Part of the host stand-in (no Minecraft class): reads a GeckoLib model's geo and animation files for both GeckoLib stand-ins.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class GeoFiles {
	/** A GeckoLib controller: says, for one frame at a tick, which clip it plays, or null. */
	public interface Controller {
		String process(long now, boolean moving, Map<String, Double> lengths);
	}

	private static final Map<ResourceLocation, Map<String, Double>> CLIPS = new HashMap<>();
	private static final Set<ResourceLocation> GEOS = new HashSet<>();

	/** One frame of a GeckoLib entity: its files must exist and its controllers' clips be in the animation file. */
	public static String frame(Entity entity, ResourceLocation geo, ResourceLocation animation, ResourceLocation texture, List<? extends Controller> controllers) {
		Map<String, Double> lengths = load(geo, animation);
		List<String> playing = new ArrayList<>();
		for (Controller controller : controllers) {
			String clip = controller.process(entity.tickCount, entity.x != entity.xo || entity.z != entity.zo, lengths);
			if (clip != null)
				playing.add(clip);
		}
		return "texture " + EntityRenderer.checked(texture) + ", animations " + playing;
	}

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
