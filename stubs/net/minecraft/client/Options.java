// Stand-in for Minecraft's options.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
    public boolean f_92064_;
}
