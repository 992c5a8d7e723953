/*
 * Registers twenty-one sound events under the siren_head namespace. Each entry passes its own
 * registry name again as the SoundEvent location, which is the key the client looks up in the
 * mod's sounds.json. A rename must therefore change both strings and the JSON entry together.
 * Nothing here plays a sound, and REGISTRY must be attached to the mod bus before the handles
 * resolve.
 */
package net.valmenix.sirenhead.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SirenHeadModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "siren_head");
	/**
	 * Each field is a lazy handle, and calling get() before registration fails.
	 */
	public static final RegistryObject<SoundEvent> SIRENCHASE = REGISTRY.register("sirenchase",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenchase")));
	/**
	 * The path sonicboom also appears in SirenHeadModItems, which is allowed because items and
	 * sounds are separate registries.
	 */
	public static final RegistryObject<SoundEvent> SONICBOOM = REGISTRY.register("sonicboom",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sonicboom")));
	public static final RegistryObject<SoundEvent> EARRING = REGISTRY.register("earring", () -> new SoundEvent(new ResourceLocation("siren_head", "earring")));
	/**
	 * The sirenidle series runs sirenidle, then sirenidle2 to sirenidle5, and resumes at
	 * sirenidle6 below. The plain name has no 1 suffix.
	 */
	public static final RegistryObject<SoundEvent> SIRENIDLE = REGISTRY.register("sirenidle",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenidle")));
	public static final RegistryObject<SoundEvent> SIRENIDLE2 = REGISTRY.register("sirenidle2",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenidle2")));
	public static final RegistryObject<SoundEvent> SIRENIDLE3 = REGISTRY.register("sirenidle3",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenidle3")));
	public static final RegistryObject<SoundEvent> SIRENIDLE4 = REGISTRY.register("sirenidle4",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenidle4")));
	public static final RegistryObject<SoundEvent> SIRENIDLE5 = REGISTRY.register("sirenidle5",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenidle5")));
	/**
	 * DOGMIMIC, VILLAGERMIM and CATMIM do not share a naming pattern, so any lookup by name must
	 * use each exact path.
	 */
	public static final RegistryObject<SoundEvent> DOGMIMIC = REGISTRY.register("dogmimic",
			() -> new SoundEvent(new ResourceLocation("siren_head", "dogmimic")));
	public static final RegistryObject<SoundEvent> VILLAGERMIM = REGISTRY.register("villagermim",
			() -> new SoundEvent(new ResourceLocation("siren_head", "villagermim")));
	public static final RegistryObject<SoundEvent> CATMIM = REGISTRY.register("catmim", () -> new SoundEvent(new ResourceLocation("siren_head", "catmim")));
	/**
	 * SIRENHEADIDLE (path sirenheadidle) is a separate event from SIRENIDLE (path sirenidle).
	 */
	public static final RegistryObject<SoundEvent> SIRENHEADIDLE = REGISTRY.register("sirenheadidle",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenheadidle")));
	/**
	 * sirenidle6 through sirenidle10 continue the numbered series.
	 */
	public static final RegistryObject<SoundEvent> SIRENIDLE6 = REGISTRY.register("sirenidle6",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenidle6")));
	public static final RegistryObject<SoundEvent> SIRENIDLE7 = REGISTRY.register("sirenidle7",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenidle7")));
	public static final RegistryObject<SoundEvent> SIRENIDLE8 = REGISTRY.register("sirenidle8",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenidle8")));
	public static final RegistryObject<SoundEvent> SIRENIDLE9 = REGISTRY.register("sirenidle9",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenidle9")));
	public static final RegistryObject<SoundEvent> SIRENIDLE10 = REGISTRY.register("sirenidle10",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenidle10")));
	/**
	 * SIRENSTEP, SIRENSMASH, COBBLE and GROWL close the list. The order of declaration has no
	 * effect on their ids, which come only from the names.
	 */
	public static final RegistryObject<SoundEvent> SIRENSTEP = REGISTRY.register("sirenstep",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirenstep")));
	public static final RegistryObject<SoundEvent> SIRENSMASH = REGISTRY.register("sirensmash",
			() -> new SoundEvent(new ResourceLocation("siren_head", "sirensmash")));
	public static final RegistryObject<SoundEvent> COBBLE = REGISTRY.register("cobble", () -> new SoundEvent(new ResourceLocation("siren_head", "cobble")));
	public static final RegistryObject<SoundEvent> GROWL = REGISTRY.register("growl", () -> new SoundEvent(new ResourceLocation("siren_head", "growl")));
}
