/*
 * Forwards every block-placement event to a static summon service that combines StrawGolemPattern
 * with the STRAW_GOLEM supplier, through EntityPlaceSummonAdapter.
 */
package org.norrelio.additionalgolems.event;

import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.norrelio.additionalgolems.entity.StrawGolemEntity;
import org.norrelio.additionalgolems.registry.ModEntities;
import org.norrelio.additionalgolems.summon.EntityPlaceSummonAdapter;
import org.norrelio.additionalgolems.summon.GolemSummonService;
import org.norrelio.additionalgolems.summon.StrawGolemPattern;

@Mod.EventBusSubscriber(modid = "additionalgolems")
public class StrawGolemSpawnHandler {
    private static final GolemSummonService<StrawGolemEntity> SUMMON_SERVICE =
            new GolemSummonService<>(new StrawGolemPattern(), ModEntities.STRAW_GOLEM::get);

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        // No check on the placing entity is made here, unlike the chest golem handler.
        EntityPlaceSummonAdapter.trySummon(event, SUMMON_SERVICE);
    }
}
