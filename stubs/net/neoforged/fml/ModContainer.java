// Stand-in for NeoForge: a loaded mod.
package net.neoforged.fml;

public abstract class ModContainer {
}
