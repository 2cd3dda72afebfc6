// Stand-in for Minecraft's GenericDirtMessageScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class GenericDirtMessageScreen extends Screen {
    public GenericDirtMessageScreen(Component message) {
        // The message is never drawn here, unlike the game's screen.
        super(message);
    }
}
