// Stand-in for Minecraft's WalkAnimationState: how fast the entity moved on its last tick.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;

    public void setSpeed(float speed) { this.speed = speed; }
    public boolean m_267780_() { return speed > 1.0E-5F; }
}
