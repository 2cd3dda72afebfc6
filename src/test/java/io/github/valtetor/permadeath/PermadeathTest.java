/*
 * Runs the mod end to end on the stub launcher: each test writes a client config into a fresh
 * temporary game folder, loads the game, replays text commands such as create, press, die and
 * tick, and checks the rendered screen text and the folders under saves. start must come first, as
 * it builds the Minecraft that play and the checks use.
 */
package io.github.valtetor.permadeath;

import static org.junit.jupiter.api.Assertions.*;

import io.github.valtetor.permadeath.client.CreateWorldScreenHandler;

import java.nio.file.*;
import java.util.List;
import java.util.concurrent.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PermadeathTest {
    @TempDir
    Path game;
    Minecraft minecraft;

    /**
     * The config is written before Main.load, which constructs the mod and reads the file;
     * settings the text does not name keep their defaults.
     */
    String start(String config, String... commands) throws Exception {
        Files.createDirectories(game.resolve("config"));
        Files.writeString(game.resolve("config/permadeath-client.toml"), config);
        minecraft = Main.load(game);
        return play(commands);
    }

    /**
     * With no commands it only re-renders, giving the screen's class name and then one line per
     * draw.
     */
    String play(String... commands) {
        for (String command : commands) Main.play(minecraft, command);
        return Main.show(minecraft);
    }

    boolean exists(String path) {
        return Files.exists(game.resolve(path));
    }

    @Test
    void startReadsTheClientConfig() throws Exception {
        start("on_by_default = false");
        assertFalse(Config.ON_BY_DEFAULT.get());
    }

    @Test
    void toggleStartsAtTheSettingFlipsAndStaysCentred() throws Exception {
        assertTrue(start("", "create W").contains("[Permadeath: ON] at 135,190"));
        play("press Permadeath");
        // Resizing without reopening checks that the toggle is placed on render; the expected
        // positions fit x = width/2 - 105 and y = height - 80, so 480 by 270 gives 135,190 and 400
        // by 300 gives 95,220.
        minecraft.screen.f_96543_ = 400;
        minecraft.screen.f_96544_ = 300;
        assertTrue(play().contains("[Permadeath: OFF] at 95,220"));
        assertTrue(start("on_by_default = false", "create W").contains("[Permadeath: OFF]"));
        assertFalse(start("world_create_screen_button = false", "create W").contains("Permadeath"));
    }

    @Test
    void onlyWorldsCreatedWithTheToggleOnAreMarked() throws Exception {
        // An existing saves/Taken makes the stub's mkdirs fail, so creation returns empty and must
        // add no marker.
        Files.createDirectories(game.resolve("saves/Taken"));
        start("", "create Taken", "press Create");
        // The flag must be back to false after each Create press, whether or not a folder was
        // made.
        assertFalse(CreateWorldScreenHandler.permadeathEnabled);
        play("create Off", "press Permadeath", "press Create", "create On", "press Create");
        assertFalse(CreateWorldScreenHandler.permadeathEnabled);
        assertTrue(exists("saves/On/permadeath.dat") && exists("saves/Off"));
        assertFalse(exists("saves/Off/permadeath.dat") || exists("saves/Taken/permadeath.dat"));
    }

    @Test
    void deathInAMarkedWorldShowsTheModsScreen() throws Exception {
        String shown = start("", "create W", "press Create", "die");
        assertTrue(shown.startsWith("screen: CustomDeathScreen") && !shown.contains("image"));
        assertTrue(start("on_by_default = false", "create V", "press Create", "die").startsWith("screen: DeathScreen"));
        // A loaded but unmarked world gives no delete task, while with no world loaded the same
        // call throws, as the last test checks.
        assertNull(WorldUtils.getDeleteCurWorldRunnable());
    }

    @Test
    void deathScreenCountsDownAndHidesTheGui() throws Exception {
        String shown = start("death_image = true", "create W", "press Create", "die");
        assertTrue(shown.contains("gradient 0,0 to 480,270\n  image assets/permadeath/textures/death_image.png found at 140,92"));
        assertTrue(shown.contains("\"You lost! This world will be deleted in 10\" at 240,54\n  button [Exit now] at 190,230"));
        // After 199 of the 200 ticks the count reads 0; the next tick leaves the screen.
        assertTrue(play("tick 199").contains("in 0\""));
        // The death screen must set f_92062_ and answer false where the stub Screen answers true.
        assertTrue(minecraft.f_91066_.f_92062_ && !minecraft.screen.m_6913_() && !minecraft.screen.m_7043_());
    }

    @Test
    void exitNowStopsTheWorldAndDeletesIt() throws Exception {
        start("", "create W", "press Create", "die");
        assertTrue(play("press Exit now").startsWith("screen: TitleScreen"));
        assertTrue(minecraft.f_91073_.disconnected);
        assertFalse(minecraft.m_91091_() || exists("saves/W"));
    }

    @Test
    void deathScreenExitsByItselfAt200Ticks() throws Exception {
        start("", "create W", "press Create", "die", "tick 199");
        assertTrue(exists("saves/W"));
        assertTrue(play("tick 1").startsWith("screen: TitleScreen"));
        assertFalse(exists("saves/W"));
    }

    @Test
    void worldListWaitsForTheDeletion() throws Exception {
        start("", "create W", "press Create", "die");
        // Exit now is pressed on another thread 300 ms later while this thread opens the world
        // list; the folder being gone right after shows that opening the list waited for the
        // deletion.
        CompletableFuture.runAsync(() -> play("press Exit now"), CompletableFuture.delayedExecutor(300, TimeUnit.MILLISECONDS));
        minecraft.m_91152_(new SelectWorldScreen());
        assertFalse(exists("saves/W"));
    }

    @Test
    void deleteAllWorldsKeepsPlainFiles() throws Exception {
        start("");
        assertThrows(IllegalStateException.class, WorldUtils::getDeleteCurWorldRunnable);
        Files.createDirectories(game.resolve("saves/A/region"));
        Files.writeString(game.resolve("saves/notes.txt"), "x");
        WorldUtils.deleteAllWorlds();
        // The world folder and its subfolder go, while the plain file in saves stays.
        assertEquals(List.of(game.resolve("saves/notes.txt")), Files.list(game.resolve("saves")).toList());
    }
}
