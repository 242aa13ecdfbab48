// Stand-in for Forge's Tags: the Forge tags the mod names.
package net.minecraftforge.common;

import net.minecraft.tags.TagKey;

public class Tags {
    public static class Blocks {
        public static final TagKey<net.minecraft.world.level.block.Block> ORES = new TagKey<>("forge:ores");
    }
}
