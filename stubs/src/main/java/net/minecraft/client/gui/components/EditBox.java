// Stand-in for Minecraft's EditBox: a one-line text field with a maximum length, edited while focused.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class EditBox implements GuiEventListener {
    private final int x, y, width, height;
    private String value = "";
    private int maxLength = 32;
    private boolean focused;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Only truncation is done here. The game also applies the box's filter and moves the cursor.
     */
    public void m_94144_(String text) { value = text.length() > maxLength ? text.substring(0, maxLength) : text; }
    public String m_94155_() { return value; }

    public void m_94199_(int length) {
        maxLength = length;
        m_94144_(value);
    }

    @Override public void m_93692_(boolean focused) { this.focused = focused; }
    @Override public boolean m_93696_() { return focused; }
    public boolean m_94204_() { return focused; }

    /** Typed characters go in while focused, up to the maximum length; control characters and § do not. */
    @Override
    public boolean m_5534_(char c, int modifiers) {
        if (!m_94204_() || c < ' ' || c == 127 || c == '\u00a7') return false;
        // The character is appended at the end, whereas the game's box inserts at the cursor.
        if (value.length() < maxLength) value += c;
        return true;
    }

    /** Backspace (259) deletes the last character while focused. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!m_94204_() || keyCode != 259) return false;
        // This removes the last character rather than the one before the cursor.
        if (!value.isEmpty()) value = value.substring(0, value.length() - 1);
        return true;
    }

    /** A click inside focuses the box; one outside takes the focus away. */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        boolean inside = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        m_93692_(inside);
        return inside;
    }
}
