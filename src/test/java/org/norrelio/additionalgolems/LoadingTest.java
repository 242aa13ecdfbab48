/*
 * Checks in a single test what loading the mod leaves behind. This covers the returned mod id
 * list, the block, item, entity-type and menu registry entries, and the order of the mod's
 * creative tab and the vanilla spawn-egg tab. It also checks one attribute value per golem, the
 * index of the rename packet on the channel, and the renderer and screen bound to each golem type
 * and menu.
 */
package org.norrelio.additionalgolems;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.norrelio.additionalgolems.client.render.*;
import org.norrelio.additionalgolems.network.ModNetwork;
import org.norrelio.additionalgolems.network.RenameGolemPacket;
import org.norrelio.additionalgolems.registry.*;

class LoadingTest {
    private static ResourceLocation id(String path) { return new ResourceLocation("additionalgolems", path); }

    @Test
    void loaderRegistersEverythingTheModDeclares() {
        // loadMods has to run first, because every lookup below depends on the entries it
        // registers; it must report this mod and no other.
        assertEquals(List.of("additionalgolems"), ModLoader.loadMods());
        assertTrue(ForgeRegistries.BLOCKS.containsKey(id("mark_space")));
        for (String item : List.of("mark_space", "straw_golem_spawn_egg", "stone_golem_spawn_egg", "chest_golem_spawn_egg", "mini_chest_golem_spawn_egg"))
            assertTrue(ForgeRegistries.ITEMS.containsKey(id(item)), item);
        for (String type : List.of("straw_golem", "stone_golem", "workspace_area", "chest_golem", "mini_chest_golem"))
            assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(id(type)), type);
        // assertSame, not assertEquals, so the registry has to hold the very object that the
        // RegistryObject returns.
        assertSame(ModMenuTypes.STRAW_GOLEM.get(), ForgeRegistries.MENU_TYPES.get(id("straw_golem")));
        assertSame(ModMenuTypes.CHEST_GOLEM_MENU.get(), ForgeRegistries.MENU_TYPES.get(id("chest_golem_menu")));

        List<Item> eggs = List.of(ModItems.STRAW_GOLEM_SPAWN_EGG.get(), ModItems.STONE_GOLEM_SPAWN_EGG.get(),
                ModItems.CHEST_GOLEM_SPAWN_EGG.get(), ModItems.MINI_CHEST_GOLEM_SPAWN_EGG.get());
        // The tab is looked up by key in the Registries.f_279569_ registry, and its display stacks
        // are compared as items by mapping each one through m_41720_.
        CreativeModeTab tab = Registry.byKey(Registries.f_279569_).get(id("additionalgolems_tab"));
        assertEquals("Additional Golems", tab.getDisplayName().getString());
        // Order matters here: the straw egg comes first, then mark_space, then the other three
        // eggs, so reordering the tab's entries fails this check.
        assertEquals(List.of(eggs.get(0), ModItems.MARK_SPACE.get(), eggs.get(1), eggs.get(2), eggs.get(3)),
                tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
        CreativeModeTab spawnEggs = Registry.byKey(Registries.f_279569_).get(new ResourceLocation("spawn_eggs"));
        // The vanilla spawn_eggs tab must list exactly the four eggs in the same order as eggs, so
        // adding another egg to that tab breaks this check.
        assertEquals(eggs, spawnEggs.getDisplayItems().stream().map(ItemStack::m_41720_).toList());

        // Stone and chest golems are expected to have 40 for this attribute and straw and mini
        // chest golems 20; the values come from each class's createAttributes through the
        // attribute event.
        assertEquals(40.0, ModEntities.STONE_GOLEM.get().getAttributes().getValue(Attributes.f_22276_));
        assertEquals(20.0, ModEntities.STRAW_GOLEM.get().getAttributes().getValue(Attributes.f_22276_));
        assertEquals(40.0, ModEntities.CHEST_GOLEM.get().getAttributes().getValue(Attributes.f_22276_));
        assertEquals(20.0, ModEntities.MINI_CHEST_GOLEM.get().getAttributes().getValue(Attributes.f_22276_));

        // RenameGolemPacket has to be the first message registered on the channel, at index 0;
        // registering another packet ahead of it changes this.
        assertEquals(0, ModNetwork.CHANNEL.indexOf(RenameGolemPacket.class));
        // The client side is exercised as well: each golem type must map to its own renderer
        // class, and both menu types need a screen constructor.
        assertInstanceOf(StrawGolemRenderer.class, EntityRenderers.create(ModEntities.STRAW_GOLEM.get()));
        assertInstanceOf(StoneGolemRenderer.class, EntityRenderers.create(ModEntities.STONE_GOLEM.get()));
        assertInstanceOf(ChestGolemRenderer.class, EntityRenderers.create(ModEntities.CHEST_GOLEM.get()));
        assertInstanceOf(MiniChestGolemRenderer.class, EntityRenderers.create(ModEntities.MINI_CHEST_GOLEM.get()));
        assertNotNull(MenuScreens.getConstructor(ModMenuTypes.STRAW_GOLEM.get()));
        assertNotNull(MenuScreens.getConstructor(ModMenuTypes.CHEST_GOLEM_MENU.get()));
    }
}
