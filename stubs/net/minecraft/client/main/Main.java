// Stand-in for the game's launcher: does Forge's part for this mod, then plays commands from standard input.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.github.valtetor.permadeath.DeathScreenHandler;
import io.github.valtetor.permadeath.Permadeath;
import io.github.valtetor.permadeath.client.CreateWorldScreenHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public class Main {
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = load(Path.of("").toAbsolutePath());
        System.out.println(show(minecraft));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); System.out.println(show(minecraft))) {
            play(minecraft, in.nextLine().trim());
        }
    }

    public static Minecraft load(Path gameFolder) throws Exception {
        FMLPaths.GAMEDIR.path = gameFolder;
        Minecraft minecraft = new Minecraft();
        ModLoadingContext.get().modId = "permadeath";
        new Permadeath();
        // Forge registers subscriber classes from their annotations; here the two handler classes
        // are added by hand.
        MinecraftForge.EVENT_BUS.register(DeathScreenHandler.class);
        MinecraftForge.EVENT_BUS.register(CreateWorldScreenHandler.class);
        // Fills the stub's translation table from the mod's language file; the game loads
        // languages through its resources.
        Component.LANGUAGE.putAll(new Gson().fromJson(read("assets/permadeath/lang/en_us.json"), Map.class));
        JsonObject mixins = new Gson().fromJson(read("permadeath.mixins.json"), JsonObject.class);
        // Loads each class named in the mixin config's client list for the create-world stub to
        // call, where Mixin would transform classes instead.
        for (JsonElement mixin : mixins.getAsJsonArray("client")) {
            CreateWorldScreen.MIXINS.add(Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString()));
        }
        minecraft.m_91152_(new TitleScreen());
        return minecraft;
    }

    private static InputStreamReader read(String resource) {
        return new InputStreamReader(Main.class.getResourceAsStream("/" + resource));
    }

    public static void play(Minecraft minecraft, String command) {
        String argument = command.replaceFirst("^\\S+\\s*", "");
        switch (command.split(" ")[0]) {
            case "create" -> minecraft.m_91152_(new CreateWorldScreen(argument));
            case "die" -> minecraft.m_91152_(new DeathScreen());
            case "tick" -> {
                for (int i = Integer.parseInt(argument); i > 0; i--) minecraft.tick();
            }
            case "worlds" -> {
                if (minecraft.screen instanceof TitleScreen) minecraft.m_91152_(new SelectWorldScreen());
            }
            case "press" -> {
                if (minecraft.screen != null) minecraft.screen.f_169369_.stream()
                        .filter(widget -> widget instanceof AbstractWidget button && button.f_93624_ && button.label.get().startsWith(argument))
                        .findFirst().ifPresent(button -> ((AbstractWidget) button).press.run());
            }
        }
    }

    public static String show(Minecraft minecraft) {
        String name = minecraft.screen == null ? "none" : minecraft.screen.getClass().getSimpleName();
        return "screen: " + name + minecraft.render().stream().map(line -> "\n  " + line).collect(Collectors.joining());
    }
}
