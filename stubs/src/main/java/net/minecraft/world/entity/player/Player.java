// Stand-in for Minecraft's Player: inventory, abilities, shift key, spectator mode, open menu and action-bar message.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private boolean spectator;
    private Component actionBarMessage;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() { return inventory; }
    public Abilities m_150110_() { return abilities; }

    @Override public boolean m_5833_() { return spectator; }
    public void setSpectator(boolean spectator) { this.spectator = spectator; }

    public void m_5661_(Component message, boolean actionBar) { if (actionBar) actionBarMessage = message; }
    public Component getActionBarMessage() { return actionBarMessage; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : super.m_21120_(hand);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.m_6836_(inventory.selected, stack);
        else super.setItemInHand(hand, stack);
    }

    /** Host: the player right-clicks an entity. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.interact(this, hand); }

    /** Host: closes the open menu, telling it. */
    public void closeContainer() {
        if (f_36096_ == null) return;
        AbstractContainerMenu menu = f_36096_;
        // In the game the open menu falls back to the player's own inventory menu and is never
        // null; here it becomes null.
        f_36096_ = null;
        menu.m_6877_(this);
    }
}
