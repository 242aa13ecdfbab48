// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42405_ = ForgeRegistries.ITEMS.register(new ResourceLocation("wheat"), new Item(new Item.Properties()));
}
