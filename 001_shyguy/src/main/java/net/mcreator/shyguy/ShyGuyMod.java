/*
 * Bootstraps the shy_guy mod and runs a small delayed-work queue on the server. The constructor
 * puts this instance on the Forge event bus, so tick receives server ticks, and registers the five
 * deferred registries on the mod bus. queueServerWork stores an action with a countdown. At the
 * end of each server tick every countdown drops by one, and the actions that reach zero run and
 * then leave the queue.
 */
package net.mcreator.shyguy;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.shyguy.init.ShyGuyModEntities;
import net.mcreator.shyguy.init.ShyGuyModItems;
import net.mcreator.shyguy.init.ShyGuyModMobEffects;
import net.mcreator.shyguy.init.ShyGuyModSounds;
import net.mcreator.shyguy.init.ShyGuyModTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("shy_guy")
public class ShyGuyMod {
	public static final String MODID = "shy_guy";

	public ShyGuyMod() {
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ShyGuyModSounds.REGISTRY.register(bus);
		ShyGuyModEntities.REGISTRY.register(bus);
		ShyGuyModItems.REGISTRY.register(bus);
		ShyGuyModTabs.REGISTRY.register(bus);
		ShyGuyModMobEffects.REGISTRY.register(bus);
	}

	/**
	 * A concurrent queue, so work can be added while tick is iterating. Each entry pairs the
	 * action with its remaining ticks.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs the action on the server thread that many server ticks from now.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				// Example: queued with 3, the count goes 2, 1, 0 and the action runs at the end of
				// the third tick. A count of 0 or less is already past zero and is not run.
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Due actions run only after the countdown pass, so any work they queue is first
			// counted down on the next tick.
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
