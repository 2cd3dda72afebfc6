// Stand-in for Minecraft's create-world screen, running the mixin.
package net.minecraft.client.gui.screens.worldselection;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.storage.LevelStorageSource.LevelStorageAccess;
import net.minecraftforge.fml.loading.FMLPaths;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class CreateWorldScreen extends Screen {
    public static final Set<Class<?>> MIXINS = new LinkedHashSet<>();
    private final String name;

    public CreateWorldScreen(String name) {
        super(Component.m_237113_("Create New World"));
        this.name = name;
    }

    @Override
    protected void m_7856_() {
        m_142416_(Button.m_253074_(Component.m_237113_("Create New World"), button -> createNewWorldDirectory().ifPresent(access -> {
            f_96541_.server = new IntegratedServer(access.folder());
            f_96541_.f_91073_ = new ClientLevel();
            f_96541_.m_91152_(null);
        })).m_252794_(f_96543_ / 2 - 155, f_96544_ - 28));
    }

    private Optional<LevelStorageAccess> createNewWorldDirectory() {
        Path folder = FMLPaths.GAMEDIR.get().resolve("saves/" + name);
        // A folder that already exists gives empty here; the game instead derives a free folder
        // name.
        Optional<LevelStorageAccess> result = Optional.of(new LevelStorageAccess(folder)).filter(access -> folder.toFile().mkdirs());
        try {
            // Calls each listed mixin's RETURN injector by reflection on a new instance, where
            // Mixin would weave it into this method.
            for (Class<?> mixin : MIXINS) {
                for (Method method : mixin.getDeclaredMethods()) {
                    Inject inject = method.getAnnotation(Inject.class);
                    if (inject != null && inject.method()[0].equals("createNewWorldDirectory") && inject.at()[0].value().equals("RETURN")) {
                        method.setAccessible(true);
                        method.invoke(mixin.getConstructor().newInstance(), new CallbackInfoReturnable<>("createNewWorldDirectory", false, result));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }
}
