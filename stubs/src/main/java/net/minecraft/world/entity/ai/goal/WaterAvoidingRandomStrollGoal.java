// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: now and then walks to a random dry spot nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.LiquidBlock;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private BlockPos target;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    /** About once in 120 ticks, a spot up to 10 blocks away that is not water. */
    @Override
    public boolean m_8036_() {
        RandomSource random = mob.getRandom();
        if (random.m_188503_(120) != 0) return false;
        // Same height only; the game also searches up and down for a reachable spot.
        target = mob.m_20183_().m_7918_(random.m_188503_(21) - 10, 0, random.m_188503_(21) - 10);
        return !(mob.m_9236_().m_8055_(target).m_60734_() instanceof LiquidBlock);
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26519_(target.m_123341_() + 0.5, target.m_123342_(), target.m_123343_() + 0.5, speed);
    }

    @Override
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }
}
