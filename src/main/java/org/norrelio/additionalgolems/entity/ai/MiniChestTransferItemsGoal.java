/*
 * Moves items from chest golems into nearby block inventories, one stack at a time. Each tick
 * branches on slot 0 of getCarriedItems. If that stack is m_41619_, the goal finds a
 * ChestGolemEntity holding items, walks to it and pulls up to 16 items. Otherwise it finds a block
 * inventory that inventoryCanAccept approves, walks to it and inserts the stack. The two target
 * fields persist between ticks, and each change to slot 0 is mirrored through setCarriedItem.
 */
package org.norrelio.additionalgolems.entity.ai;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.norrelio.additionalgolems.entity.ChestGolemEntity;
import org.norrelio.additionalgolems.entity.MiniChestGolemEntity;

public class MiniChestTransferItemsGoal extends Goal {
    private final MiniChestGolemEntity golem;

    /**
     * Targets shared by the tick and the search and transfer helpers; null means the next tick
     * searches again. m_8056_ clears both.
     */
    private ChestGolemEntity targetChestGolem;
    private BlockPos targetChest;

    /**
     * Chest golems are searched in the golem's box inflated by 24. Block inventories are searched
     * within ±16 horizontally and ±20 vertically, which is 33 × 41 × 33 = 44,649 positions per
     * scan.
     */
    private static final int CHEST_GOLEM_RANGE = 24;
    private static final int CHEST_RANGE_H = 16;
    private static final int CHEST_RANGE_V = 20;

    public MiniChestTransferItemsGoal(MiniChestGolemEntity golem) {
        this.golem = golem;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    private ItemStackHandler inv() {
        return golem.getCarriedItems();
    }

    private ItemStack carried() {
        return inv().getStackInSlot(0);
    }

    /**
     * Both checks return true unconditionally, so the tick method alone decides on each call
     * whether there is work.
     */
    @Override
    public boolean m_8036_() {
        return true;
    }

    @Override
    public boolean m_8045_() {
        return true;
    }

    @Override
    public void m_8056_() {
        resetTargets();
    }

    @Override
    public void m_8037_() {
        // An absent or no longer m_6084_ chest golem triggers a new search. Once within 2.0 the
        // goal pulls items and clears the target, so the next empty-handed tick searches afresh.
        if (carried().m_41619_()) {
            if (targetChestGolem == null || !targetChestGolem.m_6084_())
                findChestGolem();
            if (targetChestGolem != null) {
                moveToEntity(targetChestGolem);
                if (golem.m_20270_(targetChestGolem) < 2.0) {
                    extractFromChestGolem();
                    targetChestGolem = null;
                }
            }
        }
        else {
            // The chest is rechecked every tick, so a chest that fills up is dropped and a full
            // scan runs. If no chest qualifies, targetChest stays null and the scan repeats on the
            // next tick.
            if (targetChest == null || !inventoryCanAccept(targetChest, carried())) {
                targetChest = null;
                findCompatibleInventory();
            }
            if (targetChest != null) {
                moveToBlock(targetChest);
                if (golem.m_20275_(targetChest.m_123341_() + 0.5, targetChest.m_123342_() + 0.5, targetChest.m_123343_() + 0.5) < 9.0)
                    depositIntoInventory();
            }
        }
    }


    /**
     * Splits from the first slot that is not m_41619_, taking at most 16: a stack of 40 gives 16
     * and leaves 24, and a stack of 5 gives all 5. If every slot is empty, nothing changes.
     */
    private void extractFromChestGolem() {
        Container inv = targetChestGolem.getInventory();
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (!stack.m_41619_()) {
                int amt = Math.min(16, stack.m_41613_());
                ItemStack pulled = stack.m_41620_(amt);
                inv().setStackInSlot(0, pulled);
                golem.setCarriedItem(pulled);
                return;
            }
        }
    }

    /**
     * Inserts for real, then writes the remainder back into slot 0. A partial remainder keeps the
     * target, so the deposit is retried while inventoryCanAccept still passes. A missing block
     * entity or capability leaves the stack untouched.
     */
    private void depositIntoInventory() {
        BlockEntity be = golem.m_9236_().m_7702_(targetChest);
        if (be == null) return;

        ItemStack stack = carried();
        if (stack.m_41619_()) return;

        be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(cap -> {
            ItemStack remainder = ItemHandlerHelper.insertItem(cap, stack, false);
            inv().setStackInSlot(0, remainder);

            if (remainder.m_41619_()) golem.setCarriedItem(ItemStack.f_41583_);
            else golem.setCarriedItem(remainder);
        });
    }

    /**
     * A matching stack (by ItemStack.m_150942_) below its m_41741_ accepts at once. If every
     * matching stack is at m_41741_, a simulated insert decides: the chest passes if at least one
     * item would fit. With no matching stack the answer is false, even when free slots exist.
     */
    private boolean inventoryCanAccept(BlockPos pos, ItemStack stack) {
        BlockEntity be = golem.m_9236_().m_7702_(pos);
        if (be == null) return false;
        return be.getCapability(ForgeCapabilities.ITEM_HANDLER).map((IItemHandler cap) -> {
            boolean foundCompatible = false;
            for (int i = 0; i < cap.getSlots(); i++) {
                ItemStack s = cap.getStackInSlot(i);
                if (s.m_41619_()) continue;
                if (ItemStack.m_150942_(s, stack)) {
                    foundCompatible = true;
                    if (s.m_41613_() < s.m_41741_()) return true;
                }
            }

            if (!foundCompatible) return false;
            ItemStack simulated = ItemHandlerHelper.insertItem(cap, stack, true);
            return simulated.m_41613_() < stack.m_41613_();
        }).orElse(false);
    }

    private void findCompatibleInventory() {
        ItemStack stack = carried();
        if (stack.m_41619_()) return;

        BlockPos base = golem.m_20183_();
        Level lvl = golem.m_9236_();

        BlockPos nearest = null;
        int dy = Integer.MAX_VALUE;

        // Keeps the accepting inventory with the smallest vertical offset from the golem and
        // ignores horizontal distance. On a tie the first position iterated wins, because the
        // comparison is strict.
        for (BlockPos pos : BlockPos.m_121940_(
                base.m_7918_(-CHEST_RANGE_H, -CHEST_RANGE_V, -CHEST_RANGE_H),
                base.m_7918_(CHEST_RANGE_H, CHEST_RANGE_V, CHEST_RANGE_H))) {
            BlockEntity be = lvl.m_7702_(pos);
            if (be == null) continue;
            if (!be.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent()) continue;
            if (!inventoryCanAccept(pos, stack)) continue;

            int v = Math.abs(pos.m_123342_() - base.m_123342_());
            if (v < dy) {
                dy = v;
                nearest = pos.m_7949_();
            }
        }
        targetChest = nearest;
    }

    private void findChestGolem() {
        List<ChestGolemEntity> list = golem.m_9236_().m_45976_(ChestGolemEntity.class,
                golem.m_20191_().m_82400_(CHEST_GOLEM_RANGE));
        // Takes the first entity returned that holds items, not necessarily the closest.
        targetChestGolem = list.stream().filter(g -> !g.isInventoryEmpty()).findFirst().orElse(null);
    }

    private void moveToEntity(ChestGolemEntity e) {
        golem.m_21573_().m_5624_(e, 1.1);
    }

    private void moveToBlock(BlockPos p) {
        BlockPos pos = p.m_7495_();
        golem.m_21573_().m_26519_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 1.1);
    }

    private void resetTargets() {
        targetChest = null;
        targetChestGolem = null;
    }

}
