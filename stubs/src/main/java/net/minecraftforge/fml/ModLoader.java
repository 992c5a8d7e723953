// Stand-in for Forge's mod loader: finds each mod by its META-INF/mods.toml, builds it and posts the lifecycle events in Forge's order.
package net.minecraftforge.fml;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class ModLoader {
	private static final List<FMLJavaModLoadingContext> MODS = new ArrayList<>();
	/** What loading printed. */
	public static final List<String> LINES = new ArrayList<>();

	/** Loads every mod on the class path, once per process. */
	public static synchronized void load() {
		if (!MODS.isEmpty())
			return;
		Stream.of(Attributes.class, MobEffects.class, ForgeMod.class, ServerPlayer.class).forEach(ModLoader::init);
		try {
			for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml")))
				construct(toml);
		} catch (Exception e) {
			throw new RuntimeException("mod loading failed", e);
		}
		post(new FMLConstructModEvent());
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
			for (FMLJavaModLoadingContext mod : MODS)
				for (DeferredRegister<?> register : mod.getModEventBus().registers)
					if (register.registry == registry)
						register.fill();
		for (FMLJavaModLoadingContext mod : MODS)
			for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
				List<String> names = new ArrayList<>();
				registry.entries().forEach((id, value) -> {
					if (id.getNamespace().equals(mod.modId))
						names.add(value instanceof EntityType<?> type ? id + " (" + type.dimensions.width() + " x " + type.dimensions.height() + (type.fireImmune ? ", fire-immune" : "") + ")" : id.toString());
				});
				if (!names.isEmpty())
					log(mod.modId + " " + registry.name + ": " + String.join(", ", names));
			}
		post(new EntityAttributeCreationEvent());
		post(new EntityAttributeModificationEvent());
		post(new FMLCommonSetupEvent());
		// Client-only events are posted here on every run, while Forge fires them only on the
		// client dist.
		post(new EntityRenderersEvent.RegisterRenderers());
		post(new RegisterParticleProvidersEvent());
		for (var tab : CreativeModeTabs.VANILLA) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
			post(event);
			if (!event.entries.isEmpty())
				log("creative tab " + tab.location() + ": " + event.entries);
		}
		Map<String, List<Item>> oldTabs = new LinkedHashMap<>();
		for (Item item : ForgeRegistries.ITEMS.entries().values())
			if (item.properties.tab != null)
				oldTabs.computeIfAbsent(item.properties.tab.name, n -> new ArrayList<>()).add(item);
		oldTabs.forEach((tab, items) -> log("creative tab " + tab + ": " + items));
	}

	private static void log(String line) {
		LINES.add(line);
		MinecraftServer.log(line);
	}

	private static void init(Class<?> type) {
		try {
			Class.forName(type.getName(), true, type.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	private static void construct(URL toml) throws Exception {
		String modId;
		try (InputStream in = toml.openStream()) {
			List<Config> mods = new TomlParser().parse(in).get("mods");
			// Only the first [[mods]] entry of each file is read, while Forge loads every entry in
			// the file.
			modId = mods.get(0).get("modId");
		}
		Path root = new File(toml.toURI()).toPath().getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
				classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
			}
		}
		FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId, new IEventBus());
		FMLJavaModLoadingContext.set(context);
		// A repeated mod id is loaded a second time here, where Forge refuses duplicate mod ids.
		MODS.add(context);
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				type.getConstructor().newInstance();
		}
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// Registers whatever the annotation's modid and dist say, while Forge skips classes
			// meant for another dist.
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
		}
		log("mod loaded: " + modId);
	}

	/** Posts an event to each mod's bus, then runs the work it queued with that mod's context. */
	private static void post(Event event) {
		for (FMLJavaModLoadingContext mod : MODS) {
			FMLJavaModLoadingContext.set(mod);
			mod.getModEventBus().post(event);
			if (event instanceof ParallelDispatchEvent parallel) {
				// Work queued with enqueueWork runs right after that mod's handlers, on this
				// thread; Forge runs mods' handlers in parallel and the queued work later on the
				// main thread.
				new ArrayList<>(parallel.work).forEach(Runnable::run);
				parallel.work.clear();
			}
		}
	}
}
