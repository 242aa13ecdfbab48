// Stand-in for Minecraft's AbstractContainerMenu: slots over containers and the game's rules for moving stacks.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    /**
     * The game throws UnsupportedOperationException when the menu has no type; this stub returns
     * null instead.
     */
    public MenuType<?> getType() { return menuType; }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    /**
     * The game's version gives back or drops the stack the cursor holds; this stub has no carried
     * stack and does nothing.
     */
    public void m_6877_(Player player) {}

    protected static void m_38869_(Container container, int size) {
        if (container.m_6643_() < size)
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /**
     * moveItemStackTo: tops up stacks of the same item in slots start..end-1, then fills the first empty
     * slot; reverse walks from the end. Returns whether anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.m_41619_() && stack.m_41741_() > 1; n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            ItemStack there = slot.m_7993_();
            if (there.m_41619_() || !ItemStack.m_150942_(stack, there)) continue;
            int room = Math.min(slot.getMaxStackSize(stack), stack.m_41741_()) - there.m_41613_();
            if (room <= 0) continue;
            int move = Math.min(room, stack.m_41613_());
            there.m_41769_(move);
            stack.m_41774_(move);
            slot.m_6654_();
            moved = true;
        }
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            if (slot.m_6657_() || !slot.mayPlace(stack)) continue;
            slot.m_5852_(stack.m_41620_(Math.min(slot.getMaxStackSize(stack), stack.m_41613_())));
            moved = true;
            break;
        }
        return moved;
    }
}
