/*
 * Registers the mod's client config spec when the mod is constructed, the only setup done here.
 */
package io.github.valtetor.permadeath;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("permadeath")
public class Permadeath {
    public Permadeath() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
    }
}
