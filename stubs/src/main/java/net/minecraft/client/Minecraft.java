// Stand-in for Minecraft's client: the local player and the screen open on it.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    /** Opens a screen at the usual scaled window size, 427 x 240. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(427, 240);
    }
}
