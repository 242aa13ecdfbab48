// Stand-in for Minecraft's AbstractContainerScreen: a centred panel over a menu, closed by Escape or the inventory key.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected final T f_97732_;
    protected int f_97735_;
    protected int f_97736_;
    protected final Component f_169604_;
    private final Inventory playerInventory;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.playerInventory = playerInventory;
        this.f_169604_ = Component.m_237115_("container.inventory");
    }

    public T getMenu() { return f_97732_; }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280430_(f_96547_, title, 8, 6, 0x404040);
        graphics.m_280430_(f_96547_, f_169604_, 8, f_97727_ - 94, 0x404040);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        m_280003_(graphics, mouseX, mouseY);
    }

    /** Escape (256) and the inventory key E (69) close the screen. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only the fixed codes 256 and 69 close the screen in this stub; Minecraft matches the
        // inventory key through its key binding, so a rebound key closes the real screen, and it
        // also handles hotbar and drop keys over slots.
        if (keyCode != 256 && keyCode != 69) return false;
        onClose();
        return true;
    }

    @Override
    public void onClose() {
        f_97732_.m_6877_(playerInventory.f_35978_);
        playerInventory.f_35978_.closeContainer();
        Minecraft.getInstance().setScreen(null);
    }
}
