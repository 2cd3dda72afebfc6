// Stand-in for Minecraft's client level.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    public boolean disconnected;

    public void m_7462_() {
        disconnected = true;
    }
}
