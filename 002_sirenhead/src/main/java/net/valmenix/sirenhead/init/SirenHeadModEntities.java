/*
 * Declares the mod's three entity types in a DeferredRegister and hooks two setup events. Each
 * builder is configured when the class loads but only turned into an EntityType when its registry
 * supplier runs. During common setup the entity classes' own init methods run. During attribute
 * creation the two mob types get the base attribute sets that SirenHeadModAttributes later
 * extends.
 */
package net.valmenix.sirenhead.init;

import net.valmenix.sirenhead.entity.DespawnBeaconEntity;
import net.valmenix.sirenhead.entity.SirenHeadEntity;
import net.valmenix.sirenhead.entity.SonicboomEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SirenHeadModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"siren_head");
	/**
	 * setCustomClientFactory gives the client a constructor to use when Forge's spawn message for
	 * this type arrives, with tracking range 0 and an update interval of 3.
	 */
	public static final RegistryObject<EntityType<DespawnBeaconEntity>> DESPAWN_BEACON = register("despawn_beacon",
			EntityType.Builder.<DespawnBeaconEntity>m_20704_(DespawnBeaconEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(0).setUpdateInterval(3).setCustomClientFactory(DespawnBeaconEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * The projectile goes in MobCategory.MISC with tracking range 64 and interval 1, so its
	 * updates are sent every tick.
	 */
	public static final RegistryObject<EntityType<SonicboomEntity>> SONICBOOM = register("projectile_sonicboom",
			EntityType.Builder.<SonicboomEntity>m_20704_(SonicboomEntity::new, MobCategory.MISC).setCustomClientFactory(SonicboomEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * SIREN_HEAD has the largest tracking range here, 200, and the same interval of 3 as the
	 * beacon.
	 */
	public static final RegistryObject<EntityType<SirenHeadEntity>> SIREN_HEAD = register("siren_head",
			EntityType.Builder.<SirenHeadEntity>m_20704_(SirenHeadEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(200).setUpdateInterval(3).setCustomClientFactory(SirenHeadEntity::new).m_20699_(1.1f, 14f));

	/**
	 * The builder runs inside the supplier, so each type is built at registry time with its own
	 * registry name as id.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both init calls run on the main thread after the parallel setup dispatch, with the
		// beacon first.
		event.enqueueWork(() -> {
			DespawnBeaconEntity.init();
			SirenHeadEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each type's builder from createAttributes is finished with m_22265_ before being stored,
		// and SirenHeadModAttributes.addAttributes extends these sets.
		event.put(DESPAWN_BEACON.get(), DespawnBeaconEntity.createAttributes().m_22265_());
		event.put(SIREN_HEAD.get(), SirenHeadEntity.createAttributes().m_22265_());
	}
}
