/*
 * Declares the mod's single mob effect, "rage", in a deferred registry for the shy_guy namespace,
 * which the mod constructor attaches to the mod bus.
 */
package net.mcreator.shyguy.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ShyGuyModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "shy_guy");
	/**
	 * A HARMFUL effect, with the integer passed unchanged as its color. The empty anonymous body
	 * allows MobEffect's protected constructor to be called from here.
	 */
	public static final RegistryObject<MobEffect> RAGE = REGISTRY.register("rage", () -> new MobEffect(MobEffectCategory.HARMFUL, -6750208) {
	});
}
