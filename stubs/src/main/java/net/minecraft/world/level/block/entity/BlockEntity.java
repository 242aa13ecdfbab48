// Stand-in for Minecraft's BlockEntity: data held at a block, offering Forge capabilities.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {
    protected final BlockPos worldPosition;
    protected final BlockState blockState;

    public BlockEntity(BlockPos pos, BlockState state) {
        this.worldPosition = pos;
        this.blockState = state;
    }

    /**
     * This is always empty; Forge also answers from capabilities attached by events.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> capability) { return LazyOptional.empty(); }
}
