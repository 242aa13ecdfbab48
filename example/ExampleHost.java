// Example host: loads the mod on the stand-in loader and builds a straw golem the way a player would.

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleHost {
    public static void main(String[] args) {
        // loadMods runs before any registry is read, because the registry listings printed next
        // are only filled in while mods load.
        System.out.println("Loaded mods: " + ModLoader.loadMods());
        print("Blocks", ForgeRegistries.BLOCKS.entries().keySet());
        print("Items", ForgeRegistries.ITEMS.entries().keySet());
        print("Entity types", ForgeRegistries.ENTITY_TYPES.entries().keySet());
        print("Menu types", ForgeRegistries.MENU_TYPES.entries().keySet());

        // The player is created and added to the level before any block goes down, because
        // placeBlock is handed this player as the one placing each block.
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(3, 0, 0);
        level.m_7967_(player);

        BlockPos base = new BlockPos(0, 0, 0);
        level.placeBlock(player, base, Blocks.f_50335_.m_49966_());
        level.placeBlock(player, base.m_7494_(), Blocks.f_50087_.m_49966_());
        // The carved pumpkin is placed last, after the other two blocks; the five ticks that
        // follow give the level time to react to the finished build before anything is listed.
        level.placeBlock(player, base.m_6625_(-2), new CarvedPumpkinBlock(BlockBehaviour.Properties.m_284310_()).m_49966_());
        for (int i = 0; i < 5; i++) level.tick();

        System.out.println("Entities in the level:");
        for (Entity e : level.getEntities())
            System.out.printf("  %s at %.1f %.1f %.1f%n", e.m_7755_().getString(), e.m_20185_(), e.m_20186_(), e.m_20189_());
        // Reads back the block at each of the three positions derived from base with m_6625_(-y),
        // for y 0 to 2, and prints its registry key.
        for (int y = 0; y <= 2; y++)
            System.out.println("  block at y " + y + ": " + ForgeRegistries.BLOCKS.getKey(level.m_8055_(base.m_6625_(-y)).m_60734_()));
    }

    /**
     * Only ids starting with the mod's namespace prefix are printed, so vanilla entries in the
     * same registry are skipped; any Iterable works because each id is only turned into a string.
     */
    private static void print(String what, Iterable<?> ids) {
        System.out.println(what + ":");
        for (Object id : ids) if (id.toString().startsWith("additionalgolems:")) System.out.println("  " + id);
    }
}
