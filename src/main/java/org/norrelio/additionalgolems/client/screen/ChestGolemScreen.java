/*
 * Client screen for ChestGolemMenu that only draws one texture, the 176 by 166 region of
 * chest_golem.png, centred in the window. Slots and labels come from the superclass.
 */
package org.norrelio.additionalgolems.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.norrelio.additionalgolems.menu.ChestGolemMenu;

public class ChestGolemScreen extends AbstractContainerScreen<ChestGolemMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("additionalgolems", "textures/gui/chest_golem.png");

    public ChestGolemScreen(ChestGolemMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centres the panel with integer division; for a 427-wide window, x is (427 - 176) / 2 =
        // 125, and an odd remainder is dropped.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }
}
