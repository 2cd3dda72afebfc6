// Stand-in for Minecraft's LevelStorageSource.
package net.minecraft.world.level.storage;

import java.nio.file.Path;

public class LevelStorageSource {
    /**
     * No folder lock is taken, unlike the game.
     */
    public record LevelStorageAccess(Path folder) {
        public Path m_78283_(LevelResource resource) {
            return folder.resolve(resource.id());
        }
    }
}
