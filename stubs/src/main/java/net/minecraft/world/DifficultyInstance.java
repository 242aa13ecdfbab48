// Stand-in for Minecraft's DifficultyInstance: the local difficulty at a position; the host has one, normal.
package net.minecraft.world;

public class DifficultyInstance {
}
