// Stand-in for Minecraft's CreativeModeTabs: the vanilla spawn-egg tab, registered under its key.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256731_ =
            ResourceKey.create(Registries.f_279569_, new ResourceLocation("spawn_eggs"));

    static {
        // This tab has no icon and no items, unlike Minecraft's spawn-egg tab.
        Registry.byKey(Registries.f_279569_).register(f_256731_.location(),
                CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.spawnEggs")).m_257652_());
    }
}
