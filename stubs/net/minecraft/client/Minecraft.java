// Stand-in for the game (Minecraft is not served here): the client, holding its game dir.
package net.minecraft.client;

import java.io.File;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        // Each new client replaces the last; the game builds only one.
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }
}
