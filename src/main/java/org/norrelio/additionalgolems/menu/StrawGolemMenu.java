/*
 * Menu with 18 golem slots in a 6×3 grid, then 27 player inventory slots, then 9 hotbar slots
 * (menu indices 0–17, 18–44, 45–53). The golem's Container receives m_5856_ on open and m_5785_ on
 * close, and shift-clicks move stacks between the golem and player blocks.
 */
package org.norrelio.additionalgolems.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.norrelio.additionalgolems.entity.StrawGolemEntity;
import org.norrelio.additionalgolems.registry.ModMenuTypes;

public class StrawGolemMenu extends AbstractContainerMenu {
    private final StrawGolemEntity golem;
    private final Container golemInventory;

    private static final int GOLEM_COLUMNS = 6;
    private static final int GOLEM_ROWS = 3;
    private static final int GOLEM_INV_SIZE = GOLEM_COLUMNS * GOLEM_ROWS;

    /**
     * Reads one int entity id from the buffer. A null result reaches the check below and throws,
     * and any other entity type fails the cast.
     */
    public StrawGolemMenu(int id, Inventory playerInv, FriendlyByteBuf buf) {
        this(id, playerInv, (StrawGolemEntity) playerInv.f_35978_.m_9236_().m_6815_(buf.readInt()));
    }

    public StrawGolemMenu(int id, Inventory playerInv, StrawGolemEntity golem) {
        super(ModMenuTypes.STRAW_GOLEM.get(), id);

        if (golem == null)
            throw new IllegalStateException("StrawGolem entity is null");

        this.golem = golem;
        this.golemInventory = golem.getInventory();

        this.m_38869_(golemInventory, GOLEM_INV_SIZE);
        golemInventory.m_5856_(playerInv.f_35978_);

        // Golem grid spans x 65–155 and y 16–52 in 18-pixel steps. Player rows start at y 16 + 54
        // + 14 = 84 (container indices 9–35), and the hotbar sits at 84 + 54 + 4 = 142 (indices
        // 0–8).
        int startX = 65;
        int startY = 16;
        int index = 0;

        for (int row = 0; row < GOLEM_ROWS; row++)
            for (int col = 0; col < GOLEM_COLUMNS; col++)
                this.m_38897_(new Slot(golemInventory, index++, startX + col * 18, startY + row * 18));

        int playerInvY = startY + (GOLEM_ROWS * 18) + 14;

        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, playerInvY + row * 18));

        int hotbarY = playerInvY + (3 * 18) + 4;

        for (int col = 0; col < 9; col++)
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, hotbarY));
    }

    @Override
    public boolean m_6875_(Player player) {
        return golem.m_6084_() &&
                player.m_20280_(golem) < 64.0 &&
                player.f_36096_ == this;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;

        if (index < 0 || index >= this.f_38839_.size()) return result;

        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) return result;

        ItemStack stack = slot.m_7993_();
        result = stack.m_41777_();

        // Golem slots (index below 18) move to menu slots 18 to the end, and player slots move to
        // 0–17. For example, index 5 goes to the player side and index 30 to the golem grid. A
        // failed m_38903_ returns f_41583_; otherwise the copy taken before the move is returned.
        if (index < GOLEM_INV_SIZE) {
            if (!m_38903_(stack, GOLEM_INV_SIZE, this.f_38839_.size(), true))
                return ItemStack.f_41583_;
        } else {
            if (!m_38903_(stack, 0, GOLEM_INV_SIZE, false))
                return ItemStack.f_41583_;
        }

        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();

        return result;
    }


    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        golemInventory.m_5785_(player);
    }

    public StrawGolemEntity getGolem() {
        return golem;
    }
}
