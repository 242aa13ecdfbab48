/*
 * Checks that block patterns summon the mod's golems and use up the pattern's blocks, that wrong
 * patterns and client levels summon nothing, and that each spawn egg puts its golem on top of the
 * clicked block. Each test instance has a fresh server level, a player made by TestHost.player
 * with 4, 0, 4, and its own pumpkin, fence and lantern blocks. place goes through Level.placeBlock
 * with an explicit placer, so a test can choose whether a player placed a block.
 */
package org.norrelio.additionalgolems;

import static org.junit.jupiter.api.Assertions.*;
import static org.norrelio.additionalgolems.TestHost.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.common.ForgeSpawnEggItem;
import org.junit.jupiter.api.Test;
import org.norrelio.additionalgolems.entity.*;
import org.norrelio.additionalgolems.registry.ModItems;

class SummonTest {
    private static final BlockPos O = new BlockPos(0, 0, 0);
    private final ServerLevel level = level();
    private final ServerPlayer player = player(level, 4, 0, 4);
    private final Block pumpkin = new CarvedPumpkinBlock(Properties.m_284310_());
    private final Block fence = new FenceBlock(Properties.m_284310_());
    private final Block lantern = new LanternBlock(Properties.m_284310_());

    private void place(Level in, Entity placer, BlockPos pos, Block block) { in.placeBlock(placer, pos, block.m_49966_()); }

    /**
     * Requires exactly one live entity of the type, then compares its m_20185_, m_20186_ and
     * m_20189_ as one list to x, y, z with exact double equality, so 1.0 matches but 1.0001 would
     * not.
     */
    private void assertGolemAt(Class<? extends Entity> type, double x, double y, double z) {
        List<? extends Entity> golems = all(level, type);
        assertEquals(1, golems.size());
        assertEquals(List.of(x, y, z), List.of(golems.get(0).m_20185_(), golems.get(0).m_20186_(), golems.get(0).m_20189_()));
    }

    private void assertAir(BlockPos... positions) {
        // The position's toString is the failure message, so a failure names the block left in
        // place.
        for (BlockPos pos : positions) assertTrue(level.m_8055_(pos).m_60795_(), pos.toString());
    }

    @Test
    void strawGolemFromHayChestAndPumpkin() {
        place(level, player, O, Blocks.f_50335_);
        place(level, player, O.m_7494_(), Blocks.f_50087_);
        // The pumpkin goes last and completes the pattern; the straw golem must appear at (0.5, 1,
        // 0.5) and all three positions must be cleared.
        place(level, player, O.m_6625_(-2), pumpkin);
        assertGolemAt(StrawGolemEntity.class, 0.5, 1, 0.5);
        assertAir(O, O.m_7494_(), O.m_6625_(-2));
    }

    @Test
    void stoneGolemWithFenceArmsAlongXOrZ() {
        // The same five-block build runs twice, with the arms along x at O and then along z at
        // (10, 0, 0), so both orientations are covered; each pass must clear all five positions
        // and drop no ItemEntity.
        for (boolean alongX : new boolean[] {true, false}) {
            BlockPos base = alongX ? O : new BlockPos(10, 0, 0), top = base.m_7494_();
            BlockPos armA = alongX ? top.m_122024_() : top.m_122012_(), armB = alongX ? top.m_122029_() : top.m_122019_();
            place(level, player, base, Blocks.f_50069_);
            place(level, player, top, Blocks.f_50069_);
            place(level, player, armA, fence);
            place(level, player, armB, fence);
            place(level, player, top.m_7494_(), lantern);
            assertAir(base, top, armA, armB, top.m_7494_());
            assertTrue(all(level, ItemEntity.class).isEmpty(), "destroyed without drops");
        }
        assertEquals(2, all(level, StoneGolemEntity.class).size());

        // A third build at x 20 has only one fence arm, at (19, 1, 0), and must not add a golem,
        // so the count stays 2.
        place(level, player, new BlockPos(20, 0, 0), Blocks.f_50069_);
        place(level, player, new BlockPos(20, 1, 0), Blocks.f_50069_);
        place(level, player, new BlockPos(19, 1, 0), fence);
        place(level, player, new BlockPos(20, 2, 0), lantern);
        assertEquals(2, all(level, StoneGolemEntity.class).size(), "one arm is not enough");
    }

    @Test
    void chestGolemOnlyWhenAPlayerPlacesTheChest() {
        // An ItemEntity holding ItemStack.f_41583_ serves as a placer that is not a player; the
        // chest it places on the base must summon nothing.
        ItemEntity notAPlayer = new ItemEntity(level, 0, 0, 0, ItemStack.f_41583_);
        place(level, player, O, Blocks.f_50074_);
        place(level, notAPlayer, O.m_7494_(), Blocks.f_50087_);
        assertTrue(all(level, ChestGolemEntity.class).isEmpty());

        // After m_7471_ on the chest position the player places the chest again, and this golem
        // must appear at y 0, the base's own height, unlike the straw golem's y 1.
        level.m_7471_(O.m_7494_(), false);
        place(level, player, O.m_7494_(), Blocks.f_50087_);
        assertGolemAt(ChestGolemEntity.class, 0.5, 0, 0.5);
        assertAir(O, O.m_7494_());
    }

    @Test
    void miniChestGolemFromPlanksOnGoldByAnyEntity() {
        // A plain Block added to BlockTags.f_13090_.members serves as the planks of the test name,
        // so the pattern check goes by that tag; an ItemEntity places it, not a player.
        Block planks = new Block(Properties.m_284310_());
        BlockTags.f_13090_.members.add(planks);
        place(level, player, O, Blocks.f_50074_);
        place(level, new ItemEntity(level, 0, 0, 0, ItemStack.f_41583_), O.m_7494_(), planks);
        assertGolemAt(MiniChestGolemEntity.class, 0.5, 1, 0.5);
        assertAir(O, O.m_7494_());
    }

    @Test
    void wrongBlockOrClientLevelSummonsNothing() {
        // The straw golem pattern with f_50069_ in the middle instead: nothing is summoned, and
        // the middle block and the pumpkin both stay.
        place(level, player, O, Blocks.f_50335_);
        place(level, player, O.m_7494_(), Blocks.f_50069_);
        place(level, player, O.m_6625_(-2), pumpkin);
        assertTrue(level.m_8055_(O.m_7494_()).m_60713_(Blocks.f_50069_));
        assertTrue(level.m_8055_(O.m_6625_(-2)).m_60713_(pumpkin));

        // new Level(true) is the client level of the test name; the correct straw pattern there
        // must summon nothing in either level and leave its pumpkin in place.
        Level client = new Level(true);
        place(client, player, O, Blocks.f_50335_);
        place(client, player, O.m_7494_(), Blocks.f_50087_);
        place(client, player, O.m_6625_(-2), pumpkin);
        assertTrue(all(level, Mob.class).isEmpty());
        assertTrue(all(client, Mob.class).isEmpty());
        assertTrue(client.m_8055_(O.m_6625_(-2)).m_60713_(pumpkin));
    }

    @Test
    void spawnEggsMakeTheirGolemOnTopOfTheBlock() {
        // Eggs and golem classes are parallel lists: egg i is used on block (3i, 0, 0) and its
        // golem must stand at (3i + 0.5, 1, 0.5), so i = 2 gives (6, 0, 0) and a ChestGolemEntity
        // at (6.5, 1, 0.5); each class occurs once, so assertGolemAt's count of one holds.
        List<ForgeSpawnEggItem> eggs = List.of(ModItems.STRAW_GOLEM_SPAWN_EGG.get(), ModItems.STONE_GOLEM_SPAWN_EGG.get(),
                ModItems.CHEST_GOLEM_SPAWN_EGG.get(), ModItems.MINI_CHEST_GOLEM_SPAWN_EGG.get()).stream().map(ForgeSpawnEggItem.class::cast).toList();
        List<Class<? extends Mob>> types = List.of(StrawGolemEntity.class, StoneGolemEntity.class, ChestGolemEntity.class, MiniChestGolemEntity.class);
        for (int i = 0; i < eggs.size(); i++) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(eggs.get(i)));
            eggs.get(i).useOn(player, level, new BlockPos(i * 3, 0, 0));
            assertGolemAt(types.get(i), i * 3 + 0.5, 1, 0.5);
        }
    }
}
