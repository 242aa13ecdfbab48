/*
 * Registers a spawn egg for each of the four golem types and a BlockItem for the mark-space block.
 * Each egg gets the entity type's RegistryObject as a supplier, so the type is resolved later
 * rather than at construction. The two ints passed to each egg are its background and highlight
 * colours.
 */
package org.norrelio.additionalgolems.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "additionalgolems");

    public static final RegistryObject<Item> STRAW_GOLEM_SPAWN_EGG = ITEMS.register("straw_golem_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.STRAW_GOLEM, 14729320, 9136958, new Item.Properties()));

    /**
     * The supplier calls ModBlocks.MARK_SPACE.get(), which works because Forge registers blocks
     * before items.
     */
    public static final RegistryObject<Item> MARK_SPACE = ITEMS.register("mark_space",
            () -> new BlockItem(ModBlocks.MARK_SPACE.get(), new Item.Properties()));

    public static final RegistryObject<Item> STONE_GOLEM_SPAWN_EGG = ITEMS.register("stone_golem_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.STONE_GOLEM, 7039851, 3815994, new Item.Properties()));

    public static final RegistryObject<Item> CHEST_GOLEM_SPAWN_EGG = ITEMS.register("chest_golem_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CHEST_GOLEM, 9132587, 13010498, new Item.Properties()));

    /**
     * The mini chest egg reuses 9136958, the straw egg's highlight colour, as its background
     * colour.
     */
    public static final RegistryObject<Item> MINI_CHEST_GOLEM_SPAWN_EGG = ITEMS.register("mini_chest_golem_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.MINI_CHEST_GOLEM, 9136958, 14139530, new Item.Properties()));
}
