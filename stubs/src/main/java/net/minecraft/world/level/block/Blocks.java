// Stand-in for Minecraft's Blocks: air and the vanilla blocks the mod names, registered with their items.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Air gets no item here; Minecraft's air has an item form.
     */
    public static final Block AIR = ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), new Block(Properties.m_284310_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60978_(1.5f)));
    public static final Block f_50074_ = register("gold_block", new Block(Properties.m_284310_().m_60978_(3f)));
    public static final Block f_50335_ = register("hay_block", new Block(Properties.m_284310_().m_60978_(0.5f)));
    /**
     * Only its block entity sets this block apart; Minecraft's chest has its own block class.
     */
    public static final Block f_50087_ = register("chest", new Block(Properties.m_284310_().m_60978_(2.5f)) {
        @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
    });

    private static Block register(String id, Block block) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), new BlockItem(block, new Item.Properties()));
        return ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
    }
}
