/*
 * Watches screen openings on the client and acts only when the local server is running a world
 * that carries the permadeath marker. An opening vanilla DeathScreen is swapped for
 * CustomDeathScreen. An opening SelectWorldScreen holds the opening thread until
 * CustomDeathScreen.isRunning goes false, so the world list is shown only after the deletion has
 * finished.
 */
package io.github.valtetor.permadeath;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class DeathScreenHandler {

    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Opening event) {

        if (!Minecraft.m_91087_().m_91091_()) return;
        // Worlds without the permadeath.dat marker keep the normal death flow.
        if (!WorldUtils.isInPermadeathWorld()) return;

        if (event.getNewScreen() instanceof DeathScreen) {
            event.setNewScreen(new CustomDeathScreen());
        } else if (event.getNewScreen() instanceof SelectWorldScreen) {
            try {
                // Polls every 1.5 s; while the flag stays true, the thread opening the screen does
                // not continue.
                while (CustomDeathScreen.isRunning.get()) {
                    Thread.sleep(1500);
                }
            } catch (InterruptedException e) {
                // An interrupt during the wait is rethrown unchecked, because the handler cannot
                // declare InterruptedException.
                throw new RuntimeException(e);
            }
        }
    }
}
