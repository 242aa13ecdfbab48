/*
 * Matches a placed LanternBlock when placedPos.m_7495_() and placedPos.m_6625_(2) both hold
 * Blocks.f_50069_ and the upper stone has FenceBlock arms on one pair of sides:
 * m_122024_/m_122029_ or m_122012_/m_122019_. Clear removes the lantern, both stones and one arm
 * pair with m_46961_. The golem spawns at the upper stone.
 */
package org.norrelio.additionalgolems.summon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.state.BlockState;

public class StoneGolemPattern implements GolemSummonPattern {
    @Override
    public boolean matches(ServerLevel level, BlockPos placedPos, BlockState placedState) {
        BlockPos stoneTop = placedPos.m_7495_();
        // The lantern test is by block class, so any LanternBlock subclass matches, and only one
        // arm pair has to be fences.
        return placedState.m_60734_() instanceof LanternBlock
                && level.m_8055_(stoneTop).m_60713_(Blocks.f_50069_)
                && level.m_8055_(placedPos.m_6625_(2)).m_60713_(Blocks.f_50069_)
                && (hasFenceArmsX(level, stoneTop) || hasFenceArmsZ(level, stoneTop));
    }

    @Override
    public void clear(ServerLevel level, BlockPos placedPos) {
        BlockPos stoneTop = placedPos.m_7495_();
        level.m_46961_(placedPos, false);
        level.m_46961_(stoneTop, false);
        level.m_46961_(placedPos.m_6625_(2), false);

        // Fence arms are still in place here, so the matched axis can be detected again.
        if (hasFenceArmsX(level, stoneTop)) {
            level.m_46961_(stoneTop.m_122024_(), false);
            level.m_46961_(stoneTop.m_122029_(), false);
            return;
        }

        // Reached only when the first pair is not both fences, which after a match means the
        // m_122012_/m_122019_ pair matched.
        level.m_46961_(stoneTop.m_122012_(), false);
        level.m_46961_(stoneTop.m_122019_(), false);
    }

    @Override
    public BlockPos spawnPos(BlockPos placedPos) {
        return placedPos.m_7495_();
    }

    private boolean hasFenceArmsX(ServerLevel level, BlockPos stoneTop) {
        return isFence(level, stoneTop.m_122024_()) && isFence(level, stoneTop.m_122029_());
    }

    private boolean hasFenceArmsZ(ServerLevel level, BlockPos stoneTop) {
        return isFence(level, stoneTop.m_122012_()) && isFence(level, stoneTop.m_122019_());
    }

    /**
     * Tests the block class rather than a state property, so any FenceBlock subclass counts as an
     * arm.
     */
    private boolean isFence(ServerLevel level, BlockPos pos) {
        Block block = level.m_8055_(pos).m_60734_();
        return block instanceof FenceBlock;
    }
}
