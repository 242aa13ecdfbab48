/*
 * Adds the four golem spawn eggs to the vanilla tab keyed by CreativeModeTabs.f_256731_ when Forge
 * builds tab contents. Because the class subscribes on the MOD bus, its static handler is
 * registered automatically.
 */
package org.norrelio.additionalgolems.registry;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCreativeTabs {
    @SubscribeEvent
    public static void buildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(ModItems.STRAW_GOLEM_SPAWN_EGG);
            // Unlike the other three, the stone egg goes through m_246326_ with the resolved item
            // instead of passing the RegistryObject to accept.
            event.m_246326_(ModItems.STONE_GOLEM_SPAWN_EGG.get());
            event.accept(ModItems.CHEST_GOLEM_SPAWN_EGG);
            event.accept(ModItems.MINI_CHEST_GOLEM_SPAWN_EGG);
        }
    }
}
