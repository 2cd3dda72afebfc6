// Stand-in for Minecraft's on/off CycleButton, its own builder.
package net.minecraft.client.gui.components;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private boolean value;

    public static CycleButton<Boolean> m_168916_(boolean initialValue) {
        CycleButton<Boolean> button = new CycleButton<>();
        button.value = initialValue;
        return button;
    }

    /**
     * The height is dropped; the game's widget keeps it.
     */
    public CycleButton<T> m_168936_(int x, int y, int width, int height, Component caption, BiConsumer<CycleButton<T>, Boolean> onValueChange) {
        this.x = x;
        this.y = y;
        this.width = width;
        label = () -> caption.getString() + ": " + (value ? "ON" : "OFF");
        press = () -> onValueChange.accept(this, value = !value);
        return this;
    }
}
