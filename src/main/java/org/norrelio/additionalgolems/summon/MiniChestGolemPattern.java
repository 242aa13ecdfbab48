/*
 * Like ChestGolemPattern, but any state in tag BlockTags.f_13090_ matches, and the golem spawns at
 * placedPos itself rather than placedPos.m_7495_().
 */
package org.norrelio.additionalgolems.summon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MiniChestGolemPattern implements GolemSummonPattern {
    @Override
    public boolean matches(ServerLevel level, BlockPos placedPos, BlockState placedState) {
        return placedState.m_204336_(BlockTags.f_13090_)
                && level.m_8055_(placedPos.m_7495_()).m_60713_(Blocks.f_50074_);
    }

    @Override
    public void clear(ServerLevel level, BlockPos placedPos) {
        level.m_7471_(placedPos, false);
        level.m_7471_(placedPos.m_7495_(), false);
    }

    @Override
    public BlockPos spawnPos(BlockPos placedPos) {
        // clear has already processed this position when GolemSummonService passes the entity to
        // the level.
        return placedPos;
    }
}
