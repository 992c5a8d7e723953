/*
 * Defines the sonic boom as an arrow-type projectile whose hooks call the mod's procedures. After
 * the base handling of an entity hit or a block hit, and after each base tick, the matching
 * procedure runs with the projectile or with its level and position. shoot() creates a projectile
 * owned by the shooter, aims it and adds it to the shooter's level. As an item supplier it reports
 * the SONICBOOM item, as a new stack on each call.
 */
package net.valmenix.sirenhead.entity;

import net.valmenix.sirenhead.init.SirenHeadModEntities;
import net.valmenix.sirenhead.init.SirenHeadModItems;
import net.valmenix.sirenhead.procedures.SonicboomProjectileHitsBlockProcedure;
import net.valmenix.sirenhead.procedures.SonicboomProjectileHitsLivingEntityProcedure;
import net.valmenix.sirenhead.procedures.SonicboomWhileProjectileFlyingTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.PlayMessages;

public class SonicboomEntity extends AbstractArrow implements ItemSupplier {
	public SonicboomEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(SirenHeadModEntities.SONICBOOM.get(), world);
	}

	public SonicboomEntity(EntityType<? extends SonicboomEntity> type, Level world) {
		super(type, world);
	}

	public SonicboomEntity(EntityType<? extends SonicboomEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public ItemStack m_7846_() {
		return new ItemStack(SirenHeadModItems.SONICBOOM.get());
	}

	@Override
	protected void m_5790_(EntityHitResult entityHitResult) {
		super.m_5790_(entityHitResult);
		SonicboomProjectileHitsLivingEntityProcedure.execute(this);
	}

	@Override
	protected void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		SonicboomProjectileHitsBlockProcedure.execute(this);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		SonicboomWhileProjectileFlyingTickProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_());
	}

	/**
	 * Shoots a sonic boom from the shooter's eyes straight at the target's eyes.
	 */
	public static SonicboomEntity shoot(LivingEntity entity, LivingEntity target) {
		SonicboomEntity entityarrow = new SonicboomEntity(SirenHeadModEntities.SONICBOOM.get(), entity, entity.f_19853_);
		// The direction runs from the projectile's start to the target's eye height and horizontal
		// position. The shoot call scales it, so only its direction matters: 2 sets the speed and
		// 0 the spread.
		entityarrow.m_6686_(target.m_20185_() - entityarrow.m_20185_(), target.m_20188_() - entityarrow.m_20186_(), target.m_20189_() - entityarrow.m_20189_(), 2, 0);
		entity.f_19853_.m_7967_(entityarrow);
		return entityarrow;
	}
}
