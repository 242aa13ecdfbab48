// Stand-in for Minecraft's PathNavigation: walks the mob in a straight line to its target, done within about a block.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        speedModifier = speed;
        // Always true, even for unreachable spots; the game returns false when no path is found.
        return true;
    }

    /** moveTo an entity: to where it stands now. */
    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public boolean m_26571_() { return target == null; }

    public void m_26573_() { target = null; }

    /** Host: one step of movement speed times the speed modifier toward the target. */
    public void tick() {
        if (target == null) return;
        double dx = target.f_82479_ - mob.m_20185_(), dy = target.y - mob.m_20186_(), dz = target.f_82481_ - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance <= 1.0) {
            target = null;
            return;
        }
        double step = Math.min(distance, mob.getAttributeValue(Attributes.f_22279_) * speedModifier) / distance;
        mob.m_6034_(mob.m_20185_() + dx * step, mob.m_20186_() + dy * step, mob.m_20189_() + dz * step);
    }
}
