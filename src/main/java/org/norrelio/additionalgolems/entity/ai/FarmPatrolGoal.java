/*
 * Sends a straw golem toward a crop block near it whenever its canWork check holds. The target is
 * chosen once per start by random sampling, so the golem may get no target at all. The goal keeps
 * running only while canWork holds, a target exists and the golem's navigation does not yet report
 * m_26571_.
 */
package org.norrelio.additionalgolems.entity.ai;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.CropBlock;

import org.norrelio.additionalgolems.entity.StrawGolemEntity;

public class FarmPatrolGoal extends Goal {
    private final StrawGolemEntity golem;
    private BlockPos targetPos;

    public FarmPatrolGoal(StrawGolemEntity golem) {
        this.golem = golem;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return golem.canWork();
    }

    @Override
    public void m_8056_() {
        targetPos = findNearbyFarm();
        if (targetPos != null) {
            golem.m_21573_().m_26519_(
                    targetPos.m_123341_() + 0.5,
                    targetPos.m_123342_(),
                    targetPos.m_123343_() + 0.5,
                    0.8
            );
        }
    }

    @Override
    public boolean m_8045_() {
        return golem.canWork() && targetPos != null && !golem.m_21573_().m_26571_();
    }

    /**
     * Samples 30 random offsets around the golem's block position, spread over about 12 blocks in
     * x and z and 3 in y. It returns the first sample holding a CropBlock, or null if no sample
     * hits one.
     */
    private BlockPos findNearbyFarm() {
        RandomSource rand = golem.m_9236_().m_213780_();
        BlockPos origin = golem.m_20183_();

        for (int i = 0; i < 30; i++) {
            BlockPos pos = origin.m_7918_(
                    rand.m_188503_(12) - 6,
                    rand.m_188503_(3) - 1,
                    rand.m_188503_(12) - 6
            );
            if (golem.m_9236_().m_8055_(pos).m_60734_() instanceof CropBlock) {
                return pos.m_7949_();
            }
        }
        return null;
    }
}
