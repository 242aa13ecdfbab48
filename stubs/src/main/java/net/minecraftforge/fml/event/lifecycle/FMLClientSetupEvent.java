// Stand-in for Forge's FMLClientSetupEvent: client setup, after the renderers.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
