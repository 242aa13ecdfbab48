/*
 * Client-only mod-bus subscriber that binds the four golem entity types from ModEntities to
 * renderer constructors, and the two ModMenuTypes menus to screen constructors. Forge calls the
 * static @SubscribeEvent methods: renderer registration runs when
 * EntityRenderersEvent.RegisterRenderers fires, and screen binding runs during client setup.
 */
package org.norrelio.additionalgolems.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.norrelio.additionalgolems.client.render.ChestGolemRenderer;
import org.norrelio.additionalgolems.client.render.MiniChestGolemRenderer;
import org.norrelio.additionalgolems.client.render.StoneGolemRenderer;
import org.norrelio.additionalgolems.client.render.StrawGolemRenderer;
import org.norrelio.additionalgolems.client.screen.ChestGolemScreen;
import org.norrelio.additionalgolems.client.screen.StrawGolemScreen;
import org.norrelio.additionalgolems.registry.ModEntities;
import org.norrelio.additionalgolems.registry.ModMenuTypes;

@Mod.EventBusSubscriber(modid = "additionalgolems", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Straw and mini chest golems register through the event, while stone and chest golems go
        // through the static EntityRenderers.m_174036_ call; each passes a constructor reference
        // as the renderer factory.
        event.registerEntityRenderer(ModEntities.STRAW_GOLEM.get(), StrawGolemRenderer::new);
        EntityRenderers.m_174036_(ModEntities.STONE_GOLEM.get(), StoneGolemRenderer::new);
        EntityRenderers.m_174036_(ModEntities.CHEST_GOLEM.get(), ChestGolemRenderer::new);
        event.registerEntityRenderer(ModEntities.MINI_CHEST_GOLEM.get(), MiniChestGolemRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the screen bindings on the main thread rather than in the parallel
        // setup work.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.STRAW_GOLEM.get(), StrawGolemScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.CHEST_GOLEM_MENU.get(), ChestGolemScreen::new);
        });
    }
}
