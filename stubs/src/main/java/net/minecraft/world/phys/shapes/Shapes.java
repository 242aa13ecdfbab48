// Stand-in for Minecraft's Shapes: the empty shape.
package net.minecraft.world.phys.shapes;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(null);

    public static VoxelShape m_83040_() { return EMPTY; }
}
