// Stand-in for Minecraft's Block: one default state, an item form, loot and (for some) a block entity.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    private final BlockState defaultState = new BlockState(this, 0);
    /** Host: the stand-in's loot table, plain data; null drops the block's own item. */
    public List<ItemStack> loot;

    public Block(Properties properties) {
        super(properties);
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    /** getId: the state's number in the host's state id table. */
    public static int m_49956_(BlockState state) {
        // Numbers go in the order states are first asked for; Minecraft fixes them at
        // registration.
        if (!STATE_IDS.contains(state)) STATE_IDS.add(state);
        return STATE_IDS.indexOf(state);
    }

    public BlockState m_49966_() { return defaultState; }

    /**
     * A block with no item form gives null; Minecraft gives air.
     */
    @Override public Item m_5456_() { return Item.BY_BLOCK.get(this); }

    public float getDestroyTime() { return properties.destroyTime; }

    /** animateTick: client-side visual effects, called by the host for blocks near the player. */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    /** Host: what breaking the block with drops leaves. */
    public List<ItemStack> getDrops(BlockState state) {
        List<ItemStack> drops = new ArrayList<>();
        if (loot != null) loot.forEach(stack -> drops.add(stack.m_41777_()));
        else if (m_5456_() != null) drops.add(new ItemStack(this));
        return drops;
    }

    /** Host: the block entity a block of this kind holds; none for most blocks. */
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }
}
