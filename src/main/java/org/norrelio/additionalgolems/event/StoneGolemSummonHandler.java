/*
 * Passes every block-placement event to a static service built from StoneGolemPattern and the
 * STONE_GOLEM supplier, through EntityPlaceSummonAdapter.
 */
package org.norrelio.additionalgolems.event;

import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.norrelio.additionalgolems.entity.StoneGolemEntity;
import org.norrelio.additionalgolems.registry.ModEntities;
import org.norrelio.additionalgolems.summon.EntityPlaceSummonAdapter;
import org.norrelio.additionalgolems.summon.GolemSummonService;
import org.norrelio.additionalgolems.summon.StoneGolemPattern;

@Mod.EventBusSubscriber(modid = "additionalgolems")
public class StoneGolemSummonHandler {
    /**
     * get runs only when the service calls the supplier, not when this field is built.
     */
    private static final GolemSummonService<StoneGolemEntity> SUMMON_SERVICE =
            new GolemSummonService<>(new StoneGolemPattern(), ModEntities.STONE_GOLEM::get);

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        EntityPlaceSummonAdapter.trySummon(event, SUMMON_SERVICE);
    }
}
