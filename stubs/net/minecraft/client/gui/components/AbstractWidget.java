// Stand-in for Minecraft's AbstractWidget, with a label and a press for the host.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;

public abstract class AbstractWidget implements Renderable {
    /**
     * No height is kept, unlike the game's widgets.
     */
    protected int x, y, width;
    public boolean f_93624_ = true;
    public Supplier<String> label;
    public Runnable press;

    public void m_252865_(int x) {
        this.x = x;
    }

    public void m_253211_(int y) {
        this.y = y;
    }

    public int m_5711_() {
        return width;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (f_93624_) graphics.lines.add("button [" + label.get() + "] at " + x + "," + y);
    }
}
