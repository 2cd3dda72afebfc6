// Stand-in for Minecraft's Screen, in a 480 by 270 window.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable {
    public Minecraft f_96541_;
    public int f_96543_ = 480;
    public int f_96544_ = 270;
    protected final Font f_96547_ = new Font();
    public final List<Renderable> f_169369_ = new ArrayList<>();

    /**
     * The title is dropped; the game's Screen stores it.
     */
    protected Screen(Component title) {
    }

    /**
     * Width and height stay as they are; the game's init takes new ones.
     */
    public void init(Minecraft minecraft) {
        f_96541_ = minecraft;
        f_169369_.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected void m_142416_(AbstractWidget widget) {
        f_169369_.add(widget);
    }

    public void m_86600_() {
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : f_169369_) renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    public boolean m_6913_() {
        return true;
    }

    public boolean m_7043_() {
        return true;
    }
}
