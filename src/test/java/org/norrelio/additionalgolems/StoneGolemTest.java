/*
 * Runs a stone golem in a test level to check that it mines the blocks inside a marked area, that
 * clicks toggle sitting and following, that stone heals it, that those states are saved, and that
 * it refuses fire and drowning damage. reloaded saves the shared golem with saveWithoutId and
 * loads the tag into a fresh entity, so checks on the copy show what persists.
 */
package org.norrelio.additionalgolems;

import static org.junit.jupiter.api.Assertions.*;
import static org.norrelio.additionalgolems.TestHost.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.common.Tags;
import org.junit.jupiter.api.Test;
import org.norrelio.additionalgolems.entity.StoneGolemEntity;
import org.norrelio.additionalgolems.registry.ModBlocks;
import org.norrelio.additionalgolems.registry.ModEntities;

class StoneGolemTest {
    private final ServerLevel level = level();
    private final StoneGolemEntity golem = ModEntities.STONE_GOLEM.get().m_20615_(level);

    StoneGolemTest() {
        golem.m_6034_(1.5, 0, 1.5);
        level.m_7967_(golem);
    }

    private StoneGolemEntity reloaded() {
        StoneGolemEntity loaded = ModEntities.STONE_GOLEM.get().m_20615_(level);
        loaded.load(golem.saveWithoutId(new CompoundTag()));
        return loaded;
    }

    @Test
    void digsOutItsWorkspaceLeavingOresAndUnbreakableBlocks() {
        // The test ore counts as an ore only by being added to Tags.Blocks.ORES; it and the
        // bedrock block differ only in their m_60978_ value, 3 against -1.
        Block ore = new Block(Properties.m_284310_().m_60978_(3));
        Tags.Blocks.ORES.members.add(ore);
        Block bedrock = new Block(Properties.m_284310_().m_60978_(-1));
        BlockPos stone = new BlockPos(1, -1, 1), orePos = new BlockPos(2, -1, 1), bedrockPos = new BlockPos(1, -2, 1);
        level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(orePos, ore.m_49966_(), 3);
        level.m_7731_(bedrockPos, bedrock.m_49966_(), 3);
        BlockPos waterPos = new BlockPos(2, 0, 1);
        Block water = new LiquidBlock(Properties.m_284310_().m_60978_(100));
        level.m_7731_(waterPos, water.m_49966_(), 3);
        // Four mark_space blocks at x 0 and 3, z 0 and 2 surround the stone, ore, bedrock and
        // water positions, all of which lie at x 1 to 2, z 1.
        for (int[] c : new int[][] {{0, 0}, {3, 0}, {0, 2}, {3, 2}})
            level.m_7731_(new BlockPos(c[0], 0, c[1]), ModBlocks.MARK_SPACE.get().m_49966_(), 3);

        boolean sawMining = false;
        // Mining must have shown up on some tick within these 21 ticks while the stone still
        // stands, since 21 is one tick short of the break time; the 60 ticks that follow let it
        // finish.
        for (int i = 0; i < 21; i++) {
            level.tick();
            sawMining |= golem.isMining();
        }
        assertTrue(sawMining);
        assertTrue(level.m_8055_(stone).m_60713_(Blocks.f_50069_), "22 ticks to break");
        tick(level, 60);
        assertTrue(level.m_8055_(stone).m_60795_());
        // The broken stone drops as an item entity, while the ore, the bedrock block and the
        // liquid all stay in place, and mining is off once nothing else is broken.
        assertTrue(all(level, ItemEntity.class).stream().anyMatch(i -> i.m_32055_().m_150930_(Blocks.f_50069_.m_5456_())));
        assertTrue(level.m_8055_(orePos).m_60713_(ore));
        assertTrue(level.m_8055_(bedrockPos).m_60713_(bedrock));
        assertTrue(level.m_8055_(waterPos).m_60713_(water));
        assertFalse(golem.isMining());
    }

    @Test
    void clicksToggleSittingAndFollowingAndStoneHeals() {
        ServerPlayer player = player(level, 10.5, 0, 1.5);
        // A plain click makes the golem sit; a sneak-click then switches it to following and
        // clears sitting, so the two states do not hold together.
        player.interactOn(golem, InteractionHand.MAIN_HAND);
        assertTrue(golem.isSitting());
        player.setShiftKeyDown(true);
        player.interactOn(golem, InteractionHand.MAIN_HAND);
        assertTrue(golem.isFollowing());
        assertFalse(golem.isSitting());
        assertTrue(reloaded().isFollowing());

        tick(level, 60);
        // After 60 ticks the golem stands more than 1.5 but no more than 2.5 from the player, so
        // it stops short of the player.
        assertTrue(golem.m_20270_(player) <= 2.5 && golem.m_20270_(player) > 1.5, "walked up to the player and stopped");
        player.setShiftKeyDown(false);
        // A plain click on a following golem makes it sit, clears following, and the sitting state
        // survives reloading.
        player.interactOn(golem, InteractionHand.MAIN_HAND);
        assertTrue(golem.isSitting());
        assertFalse(golem.isFollowing());
        assertTrue(golem.m_21573_().m_26571_());
        assertTrue(reloaded().isSitting());
        double x = golem.m_20185_();
        // A second marked area at x 20 to 23 is added; the check is that the sitting golem's x
        // does not change over 40 ticks.
        for (int[] c : new int[][] {{20, 0}, {23, 0}, {20, 2}, {23, 2}})
            level.m_7731_(new BlockPos(c[0], 0, c[1]), ModBlocks.MARK_SPACE.get().m_49966_(), 3);
        tick(level, 40);
        assertEquals(x, golem.m_20185_(), "a sitting golem does not walk to a workspace");

        // Starting at health 20, a click with 3 stone raises health to 30 and uses one stone, so
        // each stone heals 10; the golem stays sitting.
        golem.setHealth(20);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Blocks.f_50069_, 3));
        player.interactOn(golem, InteractionHand.MAIN_HAND);
        assertEquals(30, golem.m_21223_());
        assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertTrue(golem.isSitting(), "healing does not toggle sitting");
        // With f_35937_ set true on the player's m_150110_, another click leaves the stack at 2,
        // so no stone is used.
        player.m_150110_().f_35937_ = true;
        player.interactOn(golem, InteractionHand.MAIN_HAND);
        assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    @Test
    void refusesFireAndDrowningDamage() {
        // These damage types count as fire and drowning only by being added to the two
        // DamageTypeTags sets.
        DamageType fire = new DamageType("inFire"), drown = new DamageType("drown");
        DamageTypeTags.f_268745_.members.add(fire);
        DamageTypeTags.f_268581_.members.add(drown);
        assertTrue(golem.m_5825_());
        // Both hits return false and health stays at 40, while a generic hit of 5 returns true and
        // brings health down to 35.
        assertFalse(golem.m_6469_(new DamageSource(fire), 5));
        assertFalse(golem.m_6469_(new DamageSource(drown), 5));
        assertEquals(40, golem.m_21223_());
        assertTrue(golem.m_6469_(new DamageSource(new DamageType("generic")), 5));
        assertEquals(35, golem.m_21223_());
    }
}
