// Stand-in for Minecraft's CarvedPumpkinBlock: a carved pumpkin, the straw golem's head.
package net.minecraft.world.level.block;

public class CarvedPumpkinBlock extends Block {
    public CarvedPumpkinBlock(Properties properties) {
        super(properties);
    }
}
