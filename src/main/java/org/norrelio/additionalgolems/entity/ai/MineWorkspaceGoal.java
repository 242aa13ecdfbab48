/*
 * Makes a stone golem dig out the first WorkspaceAreaEntity found within 32 of it, one block at a
 * time. findNextBlock picks a target, and m_8037_ walks the golem within REACH_DISTANCE. It then
 * holds the golem still facing the block, counts ticks, and after BREAK_TIME breaks the block and
 * picks the next one. The golem's mining flag is true only while it is in reach and counting, and
 * is cleared when it walks, skips, finishes, sits or stops. The goal ends when the golem sits, the
 * area is removed, or no block is left.
 */
package org.norrelio.additionalgolems.entity.ai;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;

import org.norrelio.additionalgolems.block.MarkSpaceBlock;
import org.norrelio.additionalgolems.entity.StoneGolemEntity;
import org.norrelio.additionalgolems.entity.WorkspaceAreaEntity;

/**
 * Digs out the workspace area layer by layer from its top Y down to the world's minimum height.
 * Air, marker blocks, liquids, ores and unbreakable blocks are skipped.
 */
public class MineWorkspaceGoal extends Goal
{
    private final StoneGolemEntity golem;
    private WorkspaceAreaEntity area;
    private BlockPos targetBlock;

    /**
     * Counts ticks spent on the current targetBlock. It is reset to 0 on start and stop, and when
     * a block is broken or skipped.
     */
    private int breakProgress;

    /**
     * At one increment per in-reach m_8037_, a block breaks on the 22nd such call.
     */
    private static final int BREAK_TIME = 22;

    private static final double REACH_DISTANCE = 2.5;

    public MineWorkspaceGoal(StoneGolemEntity golem)
    {
        this.golem = golem;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_()
    {
        if (golem.isSitting())
        {
            return false;
        }

        // The area is assigned only here, so one run keeps the same area until the goal ends.
        this.area = golem.m_9236_().m_45976_(WorkspaceAreaEntity.class,
                golem.m_20191_().m_82400_(32)).stream().findFirst().orElse(null);

        if (this.area == null || this.area.m_213877_())
            return false;

        this.targetBlock = findNextBlock();

        return this.targetBlock != null;
    }

    @Override
    public boolean m_8045_()
    {
        if (golem.isSitting())
        {
            return false;
        }

        if (this.area == null || this.area.m_213877_())
        {
            return false;
        }

        // When the last search found nothing, one more search is made here, and the goal ends only
        // if that also comes up empty.
        if (this.targetBlock == null)
        {
            this.targetBlock = this.findNextBlock();

            return this.targetBlock != null;
        }

        return true;
    }

    @Override
    public void m_8056_()
    {
        this.breakProgress = 0;
        golem.setMining(false);

    }

    @Override
    public void m_8041_()
    {
        golem.setMining(false);
        this.targetBlock = null;
        this.breakProgress = 0;
    }

    @Override
    public void m_8037_()
    {
        if (this.area == null || this.area.m_213877_())
        {
            golem.setMining(false);
            this.targetBlock = null;
            return;
        }

        // Blocks are only read and broken on a ServerLevel, and on any other level m_8037_ does
        // nothing further.
        if (!(golem.m_9236_() instanceof ServerLevel server))
            return;

        if (golem.isSitting())
        {
            golem.m_21573_().m_26573_();
            golem.setMining(false);
            return;
        }

        if (this.targetBlock == null)
        {
            this.targetBlock = this.findNextBlock();
            return;
        }

        BlockState state = server.m_8055_(this.targetBlock);

        // The skip rules of findNextBlock are checked again, since the block may have changed
        // after it was chosen. A target that now fails them is dropped without being broken.
        if (state.m_60795_()
                || state.m_60734_() instanceof MarkSpaceBlock
                || state.m_60734_() instanceof LiquidBlock
                || state.m_204336_(Tags.Blocks.ORES)
                || state.m_60800_(server, this.targetBlock) < 0)
        {
            this.breakProgress = 0;
            this.targetBlock = this.findNextBlock();
            golem.setMining(false);
            return;
        }

        double tx = this.targetBlock.m_123341_() + 0.5;
        double ty = this.targetBlock.m_123342_() + 0.5;
        double tz = this.targetBlock.m_123343_() + 0.5;

        double distance = golem.m_20275_(tx, ty, tz);

        // The distance is compared with REACH_DISTANCE squared, 6.25. Beyond that the golem paths
        // to the block's centre in x and z at the block's own y, and breakProgress is kept but not
        // advanced.
        if (distance > REACH_DISTANCE * REACH_DISTANCE)
        {
            golem.m_21573_().m_26519_(
                    tx,
                    this.targetBlock.m_123342_(),
                    tz,
                    1.0
            );

            golem.setMining(false);
            return;
        }

        // Navigation is stopped so the golem stands still facing the block while the count runs.
        golem.m_21573_().m_26573_();

        golem.m_21563_().m_24946_(tx, ty, tz);

        golem.setMining(true);

        breakProgress++;

        server.m_46796_(
                2001,
                this.targetBlock,
                Block.m_49956_(state)
        );

        if (breakProgress >= BREAK_TIME)
        {
            server.m_46953_(this.targetBlock, true, golem);

            this.breakProgress = 0;
            golem.setMining(false);

            this.targetBlock = this.findNextBlock();
        }
    }

    /**
     * Scans from the area's top Y down to level.m_141937_, and within each layer z then x over the
     * inclusive bounds. It returns the first block not skipped, so the highest remaining breakable
     * block is always chosen first. Skipped blocks stay in place while digging continues past
     * them. It returns null when every position in the range is skipped.
     */
    private BlockPos findNextBlock()
    {
        Level level = golem.m_9236_();

        int topY = this.area.getTopY();

        for (int y = topY; y >= level.m_141937_(); y--)
        {
            for (int z = area.getMinZ(); z <= area.getMaxZ(); z++)
            {
                for (int x = area.getMinX(); x <= area.getMaxX(); x++)
                {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.m_8055_(pos);

                    if (state.m_60795_()
                            || state.m_60734_() instanceof MarkSpaceBlock
                            || state.m_60734_() instanceof LiquidBlock
                            || state.m_204336_(Tags.Blocks.ORES)
                            || state.m_60800_(level, pos) < 0)
                    {
                        continue;
                    }

                    return pos;
                }
            }
        }

        return null;
    }
}
