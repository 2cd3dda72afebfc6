/*
 * Hooks the return of CreateWorldScreen's createNewWorldDirectory. When the player's toggle is on,
 * it writes a permadeath.dat marker into the new world's folder, which WorldUtils later uses to
 * recognise the world as permadeath. The shared flag is cleared after every attempt that finds it
 * set, so a later world is created without the marker unless the toggle is set again.
 */
package io.github.valtetor.permadeath.mixin;

import io.github.valtetor.permadeath.client.CreateWorldScreenHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CreateWorldScreen.class)
public class CreateWorldScreenMixin {

    @Inject(method = "createNewWorldDirectory", at = @At("RETURN"))
    private void permadeath$writeMarker(CallbackInfoReturnable<Optional<LevelStorageSource.LevelStorageAccess>> ci) {
        // With the toggle off, nothing is written, which gives an ordinary world.
        if (!CreateWorldScreenHandler.permadeathEnabled) return;

        Optional<LevelStorageSource.LevelStorageAccess> optional = ci.getReturnValue();

        // No storage access was returned, so there is no folder to mark; the flag is still reset.
        if (optional.isEmpty()) {
            CreateWorldScreenHandler.permadeathEnabled = false;
            return;
        }

        try {
            LevelStorageSource.LevelStorageAccess access = optional.get();
            Path worldRoot = access.m_78283_(LevelResource.f_78182_);

            Path marker = worldRoot.resolve("permadeath.dat");

            // The content is arbitrary, because isPermadeathWorldFolder only checks that the file
            // exists.
            Files.writeString(marker, "a");
        } catch (IOException e) {
            // If the write fails, the world is left without the marker and behaves as an ordinary
            // world.
            e.printStackTrace();
        }

        CreateWorldScreenHandler.permadeathEnabled = false;
    }
}
