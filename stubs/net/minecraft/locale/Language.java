// Stand-in for the game: en_us.json of the loaded mods, read from the class path.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.IModInfo;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    /**
     * The game loads its selected language from resources; this stub reads each listed mod's
     * en_us.json once, on first call.
     */
    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (IModInfo mod : ModList.get().getMods()) {
                InputStream in = Language.class.getResourceAsStream("/assets/" + mod.getModId() + "/lang/en_us.json");
                if (in != null) {
                    instance.entries.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                }
            }
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
