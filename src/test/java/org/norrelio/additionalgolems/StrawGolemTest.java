/*
 * Exercises the straw golem in a fresh TestHost level: harvesting, planting, following, sitting,
 * healing, item pickup, save and load, and drops on death. The static block registers a test crop,
 * its seeds and its produce once for the class and sets the crop's loot to one produce and one
 * seed. Each test instance then builds its own level, golem and four farm blocks before its test
 * method runs, and reads the golem's inventory back through count.
 */
package org.norrelio.additionalgolems;

import static org.junit.jupiter.api.Assertions.*;
import static org.norrelio.additionalgolems.TestHost.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.norrelio.additionalgolems.entity.StrawGolemEntity;
import org.norrelio.additionalgolems.registry.ModEntities;

class StrawGolemTest {
    private static final CropBlock CROP = new CropBlock(Properties.m_284310_());
    private static final Item SEEDS = new ItemNameBlockItem(CROP, new Item.Properties());
    private static final Item PRODUCE = new Item(new Item.Properties());
    private final ServerLevel level = level();
    private final StrawGolemEntity golem = ModEntities.STRAW_GOLEM.get().m_20615_(level);
    private final Container inv = golem.getInventory();

    static {
        ForgeRegistries.ITEMS.register(new ResourceLocation("test", "seeds"), SEEDS);
        ForgeRegistries.ITEMS.register(new ResourceLocation("test", "produce"), PRODUCE);
        // Every harvest of CROP yields exactly one produce and one seed, which is why the harvest
        // test expects one produce kept and no seed left after replanting.
        CROP.loot = List.of(new ItemStack(PRODUCE), new ItemStack(SEEDS));
    }

    StrawGolemTest() {
        golem.m_6034_(0.5, 1, 0.5);
        level.m_7967_(golem);
        // Four farm block states at x 0 to 3, y 0, z 0; the crop tests put crops on these, or
        // expect plants on them, at y 1.
        for (int x = 0; x < 4; x++) level.m_7731_(new BlockPos(x, 0, 0), new FarmBlock(Properties.m_284310_()).m_49966_(), 3);
    }

    private int count(Item item) {
        int n = 0;
        // Adds up the stack sizes of every slot holding the item, so split stacks count together:
        // 60 wheat in slot 17 and 4 more elsewhere give 64.
        for (int i = 0; i < inv.m_6643_(); i++) if (inv.m_8020_(i).m_150930_(item)) n += inv.m_8020_(i).m_41613_();
        return n;
    }

    private void fill(Item item) {
        for (int i = 0; i < inv.m_6643_(); i++) inv.m_6836_(i, new ItemStack(item, 64));
    }

    @Test
    void harvestsAMatureCropKeepsTheProduceAndReplants() {
        // Only the crop at x 3 gets age 7 and the others get age 2, so the test expects a single
        // harvest within 40 ticks.
        for (int x = 0; x < 4; x++) level.m_7731_(new BlockPos(x, 1, 0), CROP.getStateForAge(x == 3 ? 7 : 2), 3);
        tick(level, 40);
        assertEquals(1, count(PRODUCE));
        assertEquals(0, count(SEEDS), "the seed went back into the ground");
        assertEquals(CROP.m_49966_(), level.m_8055_(new BlockPos(3, 1, 0)));
        assertTrue(all(level, ItemEntity.class).isEmpty());
    }

    @Test
    void plantsItsFirstSeedOnEmptyFarmland() {
        // Two seeds in slot 4 over four bare farm blocks: after 80 ticks both seeds must be used,
        // and exactly two of the four y 1 positions must hold the crop, one per seed.
        inv.m_6836_(4, new ItemStack(SEEDS, 2));
        tick(level, 80);
        assertEquals(0, count(SEEDS));
        assertEquals(2, List.of(0, 1, 2, 3).stream().filter(x -> level.m_8055_(new BlockPos(x, 1, 0)).m_60713_(CROP)).count());
    }

    @Test
    void followsTheNearestPlayerByDayWhenFullAndStopsWhenASlotEmpties() {
        ServerPlayer player = player(level, 12.5, 1, 0.5);
        fill(Items.f_42405_);
        tick(level, 80);
        assertTrue(golem.isFollowing());
        // After 80 ticks golem.m_20270_(player) must fall in (1.5, 2.0], so the golem closed most
        // of the 12-block gap along x and stopped short of the player.
        assertTrue(golem.m_20270_(player) <= 2.0 && golem.m_20270_(player) > 1.5);
        // Setting slot 7 to ItemStack.f_41583_ is the slot emptying of the test name, and a single
        // tick must be enough to end following.
        inv.m_6836_(7, ItemStack.f_41583_);
        level.tick();
        assertFalse(golem.isFollowing());
    }

    @Test
    void sitsAtNightAndFollowsNobody() {
        ServerPlayer player = player(level, 12.5, 1, 0.5);
        fill(Items.f_42405_);
        // The inventory is full and a player is near, as in the follow test, yet with day time
        // 14000 the golem must sit, follow nobody and keep m_20185_ at its starting 0.5.
        level.setDayTime(14000);
        tick(level, 40);
        assertTrue(golem.isSitting());
        assertFalse(golem.isFollowing());
        assertEquals(0.5, golem.m_20185_());
        level.setDayTime(1000);
        level.tick();
        assertFalse(golem.isSitting());
        assertTrue(player.m_6084_());
    }

    @Test
    void wheatHealsADamagedGolem() {
        ServerPlayer player = player(level, 1.5, 1, 0.5);
        // Damage 10 first so healing has room; the first feed must bring health to 18 and take one
        // wheat, 5 down to 4.
        golem.m_6469_(new DamageSource(new DamageType("generic")), 10);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42405_, 5));
        player.interactOn(golem, InteractionHand.MAIN_HAND);
        assertEquals(18, golem.m_21223_());
        assertEquals(4, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        // With player.m_150110_().f_35937_ set, a second feed must still heal, up to 20, but leave
        // the held stack at 4.
        player.m_150110_().f_35937_ = true;
        player.interactOn(golem, InteractionHand.MAIN_HAND);
        assertEquals(20, golem.m_21223_());
        assertEquals(4, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    @Test
    void picksUpWhatFitsAndLeavesTheRestOnTheGround() {
        // Every slot holds 64 produce except slot 17 with 60 wheat, so only 4 more wheat fit: of
        // the 10 on the ground 4 go in, 60 + 4 = 64, and 6 stay in the ItemEntity, which must not
        // be removed.
        fill(PRODUCE);
        inv.m_6836_(17, new ItemStack(Items.f_42405_, 60));
        ItemEntity wheat = new ItemEntity(level, 0.5, 1, 0.5, new ItemStack(Items.f_42405_, 10));
        level.m_7967_(wheat);
        level.tick();
        assertEquals(64, count(Items.f_42405_));
        assertEquals(6, wheat.m_32055_().m_41613_());
        assertFalse(wheat.m_213877_());
    }

    @Test
    void savesItsInventoryAndFlagsAndDropsItAllOnDeath() {
        inv.m_6836_(0, new ItemStack(SEEDS, 3));
        inv.m_6836_(5, new ItemStack(Items.f_42405_, 7));
        golem.setFollowing(true);
        golem.setSitting(true);
        StrawGolemEntity loaded = ModEntities.STRAW_GOLEM.get().m_20615_(level);
        loaded.load(golem.saveWithoutId(new CompoundTag()));
        assertEquals("3 test:seeds", loaded.getInventory().m_8020_(0).toString());
        assertEquals("7 minecraft:wheat", loaded.getInventory().m_8020_(5).toString());
        assertTrue(loaded.getInventory().m_8020_(1).m_41619_());
        assertTrue(loaded.isFollowing() && loaded.isSitting());
        assertEquals("Golem de Paja", loaded.m_7755_().getString());

        // Damage 100 is the death of the test name; the dropped ItemEntity stacks must be exactly
        // the two saved ones, seeds then wheat, in that order.
        golem.m_6469_(new DamageSource(new DamageType("generic")), 100);
        assertEquals(List.of("3 test:seeds", "7 minecraft:wheat"), all(level, ItemEntity.class).stream().map(i -> i.m_32055_().toString()).toList());
    }
}
