// Stand-in for Minecraft's MobSpawnType: why a mob spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    /**
     * Only two of the game's spawn reasons.
     */
    TRIGGERED, SPAWN_EGG
}
