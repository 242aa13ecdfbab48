/*
 * Hands every block-placement event, whoever placed the block, to a static summon service that
 * pairs MiniChestGolemPattern with the MINI_CHEST_GOLEM supplier, via EntityPlaceSummonAdapter.
 */
package org.norrelio.additionalgolems.event;

import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.norrelio.additionalgolems.entity.MiniChestGolemEntity;
import org.norrelio.additionalgolems.registry.ModEntities;
import org.norrelio.additionalgolems.summon.EntityPlaceSummonAdapter;
import org.norrelio.additionalgolems.summon.GolemSummonService;
import org.norrelio.additionalgolems.summon.MiniChestGolemPattern;

@Mod.EventBusSubscriber(modid = "additionalgolems")
public class MiniChestGolemSummonEvent {
    private static final GolemSummonService<MiniChestGolemEntity> SUMMON_SERVICE =
            new GolemSummonService<>(new MiniChestGolemPattern(), ModEntities.MINI_CHEST_GOLEM::get);

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        // Whether a golem appears depends entirely on the pattern check inside the service; this
        // handler adds no filter.
        EntityPlaceSummonAdapter.trySummon(event, SUMMON_SERVICE);
    }
}
