/*
 * Registers two menu types, for the straw golem and chest golem menus, through
 * IForgeMenuType.create, so each menu constructor also receives the extra buffer sent when the
 * menu opens. register attaches the deferred register to the given mod event bus, and it must be
 * called during mod construction for either type to exist.
 */
package org.norrelio.additionalgolems.registry;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.norrelio.additionalgolems.menu.ChestGolemMenu;
import org.norrelio.additionalgolems.menu.StrawGolemMenu;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "additionalgolems");

    /**
     * The id "straw_golem" matches an entity id, but it lives in the separate menu registry, so
     * the two do not clash.
     */
    public static final RegistryObject<MenuType<StrawGolemMenu>> STRAW_GOLEM =
            MENUS.register("straw_golem", () -> IForgeMenuType.create(StrawGolemMenu::new));

    public static final RegistryObject<MenuType<ChestGolemMenu>> CHEST_GOLEM_MENU =
            MENUS.register("chest_golem_menu", () -> IForgeMenuType.create(ChestGolemMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
