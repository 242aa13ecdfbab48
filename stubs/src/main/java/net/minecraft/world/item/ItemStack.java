// Stand-in for Minecraft's ItemStack: an item and a count, saved by the item's registry id.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || count <= 0; }
    public Item m_41720_() { return m_41619_() ? null : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int amount) { count += amount; }
    public void m_41774_(int amount) { count -= amount; }
    public int m_41741_() { return item == null ? 64 : item.getMaxStackSize(); }
    public boolean m_150930_(Item other) { return !m_41619_() && item == other; }
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack part = m_41619_() ? f_41583_ : new ItemStack(item, taken);
        m_41774_(taken);
        return part;
    }

    /** isSameItemSameTags: the stand-in's stacks carry no tags, so the same item suffices. */
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

    /** Host: writes the item's registry id and the count. */
    public CompoundTag save(CompoundTag tag) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        // An unregistered item throws here; Minecraft saves it as air.
        if (id == null) throw new IllegalStateException("Unregistered item in a saved stack");
        tag.putString("id", id.toString());
        // Count is an int here; Minecraft writes and reads it as a byte.
        tag.m_128405_("Count", count);
        return tag;
    }

    /** Host: reads a saved stack; an unknown id gives an empty stack. */
    public static ItemStack of(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.get(new ResourceLocation(tag.getString("id")));
        return item == null ? f_41583_ : new ItemStack(item, tag.m_128451_("Count"));
    }

    @Override public String toString() {
        return m_41619_() ? "0 air" : count + " " + ForgeRegistries.ITEMS.getKey(item);
    }
}
