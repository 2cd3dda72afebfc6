// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.server.IntegratedServer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    public final Options f_91066_ = new Options();
    public ClientLevel f_91073_;
    public IntegratedServer server;
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public boolean m_91091_() {
        return server != null && server.running;
    }

    public IntegratedServer m_91092_() {
        return server;
    }

    public void m_91152_(Screen newScreen) {
        ScreenEvent.Opening opening = new ScreenEvent.Opening(newScreen);
        MinecraftForge.EVENT_BUS.post(opening);
        // A null screen stays null here, whereas the game swaps in the title screen when no level
        // is loaded.
        screen = opening.getNewScreen();
        if (screen != null) {
            screen.init(this);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        }
    }

    public void m_91320_(Screen newScreen) {
        m_91152_(newScreen);
    }

    public void tick() {
        if (screen != null) screen.m_86600_();
    }

    public List<String> render() {
        GuiGraphics graphics = new GuiGraphics();
        if (screen != null) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Pre(screen));
            screen.m_88315_(graphics, 0, 0, 0);
        }
        return graphics.lines;
    }
}
