// Stand-in for Minecraft's GuiGraphics: keeps each draw as a line of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        lines.add("gradient " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String file = "assets/" + texture.namespace() + "/" + texture.path();
        // Only records whether the file is on the classpath; the game would draw the texture.
        lines.add("image " + file + (getClass().getResource("/" + file) == null ? " missing" : " found") + " at " + x + "," + y);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        lines.add("text \"" + text + "\" at " + x + "," + y);
    }
}
