// Stand-in for the game: the keyboard's Shift state, set by the host.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    public static boolean shiftDown;

    /**
     * Returns the host's field; the game reads the keyboard.
     */
    public static boolean hasShiftDown() {
        return shiftDown;
    }
}
