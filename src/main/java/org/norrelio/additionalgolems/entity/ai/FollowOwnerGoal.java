/*
 * Makes a stone golem that is following and not sitting chase the player that m_45930_ returns
 * within 16. That player is chosen again each time m_8036_ runs. Each m_8037_ compares the
 * m_20280_ distance with STOP_DISTANCE squared, which is 6.25: farther away, the golem paths
 * toward the player at SPEED, and closer, it stops navigation.
 */
package org.norrelio.additionalgolems.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

import org.norrelio.additionalgolems.entity.StoneGolemEntity;

public class FollowOwnerGoal extends Goal {
    private final StoneGolemEntity golem;
    private Player target;

    private static final double SPEED = 1.1;
    private static final double STOP_DISTANCE = 2.5;

    public FollowOwnerGoal(StoneGolemEntity golem) {
        this.golem = golem;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!golem.isFollowing() || golem.isSitting()) return false;
        target = golem.m_9236_().m_45930_(golem, 16);
        return target != null;
    }

    @Override
    public void m_8037_() {
        if (target == null) return;

        double dist = golem.m_20280_(target);
        if (dist > STOP_DISTANCE * STOP_DISTANCE) {
            golem.m_21573_().m_5624_(target, SPEED);
        } else {
            golem.m_21573_().m_26573_();
        }
    }
}
