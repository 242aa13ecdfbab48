/*
 * Makes a straw golem with a full inventory walk to and look at the player found within
 * SEARCH_RADIUS. It starts only if the golem is not sitting and the level's m_46461_ check passes.
 * Every m_8037_ searches again and switches to whichever player the search returns. The goal ends
 * once the inventory is no longer full, the golem sits, or the held player fails the m_6084_ or
 * m_5833_ checks.
 */
package org.norrelio.additionalgolems.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.norrelio.additionalgolems.entity.StrawGolemEntity;

public class FollowPlayerWhenInventoryFullGoal extends Goal {

    private final StrawGolemEntity golem;
    private Player player;
    private final Level level;
    private final PathNavigation navigation;

    private static final double SPEED = 1.0;
    private static final double STOP_DISTANCE = 2.0;
    private static final double SEARCH_RADIUS = 32.0;

    public FollowPlayerWhenInventoryFullGoal(StrawGolemEntity golem)
    {
        this.golem = golem;
        this.level = golem.m_9236_();
        this.navigation = golem.m_21573_();
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));

    }

    @Override
    public boolean m_8036_()
    {
        if (golem.isSitting())
        {
            return false;
        }

        // Only starting is gated on m_46461_, and m_8045_ does not repeat this check, so a running
        // goal carries on after it turns false.
        if (!this.golem.m_9236_().m_46461_())
        {
            return false;
        }

        if (!this.golem.isInventoryFull())
        {
            return false;
        }

        player = findNearestPlayer();

        return player != null;
    }

    @Override
    public boolean m_8045_()
    {
        return this.player != null
                && this.player.m_6084_()
                && !this.player.m_5833_()
                && this.golem.isInventoryFull()
                && !golem.isSitting();
    }

    @Override
    public void m_8037_()
    {
        Player nearest = findNearestPlayer();

        // Calling m_8041_ here nulls player, so the next m_8045_ check returns false and the goal
        // ends.
        if (nearest == null)
        {
            m_8041_();
            return;
        }

        this.player = nearest;
        double distance = golem.m_20270_(player);

        golem.m_21563_().m_24960_(player, 30.0f, 30.0f);

        // Unlike the squared checks in the other goals, the m_20270_ value is compared with 2.0
        // directly.
        if (distance > STOP_DISTANCE)
        {
            navigation.m_5624_(player, SPEED);
        } else
        {
            navigation.m_26573_();
        }
    }

    @Override
    public void m_8041_()
    {
        this.player = null;
        this.navigation.m_26573_();
    }

    /**
     * Returns the player from m_45930_ only if it passes m_6084_ and fails m_5833_, the same pair
     * that m_8045_ tests. Otherwise it returns null, even when a farther player would qualify.
     */
    private Player findNearestPlayer()
    {
        Player nearest = level.m_45930_(golem, SEARCH_RADIUS);

        if (nearest == null)
        {
            return null;
        }

        if (nearest.m_6084_() && !nearest.m_5833_())
        {
            return nearest;
        }

        return null;
    }

}
