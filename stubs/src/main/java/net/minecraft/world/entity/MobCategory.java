// Stand-in for Minecraft's MobCategory: a category an entity type spawns under.
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * Only two of the game's categories.
     */
    CREATURE, MISC
}
