/*
 * Matches when the placed state is Blocks.f_50087_ and placedPos.m_7495_() holds Blocks.f_50074_.
 * Clear removes both positions, and the golem spawns at placedPos.m_7495_().
 */
package org.norrelio.additionalgolems.summon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ChestGolemPattern implements GolemSummonPattern {
    @Override
    public boolean matches(ServerLevel level, BlockPos placedPos, BlockState placedState) {
        return placedState.m_60713_(Blocks.f_50087_)
                && level.m_8055_(placedPos.m_7495_()).m_60713_(Blocks.f_50074_);
    }

    @Override
    public void clear(ServerLevel level, BlockPos placedPos) {
        // Removes the placed block and the block beneath it without drops.
        level.m_7471_(placedPos, false);
        // This is the same position that matches checks and that spawnPos returns, so the golem
        // appears where that block stood.
        level.m_7471_(placedPos.m_7495_(), false);
    }

    @Override
    public BlockPos spawnPos(BlockPos placedPos) {
        return placedPos.m_7495_();
    }
}
