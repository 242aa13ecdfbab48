// Stand-in for Minecraft's GuiGraphics: records what a screen draws; blit loads the PNG it names.
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class GuiGraphics {
    public final List<ResourceLocation> blits = new ArrayList<>();
    public final List<String> strings = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();
    public final List<LivingEntity> entities = new ArrayList<>();

    /** blit: the texture must exist and be an image, or the draw fails. */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        try (InputStream in = texture.openAsset()) {
            if (ImageIO.read(in) == null) throw new IOException("Not an image: " + texture);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        blits.add(texture);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        strings.add(text.getString());
        // Width here is six per character, whereas the game's font measures each glyph.
        return x + text.getString().length() * 6;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { fills.add(new int[] {x1, y1, x2, y2, color}); }
}
