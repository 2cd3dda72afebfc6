/*
 * Replaces the death screen in a permadeath world with a countdown screen that ends by deleting
 * that world and returning to a new TitleScreen. A counter advances on each m_86600_ call, and at
 * 200 the screen runs exitWorldAndDelete once; the Exit now button runs it at once. The static
 * isRunning flag is set when the screen is built and cleared after the deletion step, and
 * DeathScreenHandler polls it before a world-selection screen opens.
 */
package io.github.valtetor.permadeath;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CustomDeathScreen extends Screen {
    private static final ResourceLocation DEATH_IMAGE = ResourceLocation.fromNamespaceAndPath("permadeath", "textures/death_image.png");
    private final int imageWidth = 200;
    private final int imageHeight = 86;
    /**
     * Counts calls of m_86600_. It drives both the automatic exit at 200 and the countdown text.
     */
    private int time = 0;
    /**
     * One-shot guard that lets the automatic exit fire only once, even though the counter stays at
     * or above 200 afterwards.
     */
    private boolean exitAndDelete = true;
    private Button exitButton;

    /**
     * Shared across threads and checked by DeathScreenHandler's polling loop, so it is an
     * AtomicBoolean rather than a plain field.
     */
    static final AtomicBoolean isRunning = new AtomicBoolean(false);

    protected CustomDeathScreen() {
        super(Component.m_237113_("You Lose."));

        time = 0;
        exitAndDelete = true;

        // Raised as soon as the screen exists, so a world-selection screen opened from then on
        // waits until the deletion has finished.
        isRunning.set(true);
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;

        f_96541_.f_91066_.f_92062_ = true;
        f_96541_.f_91066_.f_92064_ = false;

        // The 100-wide button starts at centerX - 50, so it is centred and sits 40 above the
        // bottom edge.
        this.exitButton = Button.m_253074_(Component.m_237113_("Exit now"), button -> {
                    exitWorldAndDelete();
                })
                .m_252794_(centerX - 50, f_96544_ - 40)
                .m_253046_(100, 20)
                .m_253136_();

        m_142416_(exitButton);
    }

    private void exitWorldAndDelete() {
        // Fetched first, because getDeleteCurWorldRunnable reads the path from the current server
        // and throws if the level or server field is already null. It returns null when the world
        // has no marker file.
        Runnable deleteRunnable = WorldUtils.getDeleteCurWorldRunnable();

        if (f_96541_.f_91073_ != null) {
            f_96541_.f_91073_.m_7462_();
        }

        f_96541_.m_91320_(new GenericDirtMessageScreen(Component.m_237113_("Unloading...")));

        // When there is nothing to delete, the screen only unloads and goes to the title screen,
        // and isRunning is left as it was.
        if (deleteRunnable != null) {
            // The server call and the deletion each have their own try block, so a failure in the
            // first still lets the folder deletion run.
            try {

                if (f_96541_.f_91073_ != null && f_96541_.m_91092_() != null) {
                    IntegratedServer singleplayerServer = f_96541_.m_91092_();
                    if (singleplayerServer != null) singleplayerServer.m_7041_();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                deleteRunnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Lowered only after the deletion attempt, whether it succeeded or threw, which
            // releases any thread waiting in DeathScreenHandler.
            isRunning.set(false);
        }

        f_96541_.m_91152_(new TitleScreen());
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        time++;

        if (time >= 200) {
            if (exitAndDelete) {
                // Cleared before the call, so a later m_86600_ call made during the exit cannot
                // start a second deletion.
                exitAndDelete = false;
                exitWorldAndDelete();
            }

            if (time >= 100) {
                exitButton.f_93624_ = true;
            }
        }
    }

    private Component youLostText = Component.m_237115_("permadeath.youlost");

    @Override
    public void m_88315_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, 0x60500000, 0xA0803030);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // With the 200×86 image, the top-left corner is centerX - 100, centerY - 43, so the image
        // is centred on the screen.
        if (Config.DEATH_IMAGE.get())
            graphics.m_280163_(DEATH_IMAGE, centerX - imageWidth / 2, centerY - imageHeight / 2, 0, 0, imageWidth, imageHeight,
                    imageWidth, imageHeight);

        // Whole seconds left to the automatic exit at 200 ticks: time 0 shows 10, time 100 shows 5, time 200 shows 0.
        int countdown = Math.max(0, (200 - time) / 20);

        // The countdown digits are appended straight after the translated text, and the line is
        // drawn centred at one fifth of the screen height.
        graphics.m_280137_(this.f_96547_, youLostText.getString() + countdown, centerX, this.f_96544_ / 5, -1);

        // Draws every registered renderable, including the exit button, inside this override.
        for (Renderable renderable : this.f_169369_) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public String toString() {
        return "DeathScreen";
    }
}
