/*
 * Client screen for StrawGolemMenu that shows the menu's golem as a mouse-following model in a
 * dark box and adds a text box for the golem's name. While the box has focus, every key and typed
 * character goes to it instead of the container screen. Pressing Enter sends a RenameGolemPacket
 * with the golem's id and the typed text to the server, then drops focus. The golem may be null:
 * the box then starts empty, no model is drawn and no packet is sent.
 */
package org.norrelio.additionalgolems.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;

import org.norrelio.additionalgolems.menu.StrawGolemMenu;
import org.norrelio.additionalgolems.network.ModNetwork;
import org.norrelio.additionalgolems.network.RenameGolemPacket;

public class StrawGolemScreen extends AbstractContainerScreen<StrawGolemMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("additionalgolems", "textures/gui/straw_golem.png");

    private EditBox nameBox;

    public StrawGolemScreen(StrawGolemMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);

        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        LivingEntity golem = this.f_97732_.getGolem();

        // The box sits 2 pixels below the panel's top edge and 40 pixels in from its left, 96 by
        // 12 in size, so its position depends on f_97735_ and f_97736_, which super.m_7856_ has
        // already set.
        int nameY = this.f_97736_ + 2;

        nameBox = new EditBox(
                this.f_96547_,
                this.f_97735_ + 40,
                nameY,
                96,
                12,
                Component.m_237113_("Golem Name")
        );

        // Passes 32 to m_94199_ before any text is set, so the prefill below is subject to that
        // value.
        nameBox.m_94199_(32);

        // Prefills only when a golem exists and m_8077_ holds for it; otherwise the box starts
        // empty.
        if (golem != null && golem.m_8077_()) {
            nameBox.m_94144_(golem.m_7770_().getString());
        }

        this.m_142416_(nameBox);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        // 1. Fondo completo
        guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0,
                this.f_97726_, this.f_97727_);

        LivingEntity golem = this.f_97732_.getGolem();
        // The full background has already been drawn, so a missing golem still shows the panel and
        // only the dark box and the model are skipped.
        if (golem == null) return;

        // 2. Recuadro oscuro detrás del golem
        int left = this.f_97735_ + 4;
        int top = this.f_97736_ + 16;
        int right = this.f_97735_ + 62;
        int bottom = this.f_97736_ + 68;
        guiGraphics.m_280509_(left, top, right, bottom, 0xFF1A1A1A);

        // 3. Dibujar al golem, que sigue al ratón con la mirada
        int golemX = this.f_97735_ + 33;
        int golemY = this.f_97736_ + 60;
        // The look offsets are the anchor minus the mouse, so with golemX at 158 and the mouse at
        // x 100, the golem gets 58 and turns toward the left; 40 is the draw scale.
        InventoryScreen.m_274545_(guiGraphics, golemX, golemY, 40,
                golemX - mouseX, golemY - mouseY, golem);
    }

    /**
     * Overriding this method replaces the default label drawing, so only f_169604_ is drawn, at x
     * 8 and y 166 - 96 + 2 = 72.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Título del inventario del jugador
        guiGraphics.m_280430_(this.f_96547_, this.f_169604_,
                8, this.f_97727_-96 + 2,
                0x404040);
    }


    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {

        if (nameBox.m_93696_()) {

            // 257 and 335 are the GLFW codes for Enter and keypad Enter.
            if (keyCode == 257 || keyCode == 335) {
                // Enviar paquete al servidor
                LivingEntity golem = this.f_97732_.getGolem();
                if (golem != null) {
                    ModNetwork.CHANNEL.sendToServer(
                            new RenameGolemPacket(golem.m_19879_(), nameBox.m_94155_())
                    );
                }

                // Drops focus after sending, so later keys reach the container screen again;
                // returning true keeps Enter from reaching it.
                nameBox.m_93692_(false);
                return true;
            }

            // Returns false rather than calling super, so while the box is focused super.m_7933_
            // never sees a key, even one the box rejects.
            return nameBox.m_7933_(keyCode, scanCode, modifiers) ||
                    nameBox.m_94204_();
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Forwards typed characters only while the box has focus, matching the key handling above.
        if (nameBox.m_93696_()) {
            return nameBox.m_5534_(codePoint, modifiers);
        }
        return super.m_5534_(codePoint, modifiers);
    }
}
