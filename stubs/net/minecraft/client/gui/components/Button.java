// Stand-in for Minecraft's Button, its own builder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public static Button m_253074_(Component message, Consumer<Button> onPress) {
        Button button = new Button();
        button.label = message::getString;
        button.press = () -> onPress.accept(button);
        return button;
    }

    public Button m_252794_(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    /**
     * The height is dropped, unlike the game's builder.
     */
    public Button m_253046_(int width, int height) {
        this.width = width;
        return this;
    }

    public Button m_253136_() {
        return this;
    }
}
