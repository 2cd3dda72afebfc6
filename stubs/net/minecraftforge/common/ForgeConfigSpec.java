// Stand-in for Forge's ForgeConfigSpec: "key = value" lines, defaults for the rest.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class ForgeConfigSpec {
    private Properties values;

    public void load(Path file) {
        values = new Properties();
        try {
            if (Files.exists(file)) values.load(new StringReader(Files.readString(file)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public BooleanValue define(String key, boolean defaultValue) {
            return new BooleanValue(spec, key, defaultValue);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public record BooleanValue(ForgeConfigSpec spec, String key, boolean defaultValue) {
        public Boolean get() {
            if (spec.values == null) throw new IllegalStateException("Config not loaded");
            // Any text other than true reads as false; Forge would reset an invalid value to the
            // default.
            return Boolean.parseBoolean(spec.values.getProperty(key, String.valueOf(defaultValue)));
        }
    }
}
