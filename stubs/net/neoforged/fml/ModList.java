// Stand-in for NeoForge: the installed mods, filled by the host.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;
import net.neoforged.neoforgespi.language.IModInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<IModInfo> mods = new ArrayList<>();

    public static ModList get() {
        return INSTANCE;
    }

    public List<IModInfo> getMods() {
        return mods;
    }
}
