// Stand-in for Minecraft's Pose: an entity's pose.
package net.minecraft.world.entity;

public enum Pose {
    /**
     * Only one of the game's poses.
     */
    STANDING
}
