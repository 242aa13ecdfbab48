// Stand-in for Minecraft's Screen: a sized screen with widgets that receive clicks and keys.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen implements GuiEventListener {
    protected final Component title;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_ = new Font();
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() { return title; }

    protected void m_7856_() {}

    /** Host: sizes the screen and builds its widgets anew. */
    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        m_7856_();
    }

    protected <T extends GuiEventListener> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    /** Host: draws the screen into the graphics record. */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    /** Host: a click reaches each widget, which takes or loses the focus. */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        boolean handled = false;
        // Every widget gets the click here; the game's screen stops at the first widget that takes
        // it.
        for (GuiEventListener child : children) handled |= child.mouseClicked(mouseX, mouseY, button);
        return handled;
    }

    public void onClose() {}
}
