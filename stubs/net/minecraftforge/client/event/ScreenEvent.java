// Stand-in for Forge's screen events.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent {
    private Screen screen;

    ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    /**
     * Cannot be cancelled, unlike Forge's.
     */
    public static class Opening extends ScreenEvent {
        public Opening(Screen newScreen) {
            super(newScreen);
        }

        public Screen getNewScreen() {
            return getScreen();
        }

        public void setNewScreen(Screen newScreen) {
            super.screen = newScreen;
        }
    }

    public static class Init {
        public static class Post extends ScreenEvent {
            public Post(Screen screen) {
                super(screen);
            }

            /**
             * Only adds a renderable; Forge also adds it as an input child.
             */
            public void addListener(AbstractWidget widget) {
                getScreen().f_169369_.add(widget);
            }
        }
    }

    public static class Render {
        public static class Pre extends ScreenEvent {
            public Pre(Screen screen) {
                super(screen);
            }
        }
    }
}
