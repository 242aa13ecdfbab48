/*
 * Pairs ChestGolemPattern with the CHEST_GOLEM supplier in one static summon service, and routes
 * block-placement events to it through EntityPlaceSummonAdapter.
 */
package org.norrelio.additionalgolems.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.norrelio.additionalgolems.entity.ChestGolemEntity;
import org.norrelio.additionalgolems.registry.ModEntities;
import org.norrelio.additionalgolems.summon.ChestGolemPattern;
import org.norrelio.additionalgolems.summon.EntityPlaceSummonAdapter;
import org.norrelio.additionalgolems.summon.GolemSummonService;

@Mod.EventBusSubscriber(modid = "additionalgolems")
public class ChestGolemSpawnEvent {
    private static final GolemSummonService<ChestGolemEntity> SUMMON_SERVICE =
            new GolemSummonService<>(new ChestGolemPattern(), ModEntities.CHEST_GOLEM::get);

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        // Only a Player placing a block can summon here. The other summon handlers in this package
        // pass any placing entity through.
        if (!(event.getEntity() instanceof Player))
            return;

        EntityPlaceSummonAdapter.trySummon(event, SUMMON_SERVICE);
    }
}
