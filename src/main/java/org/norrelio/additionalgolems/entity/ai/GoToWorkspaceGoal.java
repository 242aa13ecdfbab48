/*
 * Moves any mob toward a WorkspaceAreaEntity within 32 of its bounding box, taking the first one
 * the level query returns, which need not be the nearest. A stone golem that is sitting never
 * starts it. The path is set once in m_8056_, and the goal runs while the area passes m_6084_ and
 * the mob's m_20280_ distance to it is above 2.0. m_8041_ then drops the target.
 */
package org.norrelio.additionalgolems.entity.ai;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

import org.norrelio.additionalgolems.entity.StoneGolemEntity;
import org.norrelio.additionalgolems.entity.WorkspaceAreaEntity;

public class GoToWorkspaceGoal extends Goal {

    private final Mob mob;
    private WorkspaceAreaEntity targetArea;

    private static final double SPEED = 1.0;
    private static final int SEARCH_RADIUS = 32;

    public GoToWorkspaceGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // A stone golem told to sit stays where it sits.
        if (mob instanceof StoneGolemEntity golem && golem.isSitting()) return false;
        Level level = mob.m_9236_();
        List<WorkspaceAreaEntity> areas = level.m_45976_(
                WorkspaceAreaEntity.class,
                mob.m_20191_().m_82400_(SEARCH_RADIUS)
        );

        if (areas.isEmpty()) return false;

        targetArea = areas.get(0);
        return true;
    }

    @Override
    public void m_8056_() {
        // targetArea cannot be null here, because m_8036_ returns true only after assigning it.
        mob.m_21573_().m_26519_(targetArea.m_20185_(), targetArea.m_20186_(), targetArea.m_20189_(), SPEED);
    }

    @Override
    public boolean m_8045_() {
        if (targetArea == null || !targetArea.m_6084_()) return false;
        return mob.m_20280_(targetArea) > 2.0;
    }

    @Override
    public void m_8041_() {
        targetArea = null;
    }
}
