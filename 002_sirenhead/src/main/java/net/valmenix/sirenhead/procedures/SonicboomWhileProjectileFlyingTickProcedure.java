/*
 * Runs each flight tick of the sonic-boom projectile at its position. It hurts, slows and afflicts
 * nearby living non-Siren-Head entities, then breaks glass around it. About half the ticks also
 * emit a siren particle. Nothing is kept between ticks; each call works only from x, y, z and the
 * world.
 */
package net.valmenix.sirenhead.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.valmenix.sirenhead.entity.SirenHeadEntity;
import net.valmenix.sirenhead.init.SirenHeadModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SonicboomWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double sx = 0;
		double sy = 0;
		double sz = 0;
		{
			Vec3 _center = new Vec3(x, y, z);
			// Collects every entity in a box reaching 8 blocks each way from the point, ordered
			// nearest first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				// Siren Heads are skipped, so the boom never harms its own kind.
				if ((entityiterator instanceof LivingEntity) && !(entityiterator instanceof SirenHeadEntity)) {
					if (entityiterator instanceof LivingEntity _entity)
						_entity.m_6469_(new DamageSource("earexplotano").m_19380_(), 5);
					if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 3, false, false));
					if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 2, false, false));
					// The ring sound plays once per affected entity, so three entities in range
					// give three overlapping sounds at volume 0.1.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("siren_head:earring")), SoundSource.AMBIENT, 0.1f, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("siren_head:earring")), SoundSource.AMBIENT, 0.1f, 1, false);
						}
					}
				}
			}
		}
		// shatter glass blocks and panes around the projectile
		sx = -9;
		// Each offset runs from −9 to +8, 18 steps, so 18³ = 5832 block positions are checked
		// every tick. The box reaches one block further on the negative side.
		for (int index0 = 0; index0 < 18; index0++) {
			sy = -9;
			for (int index1 = 0; index1 < 18; index1++) {
				sz = -9;
				for (int index2 = 0; index2 < 18; index2++) {
					if ((world.m_8055_(new BlockPos(x + sx, y + sy, z + sz))).m_204336_(BlockTags.create(new ResourceLocation("forge:glass_panes")))
							|| (world.m_8055_(new BlockPos(x + sx, y + sy, z + sz))).m_204336_(BlockTags.create(new ResourceLocation("forge:glass")))) {
						// Passes false as the drop flag, so broken glass is removed without
						// dropping anything.
						world.m_46961_(new BlockPos(x + sx, y + sy, z + sz), false);
					}
					sz = sz + 1;
				}
				sy = sy + 1;
			}
			sx = sx + 1;
		}
		// Only about half of the ticks spawn the particle; it is one particle spread over 3 blocks
		// per axis, on server levels only.
		if (Math.random() < 0.5) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(SirenHeadModParticleTypes.SIRENSOUND.get(), x, y, z, 1, 3, 3, 3, 0.05);
		}
	}
}
