/*
 * Declares eight sound events in a deferred register under the shy_guy namespace, each created by
 * its supplier from a ResourceLocation when the registry event runs.
 */
package net.mcreator.shyguy.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ShyGuyModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "shy_guy");
	/**
	 * The registry name and the location path are the same string, so the registered key matches
	 * the event's own location. For example, "entity.shy_guy.ambient" gives
	 * shy_guy:entity.shy_guy.ambient; changing one without the other makes them differ.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_SHY_GUY_AMBIENT = REGISTRY.register("entity.shy_guy.ambient", () -> SoundEvent.m_262824_(new ResourceLocation("shy_guy", "entity.shy_guy.ambient")));
	public static final RegistryObject<SoundEvent> ENTITY_SHY_GUY_RAGE = REGISTRY.register("entity.shy_guy.rage", () -> SoundEvent.m_262824_(new ResourceLocation("shy_guy", "entity.shy_guy.rage")));
	public static final RegistryObject<SoundEvent> ENTITY_SHY_GUY_SCREAM = REGISTRY.register("entity.shy_guy.scream", () -> SoundEvent.m_262824_(new ResourceLocation("shy_guy", "entity.shy_guy.scream")));
	/**
	 * The seven entity sounds use the same factory call and differ only in their final name
	 * segment.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_SHY_GUY_SPAWN = REGISTRY.register("entity.shy_guy.spawn", () -> SoundEvent.m_262824_(new ResourceLocation("shy_guy", "entity.shy_guy.spawn")));
	public static final RegistryObject<SoundEvent> ENTITY_SHY_GUY_HURT = REGISTRY.register("entity.shy_guy.hurt", () -> SoundEvent.m_262824_(new ResourceLocation("shy_guy", "entity.shy_guy.hurt")));
	public static final RegistryObject<SoundEvent> ENTITY_SHY_GUY_KILL = REGISTRY.register("entity.shy_guy.kill", () -> SoundEvent.m_262824_(new ResourceLocation("shy_guy", "entity.shy_guy.kill")));
	public static final RegistryObject<SoundEvent> ENTITY_SHY_GUY_TRIGGER = REGISTRY.register("entity.shy_guy.trigger", () -> SoundEvent.m_262824_(new ResourceLocation("shy_guy", "entity.shy_guy.trigger")));
	/**
	 * SILENCE follows the same pattern but uses a name outside the entity.shy_guy prefix shared by
	 * the other seven.
	 */
	public static final RegistryObject<SoundEvent> SILENCE = REGISTRY.register("silence", () -> SoundEvent.m_262824_(new ResourceLocation("shy_guy", "silence")));
}
