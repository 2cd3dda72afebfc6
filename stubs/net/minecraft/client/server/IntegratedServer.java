// Stand-in for Minecraft's singleplayer server.
package net.minecraft.client.server;

import java.nio.file.Path;

import net.minecraft.world.level.storage.LevelResource;

public class IntegratedServer {
    private final Path worldFolder;
    public boolean running = true;

    public IntegratedServer(Path worldFolder) {
        this.worldFolder = worldFolder;
    }

    public Path m_129843_(LevelResource resource) {
        return worldFolder.resolve(resource.id());
    }

    public void m_7041_() {
        // Only clears the flag; no save or shutdown.
        running = false;
    }
}
