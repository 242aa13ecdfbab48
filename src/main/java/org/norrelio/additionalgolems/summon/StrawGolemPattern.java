/*
 * Matches a CarvedPumpkinBlock placed where placedPos.m_7495_() holds Blocks.f_50087_ and
 * placedPos.m_6625_(2) holds Blocks.f_50335_. Clear removes all three positions, and the golem
 * spawns at placedPos.m_7495_().
 */
package org.norrelio.additionalgolems.summon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.state.BlockState;

public class StrawGolemPattern implements GolemSummonPattern {
    @Override
    public boolean matches(ServerLevel level, BlockPos placedPos, BlockState placedState) {
        // The pumpkin is tested by block class, so any CarvedPumpkinBlock subclass qualifies,
        // while the two lower positions need those exact blocks.
        return placedState.m_60734_() instanceof CarvedPumpkinBlock
                && level.m_8055_(placedPos.m_7495_()).m_60713_(Blocks.f_50087_)
                && level.m_8055_(placedPos.m_6625_(2)).m_60713_(Blocks.f_50335_);
    }

    @Override
    public void clear(ServerLevel level, BlockPos placedPos) {
        level.m_7471_(placedPos, false);
        level.m_7471_(placedPos.m_7495_(), false);
        level.m_7471_(placedPos.m_6625_(2), false);
    }

    @Override
    public BlockPos spawnPos(BlockPos placedPos) {
        return placedPos.m_7495_();
    }
}
