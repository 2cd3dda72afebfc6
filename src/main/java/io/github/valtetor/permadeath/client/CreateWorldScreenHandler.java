/*
 * Adds a Permadeath on/off cycle button to the create-world screen when the
 * world_create_screen_button option is set. The static permadeathEnabled flag is the handoff to
 * CreateWorldScreenMixin, which reads it when the world folder is created and then clears it. Each
 * time the screen is initialised, the flag is reset to on_by_default, and before each render the
 * button is re-centred near the bottom edge.
 */
package io.github.valtetor.permadeath.client;

import io.github.valtetor.permadeath.Config;

import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "permadeath", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CreateWorldScreenHandler {

    private static CycleButton<Boolean> cycleButton = null;

    /**
     * Written here by the button callback, and read and reset to false by CreateWorldScreenMixin.
     */
    public static boolean permadeathEnabled;

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (!Config.WORLD_CREATE_SCREEN_BUTTON.get()) return;

        if (event.getScreen() instanceof CreateWorldScreen screen) {
            // Reset on every initialisation of the screen, so a choice made on an earlier visit
            // does not carry over.
            permadeathEnabled = Config.ON_BY_DEFAULT.get();

            // Centres the 210-wide button: on a 400-wide screen, x = 200 - 105 = 95, and y is 80
            // above the bottom.
            int x = screen.f_96543_ / 2 - 105;
            int y = screen.f_96544_ - 80;

            cycleButton = CycleButton
                    .m_168916_(permadeathEnabled)
                    .m_168936_(x, y, 210, 20, Component.m_237115_("permadeath.permadeath"), (button, value) -> permadeathEnabled = value);

            event.addListener(cycleButton);
        }
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Pre event) {
        if (!Config.WORLD_CREATE_SCREEN_BUTTON.get()) return;

        if (event.getScreen() instanceof CreateWorldScreen screen) {
            // Null until the screen has been initialised at least once with the option enabled.
            if (cycleButton == null) return;

            // Moved before each render, so the button stays centred at width/2 - buttonWidth/2 and
            // 80 from the bottom if the screen size changes.
            cycleButton.m_253211_(screen.f_96544_ - 80);
            cycleButton.m_252865_(screen.f_96543_ / 2 - cycleButton.m_5711_() / 2);

        }
    }
}
