// Stand-in for Minecraft's SimpleContainer: a fixed number of slots, filled by addItem, saved as a list of stacks.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) {
        this.items = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    @Override public int m_6643_() { return items.size(); }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
    /**
     * Stored as given; Minecraft's SimpleContainer also trims the stack to the slot limit and
     * calls setChanged.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override public boolean m_6542_(Player player) { return true; }

    /** addItem: tops up stacks of the same item, then fills empty slots; returns what did not fit. */
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (ItemStack slot : items) {
            if (rest.m_41619_()) break;
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, rest)) {
                int move = Math.min(slot.m_41741_() - slot.m_41613_(), rest.m_41613_());
                if (move > 0) {
                    slot.m_41769_(move);
                    rest.m_41774_(move);
                }
            }
        }
        for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, rest.m_41620_(Math.min(rest.m_41613_(), rest.m_41741_())));
            }
        }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    /** createTag: every non-empty stack, in slot order. */
    public ListTag m_7927_() {
        ListTag list = new ListTag();
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) list.add(stack.save(new CompoundTag()));
        }
        return list;
    }

    /** fromTag: empties the container, then adds each saved stack. */
    public void m_7797_(ListTag list) {
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.f_41583_);
        for (int i = 0; i < list.size(); i++) {
            ItemStack stack = ItemStack.of(list.getCompound(i));
            if (!stack.m_41619_()) m_19173_(stack);
        }
    }
}
