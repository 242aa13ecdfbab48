/*
 * Holds the deferred block register for the "additionalgolems" namespace, with the mark-space
 * block as its one entry.
 */
package org.norrelio.additionalgolems.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.norrelio.additionalgolems.block.MarkSpaceBlock;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "additionalgolems");

    /**
     * The supplier builds the MarkSpaceBlock only when Forge fires block registration, and
     * ModItems.MARK_SPACE wraps this entry in a BlockItem, so that item depends on it.
     */
    public static final RegistryObject<Block> MARK_SPACE = BLOCKS.register("mark_space",
        () -> new MarkSpaceBlock(BlockBehaviour.Properties.m_284310_()
            .m_60978_(2.0f)
            .m_60918_(SoundType.f_56736_)));
}
