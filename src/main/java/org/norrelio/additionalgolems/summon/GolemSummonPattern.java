/*
 * A block arrangement: matches tests a placement, spawnPos picks where the golem goes, and clear
 * removes the blocks.
 */
package org.norrelio.additionalgolems.summon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public interface GolemSummonPattern {
    boolean matches(ServerLevel level, BlockPos placedPos, BlockState placedState);

    void clear(ServerLevel level, BlockPos placedPos);

    BlockPos spawnPos(BlockPos placedPos);
}
