/*
 * Declares the mod's five living entity types in a deferred entity register under the shy_guy
 * namespace. On the mod event bus, it runs each entity class's static init once common setup is
 * done and supplies each type's attribute set. Renderer, spawn egg and attribute code resolve the
 * RegistryObject fields with get(), which works only after the register has filled the entity
 * registry.
 */
package net.mcreator.shyguy.init;

import net.mcreator.shyguy.entity.ShyGuyAngerEntity;
import net.mcreator.shyguy.entity.ShyGuyBagEntity;
import net.mcreator.shyguy.entity.ShyGuyEntity;
import net.mcreator.shyguy.entity.ShyGuyRageEntity;
import net.mcreator.shyguy.entity.ShyGuyTriggerEntity;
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
public class ShyGuyModEntities {
	/**
	 * Entries reach the game only once this register is attached to the mod event bus; until then,
	 * get() on any field fails.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "shy_guy");
	/**
	 * All five types share the MONSTER category, velocity updates, a tracking range of 1000, an
	 * update interval of 3 and a custom client factory. Only the closing size pair differs; here
	 * it is 0.8 by 2.8.
	 */
	public static final RegistryObject<EntityType<ShyGuyRageEntity>> SHY_GUY_RAGE = register("shy_guy_rage",
			EntityType.Builder.<ShyGuyRageEntity>m_20704_(ShyGuyRageEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1000).setUpdateInterval(3)
					.setCustomClientFactory(ShyGuyRageEntity::new).m_20699_(0.8f, 2.8f));
	public static final RegistryObject<EntityType<ShyGuyEntity>> SHY_GUY = register("shy_guy",
			EntityType.Builder.<ShyGuyEntity>m_20704_(ShyGuyEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1000).setUpdateInterval(3)
					.setCustomClientFactory(ShyGuyEntity::new).m_20699_(0.9f, 1.5f));
	/**
	 * Like SHY_GUY_TRIGGER, this builder makes one extra call before the size pair, a call the
	 * rage, plain and bag types do not make.
	 */
	public static final RegistryObject<EntityType<ShyGuyAngerEntity>> SHY_GUY_ANGER = register("shy_guy_anger",
			EntityType.Builder.<ShyGuyAngerEntity>m_20704_(ShyGuyAngerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1000).setUpdateInterval(3)
					.setCustomClientFactory(ShyGuyAngerEntity::new).m_20719_().m_20699_(0.8f, 2.8f));
	public static final RegistryObject<EntityType<ShyGuyBagEntity>> SHY_GUY_BAG = register("shy_guy_bag",
			EntityType.Builder.<ShyGuyBagEntity>m_20704_(ShyGuyBagEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1000).setUpdateInterval(3)
					.setCustomClientFactory(ShyGuyBagEntity::new).m_20699_(0.8f, 2.2f));
	/**
	 * The trigger's size pair, 0.11 by 0.11, is far smaller than the others.
	 */
	public static final RegistryObject<EntityType<ShyGuyTriggerEntity>> SHY_GUY_TRIGGER = register("shy_guy_trigger",
			EntityType.Builder.<ShyGuyTriggerEntity>m_20704_(ShyGuyTriggerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1000).setUpdateInterval(3)
					.setCustomClientFactory(ShyGuyTriggerEntity::new).m_20719_().m_20699_(0.11f, 0.11f));

	/**
	 * The type is built inside the supplier, so it is not created until the registry event runs.
	 * The same name serves as both the registry key and the build argument.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs the five init calls on the main thread after the parallel setup stage,
		// one after another in this order.
		event.enqueueWork(() -> {
			ShyGuyRageEntity.init();
			ShyGuyEntity.init();
			ShyGuyAngerEntity.init();
			ShyGuyBagEntity.init();
			ShyGuyTriggerEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each type is paired with the attribute set built from its own class's
		// createAttributes(), so these pairs must stay in step with the five fields above.
		event.put(SHY_GUY_RAGE.get(), ShyGuyRageEntity.createAttributes().m_22265_());
		event.put(SHY_GUY.get(), ShyGuyEntity.createAttributes().m_22265_());
		event.put(SHY_GUY_ANGER.get(), ShyGuyAngerEntity.createAttributes().m_22265_());
		event.put(SHY_GUY_BAG.get(), ShyGuyBagEntity.createAttributes().m_22265_());
		event.put(SHY_GUY_TRIGGER.get(), ShyGuyTriggerEntity.createAttributes().m_22265_());
	}
}
