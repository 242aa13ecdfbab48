/*
 * Connects the mod to the loader by putting the block, item, entity, creative-tab and menu
 * deferred registers on the mod event bus and then subscribing this instance to that bus. Its two
 * handlers run later, on mod-bus events. The first builds attributes for the four golem entity
 * types when attribute creation fires. The second defers network registration to common setup.
 */
package org.norrelio.additionalgolems;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.norrelio.additionalgolems.entity.ChestGolemEntity;
import org.norrelio.additionalgolems.entity.MiniChestGolemEntity;
import org.norrelio.additionalgolems.entity.StoneGolemEntity;
import org.norrelio.additionalgolems.entity.StrawGolemEntity;
import org.norrelio.additionalgolems.network.ModNetwork;
import org.norrelio.additionalgolems.registry.ModBlocks;
import org.norrelio.additionalgolems.registry.ModCreativeModeTabs;
import org.norrelio.additionalgolems.registry.ModEntities;
import org.norrelio.additionalgolems.registry.ModItems;
import org.norrelio.additionalgolems.registry.ModMenuTypes;

/**
 * Entry point constructed by Forge. The deferred registers go on the mod bus here; the
 * {@code @Mod.EventBusSubscriber} classes register themselves.
 */
@Mod("additionalgolems")
public class AdditionalGolems {
    public AdditionalGolems() {
        // Each deferred register has to be attached to this bus here in the constructor, before
        // the registry events fire, or its entries are never created.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        ModEntities.ENTITIES.register(bus);
        ModCreativeModeTabs.CREATIVE_TABS.register(bus);
        ModMenuTypes.register(bus);
        // Registering the instance rather than the class is what lets the non-static
        // @SubscribeEvent methods below receive mod-bus events.
        bus.register(this);
    }

    /**
     * The game refuses to create a living entity whose type has no attributes.
     */
    @SubscribeEvent
    public void registerAttributes(EntityAttributeCreationEvent event) {
        // Each put pairs a registered type with the builder from that class's createAttributes,
        // finished with m_22265_. The get calls rely on entity types already being registered when
        // this event fires.
        event.put(ModEntities.STRAW_GOLEM.get(), StrawGolemEntity.createAttributes().m_22265_());
        event.put(ModEntities.STONE_GOLEM.get(), StoneGolemEntity.createAttributes().m_22265_());
        event.put(ModEntities.CHEST_GOLEM.get(), ChestGolemEntity.createAttributes().m_22265_());
        event.put(ModEntities.MINI_CHEST_GOLEM.get(), MiniChestGolemEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs ModNetwork.register on the main thread after the parallel setup phase,
        // not on the thread that delivers the event.
        event.enqueueWork(ModNetwork::register);
    }
}
