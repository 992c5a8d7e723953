/*
 * A GeckoLib-animated Monster whose behaviour is split between vanilla goal lists, external
 * procedure classes and three animation controllers. The constructor swaps in custom movement and
 * body-rotation controllers and sets animationprocedure to "empty". Hooks for damage, initial
 * spawn, every tick and death each call out to a procedure. The three controllers choose clips
 * from three sources: the ATTACKID, DESPAWN and IDLEANIM attribute values, the persistent-data
 * keys "birdo", "climb" and "attacktime", and animationprocedure. Three synced data entries carry
 * SHOOT, an animation name and a texture name.
 */
package net.valmenix.sirenhead.entity;

import javax.annotation.Nullable;

import net.valmenix.sirenhead.Autoattackswitch1;
import net.valmenix.sirenhead.EnchancedStrollGoal;
import net.valmenix.sirenhead.Rotationfix;
import net.valmenix.sirenhead.Slowrotation;
import net.valmenix.sirenhead.init.SirenHeadModAttributes;
import net.valmenix.sirenhead.init.SirenHeadModEntities;
import net.valmenix.sirenhead.procedures.SirenHeadEntityIsHurtProcedure;
import net.valmenix.sirenhead.procedures.SirenHeadOnEntityTickUpdateProcedure;
import net.valmenix.sirenhead.procedures.SirenHeadOnInitialEntitySpawnProcedure;
import net.valmenix.sirenhead.procedures.SirenheaddiecooldownProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class SirenHeadEntity extends Monster implements IAnimatable {
   /**
    * The accessors are created in the static block at the end of the class, and m_8097_ gives each
    * of them its default value.
    */
   public static final EntityDataAccessor<Boolean> SHOOT;
   public static final EntityDataAccessor<String> ANIMATION;
   public static final EntityDataAccessor<String> TEXTURE;
   private AnimationFactory factory;
   private boolean swinging;
   private boolean lastloop;
   private long lastSwing;
   /**
    * The attack and despawn controllers only pick a clip while this equals "empty". It must never
    * be null, because both of them call equals on it.
    */
   public String animationprocedure;

   /**
    * The packet's contents are not read; this only delegates with the registered SIREN_HEAD type.
    */
   public SirenHeadEntity(PlayMessages.SpawnEntity packet, Level world) {
      this(SirenHeadModEntities.SIREN_HEAD.get(), world);
   }

   public SirenHeadEntity(EntityType<SirenHeadEntity> type, Level world) {
      super(type, world);
      // The factory is kept here and returned by getFactory.
      this.factory = GeckoLibUtil.createFactory(this);
      this.animationprocedure = "empty";
      this.f_21364_ = 200;
      this.f_19793_ = 3.0F;
      this.m_21557_(false);
      // f_21342_ is replaced with a Slowrotation bound to this entity; m_7560_ supplies
      // Rotationfix in the same way.
      this.f_21342_ = new Slowrotation(this);
      this.m_21530_();
   }

   /**
    * super runs first so the parent's entries are defined before SHOOT, ANIMATION and TEXTURE get
    * their defaults.
    */
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(SHOOT, false);
      this.f_19804_.m_135372_(ANIMATION, "undefined");
      this.f_19804_.m_135372_(TEXTURE, "sirenheadddtex");
   }

   protected BodyRotationControl m_7560_() {
      return new Rotationfix(this);
   }

   /**
    * Writes through f_19804_, so the new name is kept with the entity's synced data rather than in
    * a plain field.
    */
   public void setTexture(String texture) {
      this.f_19804_.m_135381_(TEXTURE, texture);
   }

   public String getTexture() {
      return this.f_19804_.m_135370_(TEXTURE);
   }

   /**
    * The spawn packet comes from Forge's NetworkHooks rather than from the parent.
    */
   public Packet<?> m_5654_() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }

   /**
    * f_21346_ and f_21345_ are separate selectors, so their priority numbers are ranked
    * independently of each other.
    */
   protected void m_8099_() {
      super.m_8099_();
      // Both target goals add Autoattackswitch1.execute(this) to the base check, so when that
      // returns false neither of them can start. ServerPlayer is a subclass of Player, so the two
      // goals cover overlapping targets.
      this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<Player>(this, Player.class, false, false) {
         public boolean m_8036_() {
            return super.m_8036_() && Autoattackswitch1.execute(SirenHeadEntity.this);
         }
      });
      this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<ServerPlayer>(this, ServerPlayer.class, false, false) {
         public boolean m_8036_() {
            return super.m_8036_() && Autoattackswitch1.execute(SirenHeadEntity.this);
         }
      });
      this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, false) {
         // The reach value is this entity's width squared plus the target's width. For example, a
         // width of 2 and a target width of 0.6 give 4 + 0.6 = 4.6.
         protected double m_6639_(LivingEntity entity) {
            return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
         }
      });
      this.f_21345_.m_25352_(4, new EnchancedStrollGoal(this, 1.0D));
      this.f_21346_.m_25352_(5, new HurtByTargetGoal(this));
   }

   public MobType m_6336_() {
      return MobType.f_21640_;
   }

   /**
    * Returns false whatever the distance passed in.
    */
   public boolean m_6785_(double distanceToClosestPlayer) {
      return false;
   }

   /**
    * Both sounds are looked up by id in Forge's sound registry on each call, not cached.
    */
   public SoundEvent m_7975_(DamageSource ds) {
      return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
   }

   public SoundEvent m_5592_() {
      return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
   }

   /**
    * SirenHeadEntityIsHurtProcedure runs before the source filter, so it fires even for damage
    * that is then rejected. Arrows, the three DamageSource constants and any "trident" source
    * return false without reaching super. The constants are matched by identity, so a separate
    * instance with the same id passes through.
    */
   public boolean m_6469_(DamageSource source, float amount) {
      SirenHeadEntityIsHurtProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this, source.m_7639_());
      if (source.m_7640_() instanceof AbstractArrow) {
         return false;
      } else if (source == DamageSource.f_19315_) {
         return false;
      } else if (source == DamageSource.f_19314_) {
         return false;
      } else if (source == DamageSource.f_19312_) {
         return false;
      } else if (source.m_19385_().equals("trident")) {
         return false;
      } else {
         return super.m_6469_(source, amount);
      }
   }

   /**
    * The parent's spawn setup runs first, then the procedure with the entity's position. The
    * parent's return value is passed back unchanged.
    */
   public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
      SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
      SirenHeadOnInitialEntitySpawnProcedure.execute(world, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
      return retval;
   }

   /**
    * Each tick the parent update runs first, then the procedure, then m_6210_. This means m_6210_
    * sees whatever the procedure changed during the same tick.
    */
   public void m_6075_() {
      super.m_6075_();
      SirenHeadOnEntityTickUpdateProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
      this.m_6210_();
   }

   public EntityDimensions m_6972_(Pose pose) {
      // The 1.0F factor passed to m_20388_ is the only change made to the parent's value.
      return super.m_6972_(pose).m_20388_(1.0F);
   }

   /**
    * Calls SIREN_HEAD.get(), so it must run after the entity type has been registered. Placement
    * uses a ground heightmap that ignores leaves. A spawn passes only if the difficulty is not
    * peaceful and both the Monster and the Mob static checks pass.
    */
   public static void init() {
      SpawnPlacements.m_21754_(SirenHeadModEntities.SIREN_HEAD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
         return world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random);
      });
   }

   /**
    * The parent's death handling runs before the cooldown procedure, which is given only the
    * level.
    */
   public void m_6667_(DamageSource source) {
      super.m_6667_(source);
      SirenheaddiecooldownProcedure.execute(this.f_19853_);
   }

   /**
    * Builds on Mob.m_21552_() and sets six attribute values. The 800.0 here matches the 800.0F
    * that m_6153_ restores to an "unkill" entity.
    */
   public static AttributeSupplier.Builder createAttributes() {
      AttributeSupplier.Builder builder = Mob.m_21552_();
      builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
      builder = builder.m_22268_(Attributes.f_22276_, 800.0D);
      builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
      builder = builder.m_22268_(Attributes.f_22281_, 0.0D);
      builder = builder.m_22268_(Attributes.f_22277_, 30.0D);
      builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
      return builder;
   }

   /**
    * The ATTACKID value is compared exactly, and only 1 to 5 map to clips. A value of 0, a
    * fraction such as 4.5, or any other number falls through to STOP, as does any
    * animationprocedure other than "empty".
    */
   private <E extends IAnimatable> PlayState attack(AnimationEvent<E> event) {
      if (this.animationprocedure.equals("empty")) {
         if (this.m_21051_(SirenHeadModAttributes.ATTACKID.get()).m_22115_() == 5.0D) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("SirenUppercutSlam", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
         }

         if (this.m_21051_(SirenHeadModAttributes.ATTACKID.get()).m_22115_() == 4.0D) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("SirenScream", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
         }

         if (this.m_21051_(SirenHeadModAttributes.ATTACKID.get()).m_22115_() == 2.0D) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("SmallSmash", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
         }

         if (this.m_21051_(SirenHeadModAttributes.ATTACKID.get()).m_22115_() == 3.0D) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("SirenSmash", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
         }

         if (this.m_21051_(SirenHeadModAttributes.ATTACKID.get()).m_22115_() == 1.0D) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("SirenStomp", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
         }
      }

      return PlayState.STOP;
   }

   /**
    * Runs only while both ATTACKID and DESPAWN are exactly 0, so it never plays at the same time
    * as the despawn controller.
    */
   private <E extends IAnimatable> PlayState move(AnimationEvent<E> event) {
      if (this.m_21051_(SirenHeadModAttributes.ATTACKID.get()).m_22115_() == 0.0D && this.m_21051_(SirenHeadModAttributes.DESPAWN.get()).m_22115_() == 0.0D) {
         // "birdo" has to lie strictly between 0 and 90. At exactly 90 or exactly 0 this check
         // fails and the climb check is tried next.
         if (this.getPersistentData().m_128459_("birdo") < 90.0D && this.getPersistentData().m_128459_("birdo") > 0.0D) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("TheBird", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
         } else if (this.getPersistentData().m_128459_("climb") > 0.0D) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("SirenCimb", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
         } else if (!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F || this.getPersistentData().m_128459_("attacktime") != 0.0D || this.m_20142_()) {
            if (event.isMoving() && this.m_20072_() && this.getPersistentData().m_128459_("attacktime") == 0.0D && !this.m_20142_()) {
               event.getController().setAnimation((new AnimationBuilder()).addAnimation("SirenWalk", ILoopType.EDefaultLoopTypes.LOOP));
               return PlayState.CONTINUE;
            } else if (this.m_20142_() && this.getPersistentData().m_128459_("attacktime") == 0.0D && event.isMoving() && this.getPersistentData().m_128459_("climb") == 0.0D) {
               event.getController().setAnimation((new AnimationBuilder()).addAnimation("SirenRun", ILoopType.EDefaultLoopTypes.LOOP));
               return PlayState.CONTINUE;
            } else if (this.m_21051_(SirenHeadModAttributes.IDLEANIM.get()).m_22115_() == 2.0D) {
               event.getController().setAnimation((new AnimationBuilder()).addAnimation("SirenIdle2", ILoopType.EDefaultLoopTypes.LOOP));
               return PlayState.CONTINUE;
            } else {
               event.getController().setAnimation((new AnimationBuilder()).addAnimation("SirenIdle", ILoopType.EDefaultLoopTypes.LOOP));
               return PlayState.CONTINUE;
            }
         } else {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("SirenWalk", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
         }
      } else {
         return PlayState.STOP;
      }
   }

   /**
    * Plays "Despawn" only when animationprocedure is "empty" and DESPAWN is above 0. It stops once
    * DESPAWN drops to 0 or below.
    */
   private <E extends IAnimatable> PlayState despawn(AnimationEvent<E> event) {
      if (this.animationprocedure.equals("empty") && this.m_21051_(SirenHeadModAttributes.DESPAWN.get()).m_22115_() > 0.0D) {
         event.getController().setAnimation((new AnimationBuilder()).addAnimation("Despawn", ILoopType.EDefaultLoopTypes.LOOP));
         return PlayState.CONTINUE;
      } else {
         return PlayState.STOP;
      }
   }

   protected void m_6153_() {
      // The counter goes up by one on each call, and the exact == 10 test means the branch fires
      // once each time the count reaches 10.
      ++this.f_20919_;
      // An "unkill" entity's f_20919_ starts again from 0 when it is healed, so each later death
      // heals it again.
      if (this.f_20919_ == 10) {
         // entities tagged "unkill" are healed back up instead of being removed
         if (!this.getPersistentData().m_128471_("unkill")) {
            // The entity is removed with KILLED before m_21226_ is called.
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
         } else {
            this.m_21153_(800.0F);
            this.f_20919_ = 0;
         }
      }

   }

   /**
    * Reads ANIMATION from the synced data; it defaults to "undefined" until setAnimation writes
    * another value.
    */
   public String getSyncedAnimation() {
      return this.f_19804_.m_135370_(ANIMATION);
   }

   /**
    * Both overrides return a constant no matter what state the entity is in.
    */
   public boolean m_6063_() {
      return false;
   }

   public boolean m_6040_() {
      return true;
   }

   public void setAnimation(String animation) {
      this.f_19804_.m_135381_(ANIMATION, animation);
   }

   /**
    * All three controllers use a 4.0F transition value. They are added in the order attack,
    * despawn, move, which differs from the order they were created in.
    */
   public void registerControllers(AnimationData data) {
      AnimationController<SirenHeadEntity> attack = new AnimationController<>(this, "attack", 4.0F, this::attack);
      AnimationController<SirenHeadEntity> move = new AnimationController<>(this, "move", 4.0F, this::move);
      AnimationController<SirenHeadEntity> despawn = new AnimationController<>(this, "despawn", 4.0F, this::despawn);
      data.addAnimationController(attack);
      data.addAnimationController(despawn);
      data.addAnimationController(move);
   }

   public AnimationFactory getFactory() {
      return this.factory;
   }

   static {
      // Each serializer has to match its accessor's type: the Boolean one for SHOOT and the String
      // one for ANIMATION and TEXTURE.
      SHOOT = SynchedEntityData.m_135353_(SirenHeadEntity.class, EntityDataSerializers.f_135035_);
      ANIMATION = SynchedEntityData.m_135353_(SirenHeadEntity.class, EntityDataSerializers.f_135030_);
      TEXTURE = SynchedEntityData.m_135353_(SirenHeadEntity.class, EntityDataSerializers.f_135030_);
   }
}
