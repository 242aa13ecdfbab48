// Stand-in for Minecraft's BlockState: a block with its age (the one property the host's crops use).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;
    private final int age;

    public BlockState(Block block, int age) {
        this.block = block;
        this.age = age;
    }

    public Block m_60734_() { return block; }
    public int getAge() { return age; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); }
    /**
     * Only this stub's AIR counts; in Minecraft cave air and void air are air too.
     */
    public boolean m_60795_() { return block == Blocks.AIR; }
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.getDestroyTime(); }

    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.age == age; }
    @Override public int hashCode() { return block.hashCode() * 31 + age; }
}
