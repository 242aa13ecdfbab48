// Stand-in for Minecraft's Inventory: a player's 36 slots, 0 to 8 being the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public int selected;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack getSelected() { return items.get(selected); }

    /**
     * The game's inventory also counts four armor slots and the offhand, 41 in all.
     */
    @Override public int m_6643_() { return items.size(); }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override public boolean m_6542_(Player player) { return f_35978_.m_6084_(); }
}
