/*
 * Registers twenty bounded numeric attributes under the siren_head namespace and attaches them to
 * the SIREN_HEAD and DESPAWN_BEACON entity types. Each RegistryObject is only a lazy handle.
 * register runs during mod construction to hook the DeferredRegister onto the mod bus, and
 * addAttributes later resolves the handles with get() and adds them to both types' existing
 * attribute sets. SIREN_HEAD receives all twenty. DESPAWN_BEACON receives the fourteen declared
 * before HORNCOOLDOWN, so it has no HORNCOOLDOWN, IDLESOUNDDEL, IDLEANIM, IDLEDESPAWN,
 * STROLLCOOLDOWN or FAKU.
 */
package net.valmenix.sirenhead.init;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SirenHeadModAttributes {
	/**
	 * Every entry below gets the id siren_head:<name>, and each RangedAttribute's description id
	 * repeats that name as a translation key.
	 */
	public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "siren_head");

	/**
	 * RangedAttribute takes a description id, a default, a minimum and a maximum, and values set
	 * on an entity are clamped into that range. Setting HUNT to 7 yields 4, and setting it to -1
	 * yields 0.
	 */
	public static final RegistryObject<Attribute> HUNT = ATTRIBUTES.register("hunt",
			() -> new RangedAttribute("attribute.siren_head.hunt", 0, 0, 4).m_22084_(true));

	/**
	 * DETECTIONRANGE and ATTACKRANGE both cap at 1000. Like every entry but IDLEANIM they start at
	 * 0, so an entity holds 0 until its value is changed.
	 */
	public static final RegistryObject<Attribute> DETECTIONRANGE = ATTRIBUTES.register("detectionrange",
			() -> new RangedAttribute("attribute.siren_head.detectionrange", 0, 0, 1000).m_22084_(true));

	public static final RegistryObject<Attribute> STAY = ATTRIBUTES.register("stay",
			() -> new RangedAttribute("attribute.siren_head.stay", 0, 0, 4000).m_22084_(true));

	public static final RegistryObject<Attribute> STILL = ATTRIBUTES.register("still",
			() -> new RangedAttribute("attribute.siren_head.still", 0, 0, 4000).m_22084_(true));

	public static final RegistryObject<Attribute> ATTACKRANGE = ATTRIBUTES.register("attackrange",
			() -> new RangedAttribute("attribute.siren_head.attackrange", 0, 0, 1000).m_22084_(true));

	/**
	 * XDESCORD, YDESCORD and ZDESCORD are the only attributes that allow negative values, spanning
	 * -100000 to 100000 with a default of 0.
	 */
	public static final RegistryObject<Attribute> XDESCORD = ATTRIBUTES.register("x_des_cord",
			() -> new RangedAttribute("attribute.siren_head.x_des_cord", 0, -100000, 100000).m_22084_(true));

	public static final RegistryObject<Attribute> YDESCORD = ATTRIBUTES.register("y_des_cord",
			() -> new RangedAttribute("attribute.siren_head.y_des_cord", 0, -100000, 100000).m_22084_(true));

	public static final RegistryObject<Attribute> ZDESCORD = ATTRIBUTES.register("z_des_cord",
			() -> new RangedAttribute("attribute.siren_head.z_des_cord", 0, -100000, 100000).m_22084_(true));
	public static final RegistryObject<Attribute> STALKTIME = ATTRIBUTES.register("stalktime",
			() -> new RangedAttribute("attribute.siren_head.stalktime", 0, 0, 10000).m_22084_(true));
	public static final RegistryObject<Attribute> CHASETIME = ATTRIBUTES.register("chasetime",
			() -> new RangedAttribute("attribute.siren_head.chasetime", 0, 0, 10000).m_22084_(true));
	public static final RegistryObject<Attribute> DESPAWN = ATTRIBUTES.register("despawn",
			() -> new RangedAttribute("attribute.siren_head.despawn", 0, 0, 1000).m_22084_(true));
	public static final RegistryObject<Attribute> RUNAWAY = ATTRIBUTES.register("runaway",
			() -> new RangedAttribute("attribute.siren_head.runaway", 0, 0, 100000).m_22084_(true));
	/**
	 * ATTACKID ranges from 0 to 5, but because attributes hold doubles, nothing here limits it to
	 * whole numbers.
	 */
	public static final RegistryObject<Attribute> ATTACKID = ATTRIBUTES.register("attackid",
			() -> new RangedAttribute("attribute.siren_head.attackid", 0, 0, 5).m_22084_(true));
	public static final RegistryObject<Attribute> NOESCAPEMOTION = ATTRIBUTES.register("noescapemotion",
			() -> new RangedAttribute("attribute.siren_head.noescapemotion", 0, 0, 100000).m_22084_(true));
	public static final RegistryObject<Attribute> HORNCOOLDOWN = ATTRIBUTES.register("horncooldown",
			() -> new RangedAttribute("attribute.siren_head.horncooldown", 0, 0, 100000).m_22084_(true));
	public static final RegistryObject<Attribute> IDLESOUNDDEL = ATTRIBUTES.register("idlesounddel",
			() -> new RangedAttribute("attribute.siren_head.idlesounddel", 0, 0, 100000).m_22084_(true));
	/**
	 * IDLEANIM is the only attribute with a non-zero default (1, inside 0..2). RangedAttribute
	 * throws when a default lies outside its bounds, and that would happen when this supplier runs
	 * at registration.
	 */
	public static final RegistryObject<Attribute> IDLEANIM = ATTRIBUTES.register("idleanim",
			() -> new RangedAttribute("attribute.siren_head.idleanim", 1, 0, 2).m_22084_(true));
	public static final RegistryObject<Attribute> IDLEDESPAWN = ATTRIBUTES.register("idledespawn",
			() -> new RangedAttribute("attribute.siren_head.idledespawn", 0, 0, 100000).m_22084_(true));
	public static final RegistryObject<Attribute> STROLLCOOLDOWN = ATTRIBUTES.register("stroll_cooldown",
			() -> new RangedAttribute("attribute.siren_head.stroll_cooldown", 0, 0, 100000).m_22084_(true));
	/**
	 * FAKU shares the 0..2 range with IDLEANIM but starts at 0.
	 */
	public static final RegistryObject<Attribute> FAKU = ATTRIBUTES.register("faku",
			() -> new RangedAttribute("attribute.siren_head.faku", 0, 0, 2).m_22084_(true));

	/**
	 * The DeferredRegister must be on the mod bus before the registry events fire. Otherwise none
	 * of these RegistryObjects is filled, and every get() in addAttributes fails.
	 */
	@SubscribeEvent
	public static void register(FMLConstructModEvent event) {
		// enqueueWork moves the hook-up to the main thread, after the construct event's parallel
		// dispatch.
		event.enqueueWork(() -> ATTRIBUTES.register(FMLJavaModLoadingContext.get().getModEventBus()));
	}

	/**
	 * Forge fires this after EntityAttributeCreationEvent, so the base sets put by
	 * SirenHeadModEntities.registerAttributes already exist. Each add inserts the attribute at its
	 * default value.
	 */
	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), HUNT.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), HUNT.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), DETECTIONRANGE.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), DETECTIONRANGE.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), STAY.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), STAY.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), STILL.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), STILL.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), ATTACKRANGE.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), ATTACKRANGE.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), XDESCORD.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), XDESCORD.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), YDESCORD.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), YDESCORD.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), ZDESCORD.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), ZDESCORD.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), STALKTIME.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), STALKTIME.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), CHASETIME.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), CHASETIME.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), DESPAWN.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), DESPAWN.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), RUNAWAY.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), RUNAWAY.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), ATTACKID.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), ATTACKID.get());
		event.add(SirenHeadModEntities.DESPAWN_BEACON.get(), NOESCAPEMOTION.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), NOESCAPEMOTION.get());
		// From here on, the attributes go to SIREN_HEAD only.
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), HORNCOOLDOWN.get());

		event.add(SirenHeadModEntities.SIREN_HEAD.get(), IDLESOUNDDEL.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), IDLEANIM.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), IDLEDESPAWN.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), STROLLCOOLDOWN.get());
		event.add(SirenHeadModEntities.SIREN_HEAD.get(), FAKU.get());
	}
}
