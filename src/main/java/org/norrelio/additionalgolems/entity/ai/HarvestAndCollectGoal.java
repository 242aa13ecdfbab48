/*
 * Drives the straw golem's crop work as one cycle per target. m_8036_ picks a target and its mode,
 * m_8056_ paths there, and m_8037_ acts once the golem's block is within 2.0 of it. After acting,
 * m_8037_ clears targetPos so that m_8045_ ends the goal. Harvesting breaks the crop, sweeps item
 * entities within 3 into the golem's inventory and replants from a seed of the same crop. Planting
 * places the first crop seed found in the inventory.
 */
package org.norrelio.additionalgolems.entity.ai;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.norrelio.additionalgolems.entity.StrawGolemEntity;

/**
 * Finds a mature crop to harvest, or failing that empty farmland to plant when it holds a seed,
 * and acts once the golem is within range. Harvesting always takes priority over planting.
 */
public class HarvestAndCollectGoal extends Goal {

    private final StrawGolemEntity golem;
    private BlockPos targetPos;
    /**
     * Tells m_8037_ which action targetPos was chosen for, so it must always be set together with
     * targetPos. NONE means no action is taken.
     */
    private Mode mode = Mode.NONE;

    private enum Mode { HARVEST, PLANT, NONE }

    public HarvestAndCollectGoal(StrawGolemEntity golem) {
        this.golem = golem;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if(!golem.canWork())
            return false;

        targetPos = findMatureCrop();
        if (targetPos != null)
        {
            mode = Mode.HARVEST;
            return true;
        }

        // Without a seed there is nothing to plant, so empty farmland is not a target.
        targetPos = hasSeed() ? findEmptyFarmland() : null;
        if (targetPos != null)
        {
            mode = Mode.PLANT;
            return true;
        }

        mode = Mode.NONE;
        return false;
    }

    @Override
    public boolean m_8045_() {
        // This also fails once the navigation reports m_26571_, even if the golem never got within
        // range. m_8041_ then clears the target.
        return golem.canWork() && targetPos != null && !golem.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        golem.m_21573_().m_26519_(
                targetPos.m_123341_() + 0.5,
                targetPos.m_123342_(),
                targetPos.m_123343_() + 0.5,
                0.8
        );
    }

    @Override
    public void m_8041_()
    {
        targetPos = null;
        mode = Mode.NONE;
        golem.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_()
    {
        if (targetPos == null)
            return;

        // Acting waits only on the 2.0 range, not on navigation finishing. targetPos is cleared
        // whether or not the action changed anything.
        if (golem.m_20183_().m_123314_(targetPos, 2.0))
        {
            if (mode == Mode.HARVEST)
            {
                harvestAndReplant(targetPos);
            } else if (mode == Mode.PLANT)
            {
                plantFromInventory(targetPos);
            }

            targetPos = null;
        }
    }

    private void harvestAndReplant(BlockPos pos)
    {
        BlockState state = golem.m_9236_().m_8055_(pos);
        // The block is read again at action time, so a crop that is no longer mature, or no longer
        // a crop, is left untouched.
        if (state.m_60734_() instanceof CropBlock crop && crop.m_52307_(state))
        {

            golem.m_9236_().m_46953_(pos, true, golem);

            // Collecting before replantCrop lets seeds just picked up from the ground count toward
            // the replant.
            collectNearbyDrops();

            replantCrop(crop, pos);
        }
    }

    /**
     * Uses the first slot whose item is an ItemNameBlockItem tied to a CropBlock, the same test
     * hasSeed applies. If hasSeed held at start, a seed is found unless the inventory changed
     * since. Each planting takes one from that stack.
     */
    private void plantFromInventory(BlockPos pos)
    {
        Container inv = golem.getInventory();

        for (int i = 0; i < inv.m_6643_(); i++)
        {
            ItemStack stack = inv.m_8020_(i);

            if (stack.m_41720_() instanceof ItemNameBlockItem seed)
            {
                Block block = seed.m_40614_();
                if (block instanceof CropBlock crop)
                {
                    golem.m_9236_().m_7731_(pos, crop.m_49966_(), 3);
                    stack.m_41774_(1);
                    return;
                }
            }
        }
    }

    private boolean hasSeed()
    {
        Container inv = golem.getInventory();
        for (int i = 0; i < inv.m_6643_(); i++)
            if (inv.m_8020_(i).m_41720_() instanceof ItemNameBlockItem seed && seed.m_40614_() instanceof CropBlock)
                return true;
        return false;
    }

    private void collectNearbyDrops() {
        List<ItemEntity> items = golem.m_9236_().m_45976_(
                ItemEntity.class,
                golem.m_20191_().m_82400_(3)
        );

        Container inv = golem.getInventory();

        // An item entity is removed only when tryInsert reports that its whole stack was stored. A
        // partly moved stack stays on the ground with the rest.
        for (ItemEntity entity : items) {
            ItemStack stack = entity.m_32055_();

            if (tryInsert(inv, stack)) {
                entity.m_146870_();
            }
        }
    }

    /**
     * Walks the slots in order. An empty slot takes a copy of the whole stack, and the source is
     * set to zero. A matching slot with room takes as much as it can. For example, if the slot's
     * m_41741_ minus m_41613_ is 4 and the stack's m_41613_ is 10, move is 4 and the loop
     * continues with 6 left. Returns true only when everything was placed, and false for an empty
     * stack or when room ran out.
     */
    private boolean tryInsert(Container container, ItemStack stack) {
        if (stack.m_41619_()) return false;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack slot = container.m_8020_(i);

            if (slot.m_41619_()) {
                container.m_6836_(i, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }

            if (ItemStack.m_150942_(slot, stack)
                    && slot.m_41613_() < slot.m_41741_()) {

                int space = slot.m_41741_() - slot.m_41613_();
                int move = Math.min(space, stack.m_41613_());

                slot.m_41769_(move);
                stack.m_41774_(move);

                if (stack.m_41619_()) return true;
            }
        }

        return false;
    }

    /**
     * Replants only with a seed whose block is exactly the harvested crop. Without one the spot
     * stays empty, and findEmptyFarmland may later fill it with a different seed.
     */
    private void replantCrop(CropBlock crop, BlockPos pos) {
        Container inv = golem.getInventory();

        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);

            if (stack.m_41720_() instanceof ItemNameBlockItem seed
                    && seed.m_40614_() == crop) {

                golem.m_9236_().m_7731_(pos, crop.m_49966_(), 3);
                stack.m_41774_(1);
                return;
            }
        }
    }

    private BlockPos findMatureCrop() {
        BlockPos origin = golem.m_20183_();

        // Scans growing boxes with half-widths 2, 4, 6 and 8 and heights from one below to one
        // above the golem, so nearer crops are found first. Each larger box checks the inner
        // positions again.
        for (int r = 2; r <= 8; r += 2) {

            for (BlockPos pos : BlockPos.m_121940_(
                    origin.m_7918_(-r, -1, -r),
                    origin.m_7918_(r, 1, r))) {

                BlockState state = golem.m_9236_().m_8055_(pos);

                if (state.m_60734_() instanceof CropBlock crop) {
                    if (crop.m_52307_(state)) {
                        return pos.m_7949_();
                    }
                }
            }
        }
        return null;
    }

    private BlockPos findEmptyFarmland() {
        BlockPos origin = golem.m_20183_();

        for (int r = 2; r <= 8; r += 2) {

            for (BlockPos pos : BlockPos.m_121940_(
                    origin.m_7918_(-r, -1, -r),
                    origin.m_7918_(r, 1, r))) {

                BlockState soil = golem.m_9236_().m_8055_(pos);
                BlockState above = golem.m_9236_().m_8055_(pos.m_7494_());

                // Farmland counts as empty when the block above passes m_60795_. The returned
                // target is that block above, which is where the seed is placed.
                if (soil.m_60734_() instanceof FarmBlock && above.m_60795_()) {
                    return pos.m_7494_().m_7949_();
                }
            }
        }
        return null;
    }
}
