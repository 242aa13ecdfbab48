// Stand-in for Forge's ItemStackHandler: an item handler over a plain list of stacks.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    private final NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this.stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    @Override public int getSlots() { return stacks.size(); }
    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }

    /** The non-empty stacks with their slot numbers, as ContainerHelper saves them. */
    public CompoundTag serializeNBT() { return ContainerHelper.m_18973_(new CompoundTag(), stacks); }

    /** Empties every slot, then loads the saved stacks into their slots. */
    public void deserializeNBT(CompoundTag tag) {
        stacks.replaceAll(stack -> ItemStack.f_41583_);
        // Keeps the current slot count; Forge's handler resizes to the saved size.
        ContainerHelper.m_18980_(tag, stacks);
    }

    /** Fills an empty slot or tops up the same item, up to the stack's maximum. */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack there = stacks.get(slot);
        if (!there.m_41619_() && !ItemStack.m_150942_(there, stack)) return stack;
        int room = stack.m_41741_() - there.m_41613_();
        if (room <= 0) return stack;
        int move = Math.min(room, stack.m_41613_());
        // No onContentsChanged call here, unlike Forge's handler.
        if (!simulate) {
            if (there.m_41619_()) stacks.set(slot, new ItemStack(stack.m_41720_(), move));
            else there.m_41769_(move);
        }
        if (move == stack.m_41613_()) return ItemStack.f_41583_;
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(move);
        return rest;
    }
}
