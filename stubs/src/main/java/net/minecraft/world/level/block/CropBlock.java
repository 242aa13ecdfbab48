// Stand-in for Minecraft's CropBlock: a crop growing from age 0 to 7.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block {
    public CropBlock(Properties properties) {
        super(properties);
    }

    public int getMaxAge() { return 7; }

    public BlockState getStateForAge(int age) { return age == 0 ? m_49966_() : new BlockState(this, age); }

    public boolean m_52307_(BlockState state) { return state.getAge() >= getMaxAge(); }
}
