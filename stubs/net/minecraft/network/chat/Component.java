// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String text, boolean translated) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public String getString() {
        // Looks keys up in this stub's LANGUAGE map, not the game's loaded language.
        return translated ? LANGUAGE.getOrDefault(text, text) : text;
    }
}
