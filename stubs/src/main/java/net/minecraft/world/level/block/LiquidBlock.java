// Stand-in for Minecraft's LiquidBlock: a liquid such as water.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
    public LiquidBlock(Properties properties) {
        super(properties);
    }
}
