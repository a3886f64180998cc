// Stand-in for NeoForge: an installed mod's info.
package net.neoforged.neoforgespi.language;

public interface IModInfo {
    String getModId();
}
