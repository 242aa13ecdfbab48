/*
 * Lays out a chest golem's container and the player's inventory as one slot list: indexes 0 to 26
 * belong to the golem, 27 to 53 to the player's main inventory, and 54 to 62 to the hotbar. The
 * client constructor looks up the golem by the id in the buffer and passes its inventory to the
 * main constructor; the server side calls the main constructor with the container directly.
 * m_7648_ moves a stack across the boundary at index 27, and m_6875_ and m_6877_ pass the player
 * on to the container.
 */
package org.norrelio.additionalgolems.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.norrelio.additionalgolems.entity.ChestGolemEntity;
import org.norrelio.additionalgolems.registry.ModMenuTypes;

/**
 * Menu for the chest golem's 27-slot inventory, laid out as 9 x 3 above the player's inventory and
 * hotbar.
 */
public class ChestGolemMenu extends AbstractContainerMenu {
    /**
     * Kept so the validity and close calls reach the same container the golem slots were built on.
     */
    private final Container container;

    private static final int GOLEM_COLUMNS = 9;
    private static final int GOLEM_ROWS = 3;
    /**
     * Evaluates to 27, which is also the boundary index m_7648_ uses between golem slots and
     * player slots.
     */
    private static final int GOLEM_INV_SIZE = GOLEM_COLUMNS * GOLEM_ROWS;

    /**
     * Client-side constructor: the buffer carries the id of the chest golem whose inventory is shown.
     */
    public ChestGolemMenu(int id, Inventory playerInv, FriendlyByteBuf buf) {
        // The cast assumes the int read from the buffer is the id of a ChestGolemEntity in the
        // level reached through playerInv; an id for any other entity type throws
        // ClassCastException.
        this(id, playerInv, ((ChestGolemEntity) playerInv.f_35978_.m_9236_().m_6815_(buf.readInt())).getInventory());
    }

    public ChestGolemMenu(int id, Inventory playerInv, Container container) {
        super(ModMenuTypes.CHEST_GOLEM_MENU.get(), id);

        this.m_38869_(container, GOLEM_INV_SIZE);
        this.container = container;
        container.m_5856_(playerInv.f_35978_);

        // Golem slot i is placed at column i % 9 and row i / 9, with slots 18 pixels apart
        // starting at (8, 18); for example, slot 10 is column 1, row 1, at (26, 36).
        for (int row = 0; row < GOLEM_ROWS; row++)
            for (int col = 0; col < GOLEM_COLUMNS; col++)
                this.m_38897_(new Slot(container, col + row * GOLEM_COLUMNS, 8 + col * 18, 18 + row * 18));

        // Player inventory indexes 9 to 35 become menu slots 27 to 53. The +9 skips inventory
        // indexes 0 to 8, which are added last as the row at y 142.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));

        for (int col = 0; col < 9; col++)
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
    }

    @Override
    public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // An index outside the slot list returns the empty stack instead of failing on the list
        // lookup.
        if (index < 0 || index >= this.f_38839_.size()) return ItemStack.f_41583_;

        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        // The copy is taken before the move, so the return value reports what the slot held; stack
        // itself can shrink during the move, which is what the emptiness check after the branch
        // tests.
        ItemStack result = stack.m_41777_();

        // A golem slot (index below 27) goes to slots 27 up to the end, with true as the last
        // argument; a player slot goes to slots 0 to 26, with false. If neither move succeeds, the
        // empty stack is returned. In MenuTest, index 54 holding 5 wheat moves all of it into
        // golem slot 0 and leaves the hotbar slot empty.
        if (index < GOLEM_INV_SIZE) {
            if (!m_38903_(stack, GOLEM_INV_SIZE, this.f_38839_.size(), true))
                return ItemStack.f_41583_;
        } else if (!m_38903_(stack, 0, GOLEM_INV_SIZE, false)) {
            return ItemStack.f_41583_;
        }

        // An emptied stack is replaced by the empty stack; otherwise m_6654_ is called on the
        // slot, which still holds the remainder.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();

        return result;
    }

    @Override
    public void m_6877_(Player player) {
        // super runs first, so the base menu's close steps happen before the container's own close
        // handling.
        super.m_6877_(player);
        container.m_5785_(player);
    }
}
