/*
 * Registers one custom creative tab. Its icon is the straw golem spawn egg, and it holds the mod's
 * four spawn eggs plus the mark-space block. The icon and contents lambdas call get() on other
 * registry objects, so they run only after items and blocks are registered.
 */
package org.norrelio.additionalgolems.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "additionalgolems");

    /**
     * Registered under the id "additionalgolems_tab" and labelled with the
     * "creativetab.additionalgolems" component.
     */
    public static final RegistryObject<CreativeModeTab> ADDITIONAL_GOLEMS_TAB = CREATIVE_TABS.register("additionalgolems_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.additionalgolems"))
                    .m_257737_(() -> new ItemStack(ModItems.STRAW_GOLEM_SPAWN_EGG.get()))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.STRAW_GOLEM_SPAWN_EGG.get());
                        // This passes the block from ModBlocks, not the ModItems.MARK_SPACE item
                        // that wraps it.
                        output.m_246326_(ModBlocks.MARK_SPACE.get());
                        output.m_246326_(ModItems.STONE_GOLEM_SPAWN_EGG.get());
                        output.m_246326_(ModItems.CHEST_GOLEM_SPAWN_EGG.get());
                        output.m_246326_(ModItems.MINI_CHEST_GOLEM_SPAWN_EGG.get());
                    })
                    .m_257652_());
}
