/*
 * Adds the mod's items to existing creative tabs as each tab's contents are built, and sets up a
 * deferred register for creative tabs under shy_guy.
 */
package net.mcreator.shyguy.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ShyGuyModTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "shy_guy");

    @SubscribeEvent
    public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
        // The event fires separately for each tab, and the key is compared by reference against
        // each tab constant, so each branch adds its items only while its own tab is being filled.
        if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
            tabData.m_246326_(ShyGuyModItems.SCRAMBLE_GOGGLES_HELMET.get());
        }
        if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
            tabData.m_246326_(ShyGuyModItems.SHY_GUY_SPAWN_EGG.get());
        }
        if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
            // This tab gets both photo items, in this order.
            tabData.m_246326_(ShyGuyModItems.DISTURBING_PHOTO.get());
            tabData.m_246326_(ShyGuyModItems.SCRAMBLED_PHOTO.get());
        }
        if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
            tabData.m_246326_(ShyGuyModItems.BAG.get());
        }
    }
}
