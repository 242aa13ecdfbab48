// Stand-in for Forge's ForgeRegistries: the game registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * These are vanilla Registry values in this stub, whereas Forge declares these fields as
 * IForgeRegistry instances.
 */
public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = Registry.named("block");
    public static final Registry<Item> ITEMS = Registry.named("item");
    public static final Registry<EntityType<?>> ENTITY_TYPES = Registry.named("entity_type");
    public static final Registry<MenuType<?>> MENU_TYPES = Registry.named("menu");
}
