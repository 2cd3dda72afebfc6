/*
 * Detects a permadeath world by the presence of a permadeath.dat file in the folder that the
 * integrated server reports for LevelResource.f_78182_. It also deletes folders recursively.
 * getDeleteCurWorldRunnable resolves the current world's path right away but defers the deletion
 * to a Runnable, so the caller can unload the world first and delete it afterwards.
 * deleteAllWorlds applies the same recursive delete to every directory under the game's saves
 * folder.
 */
package io.github.valtetor.permadeath;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.fml.loading.FMLPaths;

public final class WorldUtils {

    private WorldUtils() {
    }


    public static boolean isInPermadeathWorld() {
        Minecraft minecraft = Minecraft.m_91087_();

        // Returns false outside a singleplayer world, where there is no client level or no
        // integrated server to ask for a path.
        if (minecraft.f_91073_ == null || minecraft.m_91092_() == null) return false;

        IntegratedServer singleplayerServer = minecraft.m_91092_();
        if (singleplayerServer == null) return false;

        Path path = singleplayerServer.m_129843_(LevelResource.f_78182_);

        return isPermadeathWorldFolder(path);
    }

    /**
     * Only the existence of the file is checked; its contents are never read.
     */
    public static boolean isPermadeathWorldFolder(Path path) {
        return Files.exists(path.resolve("permadeath.dat"));
    }

    /**
     * There are three outcomes: it throws with no level or server, returns null for a world
     * without the marker, and otherwise returns a deleter bound to the path resolved now.
     */
    public static Runnable getDeleteCurWorldRunnable() {
        Minecraft minecraft = Minecraft.m_91087_();

        if (minecraft.f_91073_ == null || minecraft.m_91092_() == null)
            throw new IllegalStateException("Should be called when singleplayer level exists");

        IntegratedServer singleplayerServer = minecraft.m_91092_();
        if (singleplayerServer == null) return null;

        Path path = singleplayerServer.m_129843_(LevelResource.f_78182_);

        if (!isPermadeathWorldFolder(path)) return null;

        return () -> {
            try {
                // A partial deletion makes deleteDirectory return false. That result becomes an
                // IOException, which is rethrown unchecked so the caller's catch sees it.
                if (!deleteDirectory(path.toAbsolutePath().toFile()))
                    throw new IOException("Could not delete " + path);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
    }

    public static void deleteAllWorlds() {
        try {
            File savesFolder = FMLPaths.GAMEDIR.get().resolve("saves").toFile();

            if (savesFolder.exists() && savesFolder.isDirectory()) {
                File[] worldFolders = savesFolder.listFiles();

                // listFiles returns null when the listing fails, and in that case nothing is
                // deleted.
                if (worldFolders != null) {
                    boolean allDeleted = true;
                    for (File worldFolder : worldFolders) {
                        // Plain files directly under saves are skipped; only world directories are
                        // removed.
                        if (worldFolder.isDirectory()) {
                            if (!deleteDirectory(worldFolder)) {
                                allDeleted = false;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes children depth-first and stops at the first child that fails, leaving the remaining
     * entries in place. A plain file falls straight through to delete(), and true means the whole
     * tree is gone.
     */
    private static boolean deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!deleteDirectory(file)) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }
}
