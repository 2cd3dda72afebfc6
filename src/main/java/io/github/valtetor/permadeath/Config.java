/*
 * Defines three boolean options on one Forge config builder and publishes the built SPEC with each
 * option's handle. The create-world toggle, the create-world button and the death image read these
 * handles at run time.
 */
package io.github.valtetor.permadeath;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue ON_BY_DEFAULT;
    public static final ForgeConfigSpec.BooleanValue DEATH_IMAGE;
    public static final ForgeConfigSpec.BooleanValue WORLD_CREATE_SCREEN_BUTTON;

    static {
        // SPEC must be built after every define call, because only options defined on the builder
        // before build() are part of it.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        ON_BY_DEFAULT = builder
                .define("on_by_default", true);

        WORLD_CREATE_SCREEN_BUTTON = builder
                .define("world_create_screen_button", true);

        DEATH_IMAGE = builder
                .define("death_image", false);

        SPEC = builder.build();
    }
}
