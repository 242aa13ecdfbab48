/*
 * Drives a chest golem and a mini chest golem in a level obtained from TestHost. The tests check
 * how the mini golem ferries items from chest golems to chests, the chest golem's sneak-click
 * follow toggle, saving and loading, and what both golems drop. JUnit builds a new instance for
 * every test, so the constructor spawns both golems again for each one. chest places a chest and
 * fills it, and carriedCounts samples the mini golem's carried count tick by tick.
 */
package org.norrelio.additionalgolems;

import static org.junit.jupiter.api.Assertions.*;
import static org.norrelio.additionalgolems.TestHost.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;
import org.norrelio.additionalgolems.entity.ChestGolemEntity;
import org.norrelio.additionalgolems.entity.MiniChestGolemEntity;
import org.norrelio.additionalgolems.registry.ModEntities;

class ChestGolemTest {
    /**
     * STONE is the item form of the stone block, taken through m_5456_ on the block rather than
     * from an Items field.
     */
    private static final Item WHEAT = Items.f_42405_, STONE = Blocks.f_50069_.m_5456_();
    private final ServerLevel level = level();
    private final ChestGolemEntity chestGolem = ModEntities.CHEST_GOLEM.get().m_20615_(level);
    private final MiniChestGolemEntity mini = ModEntities.MINI_CHEST_GOLEM.get().m_20615_(level);

    ChestGolemTest() {
        chestGolem.m_6034_(0.5, 0, 0.5);
        level.m_7967_(chestGolem);
        mini.m_6034_(3.5, 0, 0.5);
        level.m_7967_(mini);
    }

    /**
     * Places a chest block at (x, y, 0) and fills its first slots in the order given. The block
     * entity at that position is cast to ChestBlockEntity, so the cast fails if a chest block
     * entity is not created there.
     */
    private ItemStackHandler chest(int x, int y, ItemStack... contents) {
        BlockPos pos = new BlockPos(x, y, 0);
        level.m_7731_(pos, Blocks.f_50087_.m_49966_(), 3);
        ItemStackHandler items = ((ChestBlockEntity) level.m_7702_(pos)).getItems();
        for (int i = 0; i < contents.length; i++) items.setStackInSlot(i, contents[i]);
        return items;
    }

    /**
     * Records each new nonzero count the mini golem carries, skipping empty ticks and repeats of
     * the previous entry. For example, counts 0, 16, 16, 0, 4 over five ticks give [16, 4]. A
     * value seen again after a different one is recorded again.
     */
    private List<Integer> carriedCounts(int ticks) {
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < ticks; i++) {
            level.tick();
            int n = mini.getCarriedItem().m_41613_();
            if (n > 0 && (counts.isEmpty() || counts.get(counts.size() - 1) != n)) counts.add(n);
        }
        return counts;
    }

    @Test
    void miniGolemFerriesTheChestGolemsItemsToAChestHoldingThem() {
        // Expecting carried counts of 16 then 4 from 20 wheat means at most 16 are carried per
        // trip, and the golem is emptied in two trips; the 10 wheat already in target bring it to
        // 30.
        chestGolem.getInventory().m_6836_(4, new ItemStack(WHEAT, 20));
        // target, at x 9 and y 2, lies past the empty chest and the stone chest; the checks below
        // show the wheat ends up only in the chest that already held wheat.
        ItemStackHandler empty = chest(5, 0), other = chest(7, 0, new ItemStack(STONE, 3)), target = chest(9, 2, new ItemStack(WHEAT, 10));
        assertEquals(List.of(16, 4), carriedCounts(200));
        assertEquals(30, target.getStackInSlot(0).m_41613_());
        assertTrue(chestGolem.isInventoryEmpty());
        assertTrue(empty.getStackInSlot(0).m_41619_());
        assertEquals(3, other.getStackInSlot(0).m_41613_());
        // Slot 1 of other staying empty shows that no wheat went to the stone chest, even though
        // it had free space.
        assertTrue(other.getStackInSlot(1).m_41619_());
    }

    @Test
    void miniGolemPassesOverAnEmptyChestGolem() {
        // A second chest golem holding 5 wheat is added beside the empty one from the constructor;
        // the mini golem carrying 5 after 60 ticks shows it took from this golem.
        ChestGolemEntity holding = ModEntities.CHEST_GOLEM.get().m_20615_(level);
        holding.m_6034_(6.5, 0, 0.5);
        level.m_7967_(holding);
        holding.getInventory().m_6836_(0, new ItemStack(WHEAT, 5));
        tick(level, 60);
        assertEquals(5, mini.getCarriedItem().m_41613_());
    }

    @Test
    void aFullChestLeavesTheRemainderCarried() {
        chestGolem.getInventory().m_6836_(0, new ItemStack(WHEAT, 20));
        // All 27 slots are filled: slot 0 holds 60 wheat and the other 26 hold 64 stone each, so
        // the chest has room for exactly 4 more wheat.
        ItemStack[] full = new ItemStack[27];
        for (int i = 0; i < 27; i++) full[i] = new ItemStack(i == 0 ? WHEAT : STONE, i == 0 ? 60 : 64);
        ItemStackHandler target = chest(8, 0, full);
        // The mini golem carries 16 and puts 4 into slot 0, bringing it to 64; the remaining 16 -
        // 4 = 12 is the second recorded count and is still in carried slot 0 at the end.
        assertEquals(List.of(16, 12), carriedCounts(120));
        assertEquals(64, target.getStackInSlot(0).m_41613_());
        assertEquals(12, mini.getCarriedItems().getStackInSlot(0).m_41613_());
    }

    @Test
    void chestGolemFollowsThePlayerWhoSneakClickedIt() {
        ServerPlayer player = player(level, 12.5, 0, 0.5);
        player.setShiftKeyDown(true);
        // Sneaking plus a main-hand interaction is the follow toggle; the checks cover the flag,
        // the stored player UUID, the action-bar text, and that no menu is open on the player.
        player.interactOn(chestGolem, InteractionHand.MAIN_HAND);
        assertTrue(chestGolem.isFollowing());
        assertEquals(player.m_20148_(), chestGolem.getFollowPlayerUUID());
        assertEquals("Chest Golem ahora te sigue", player.getActionBarMessage().getString());
        assertNull(player.f_36096_, "sneaking does not open the inventory");
        tick(level, 80);
        assertTrue(chestGolem.m_20270_(player) <= 5);
        // After 80 ticks the golem is within 5 of the player, and the wanted x of m_21563_ matches
        // the player's 12.5.
        assertEquals(12.5, chestGolem.m_21563_().getWanted().f_82479_);

        player.m_6034_(40.5, 0, 0.5);
        // The player is moved to x 40.5 and then m_146870_ is called on it; the golem staying
        // below x 13 afterwards shows the follow stopped rather than continuing toward 40.5.
        player.m_146870_();
        tick(level, 80);
        assertTrue(chestGolem.m_20185_() < 13, "a player gone from the level is not followed");

        ServerPlayer other = player(level, 2.5, 0, 0.5);
        other.setShiftKeyDown(true);
        // A different player sneak-clicking a following golem turns following off and clears the
        // UUID instead of switching the follow to that player; the message goes to the second
        // player.
        other.interactOn(chestGolem, InteractionHand.MAIN_HAND);
        assertFalse(chestGolem.isFollowing());
        assertNull(chestGolem.getFollowPlayerUUID());
        assertEquals("Chest Golem dejó de seguirte", other.getActionBarMessage().getString());
    }

    @Test
    void savesItsInventoryAndFollowStateAndNeitherMovesNorDespawns() {
        mini.getCarriedItems().setStackInSlot(0, new ItemStack(STONE, 7));
        // Carried slot 0 and getCarriedItem are set to the same stack so that one save and load
        // round trip can check both.
        mini.setCarriedItem(mini.getCarriedItems().getStackInSlot(0));
        MiniChestGolemEntity miniLoaded = ModEntities.MINI_CHEST_GOLEM.get().m_20615_(level);
        miniLoaded.load(mini.saveWithoutId(new CompoundTag()));
        assertEquals("7 minecraft:stone", miniLoaded.getCarriedItems().getStackInSlot(0).toString());
        assertEquals("7 minecraft:stone", miniLoaded.getCarriedItem().toString());

        chestGolem.getInventory().m_6836_(2, new ItemStack(WHEAT, 9));
        ServerPlayer player = player(level, 0.6, 0, 0.5);
        player.setShiftKeyDown(true);
        // Following is turned on before saving, so the loaded copy has to restore both the flag
        // and the UUID. The wheat put in slot 2 comes back in slot 0, so the saved inventory does
        // not keep slot positions.
        player.interactOn(chestGolem, InteractionHand.MAIN_HAND);
        ChestGolemEntity loaded = ModEntities.CHEST_GOLEM.get().m_20615_(level);
        loaded.load(chestGolem.saveWithoutId(new CompoundTag()));
        assertEquals("9 minecraft:wheat", loaded.getInventory().m_8020_(0).toString());
        assertTrue(loaded.isFollowing());
        assertEquals(player.m_20148_(), loaded.getFollowPlayerUUID());

        // Shift is still held from the earlier call, so this second interaction is a sneak-click
        // that turns following off.
        player.interactOn(chestGolem, InteractionHand.MAIN_HAND);
        loaded = ModEntities.CHEST_GOLEM.get().m_20615_(level);
        loaded.load(chestGolem.saveWithoutId(new CompoundTag()));
        assertFalse(loaded.isFollowing());

        // The first player is sent away so that only the new player, created at 0.7, overlaps the
        // golem at 0.5 during the 5 ticks.
        player.m_6034_(500, 0, 0);
        player(level, 0.7, 0, 0.5);
        tick(level, 5);
        assertEquals(0.5, chestGolem.m_20185_(), "not pushed by the player standing in it");
        assertFalse(chestGolem.m_213877_(), "never despawns");
    }

    @Test
    void bothGolemsDropWhatTheyHold() {
        chestGolem.getInventory().m_6836_(1, new ItemStack(WHEAT, 5));
        chestGolem.getInventory().m_6836_(20, new ItemStack(STONE, 2));
        mini.setCarriedItem(new ItemStack(STONE, 7));
        // Damage of 100 is expected to kill both golems. The asserted order of drops is chest
        // golem slot 1, then slot 20, then the mini golem's carried stack.
        chestGolem.m_6469_(new DamageSource(new DamageType("generic")), 100);
        mini.m_6469_(new DamageSource(new DamageType("generic")), 100);
        assertEquals(List.of("5 minecraft:wheat", "2 minecraft:stone", "7 minecraft:stone"),
                all(level, ItemEntity.class).stream().map(i -> i.m_32055_().toString()).toList());

        MiniChestGolemEntity other = ModEntities.MINI_CHEST_GOLEM.get().m_20615_(level);
        level.m_7967_(other);
        other.setCarriedItem(new ItemStack(WHEAT, 3));
        // An interaction by a newly created player empties the mini golem's 3 carried wheat and
        // adds exactly one item entity, raising the count from 3 to 4.
        player(level, 1, 0, 0).interactOn(other, InteractionHand.MAIN_HAND);
        assertTrue(other.getCarriedItem().m_41619_());
        assertEquals(4, all(level, ItemEntity.class).size());
    }
}
