// Stand-in for Minecraft's LookControl: keeps the point a mob wants to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;
    private Vec3 wanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24946_(double x, double y, double z) { wanted = new Vec3(x, y, z); }

    public void m_24960_(Entity entity, float deltaYaw, float deltaPitch) {
        // Aims at feet, not eyes as in the game.
        m_24946_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }

    /** Host: where the mob looks, or null before it was told. */
    public Vec3 getWanted() { return wanted; }
}
