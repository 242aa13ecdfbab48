/*
 * Passes a Forge entity-place event to a GolemSummonService, using the event's position and placed
 * block state, and reports whether a golem was summoned.
 */
package org.norrelio.additionalgolems.summon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.level.BlockEvent;

public final class EntityPlaceSummonAdapter {
    private EntityPlaceSummonAdapter() {
    }

    public static boolean trySummon(BlockEvent.EntityPlaceEvent event, GolemSummonService<?> summonService) {
        // A level that is not a ServerLevel returns false before the service is consulted.
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return false;
        }

        BlockPos placedPos = event.getPos();
        return summonService.trySummon(level, placedPos, event.getPlacedBlock());
    }
}
