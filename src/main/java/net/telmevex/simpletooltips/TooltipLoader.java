package net.telmevex.simpletooltips;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.IModInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A class that loads tooltip entries and stores them for each mod.
 */
public class TooltipLoader {

    private static final Logger LOGGER = LogManager.getLogger();
    private static final Gson GSON = new Gson();

    // key:modid, value: inner map ::: key:"modid:itemid", value:TooltipData
    private static final Map<String, Map<String, TooltipData>> MOD_TOOLTIPS = new HashMap<>();

    public static void load() {

        // Clearing first means a repeat call rebuilds the rules instead of adding every text a
        // second time.
        MOD_TOOLTIPS.clear();

        // "simple_tooltips" directory path : ".minecraft/simple_tooltips/"
        Path rootPath = Minecraft.getInstance().gameDirectory.toPath().resolve("simple_tooltips");
        // A missing folder is created (or the failure logged) and the method returns with the map
        // empty; rules are read only on a later call.
        if (!Files.exists(rootPath)) {
            try {
                Files.createDirectories(rootPath);
                LOGGER.info("Created simple_tooltips folder at {}", rootPath);
            } catch (IOException e) {
                LOGGER.error("Failed to create simple_tooltips folder", e);
            }
            return;
        }

        // collect mod list for who is installed
        Set<String> loadedMods = ModList.get().getMods()
                .stream()
                .map(IModInfo::getModId)
                .collect(Collectors.toSet());

        // read folder(modid)
        try (DirectoryStream<Path> modDirs = Files.newDirectoryStream(rootPath, Files::isDirectory)) {
            for (Path modDir : modDirs) {
                String modid = modDir.getFileName().toString();
                // Mod folder names are compared case-sensitively, so "Minecraft" is skipped,
                // unlike mode folders, which are lowercased below.
                if (!loadedMods.contains(modid)) {
                    // if ModID is not installed, it is skip.
                    LOGGER.debug("Skipping unloaded mod folder: {}", modid);
                    continue;
                }
                // One inner map serves all mode folders of this mod, so an item's replace, append
                // and extra texts land in the same TooltipData.
                Map<String, TooltipData> innerMap = MOD_TOOLTIPS.computeIfAbsent(modid, k -> new HashMap<>());

                // read folder (replace, append, extra)
                try (DirectoryStream<Path> modeDirs = Files.newDirectoryStream(modDir, Files::isDirectory)) {
                    for (Path modeDir : modeDirs) {
                        // Lowercasing with Locale.ROOT lets "Replace" or "APPEND" match.
                        String mode = modeDir.getFileName().toString().toLowerCase(Locale.ROOT);
                        if (!mode.equals("replace") && !mode.equals("append") && !mode.equals("extra")) {
                            // known folder only
                            continue;
                        }
                        // Read all json files in specific directories
                        try (DirectoryStream<Path> jsonFiles = Files.newDirectoryStream(modeDir, "*.json")) {
                            for (Path jsonFile : jsonFiles) {
                                processJsonFile(jsonFile, modid, mode, innerMap);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // An IOException anywhere in the walk ends the whole scan; entries already read stay
            // in the map.
            LOGGER.error("Error reading simple_tooltips folder", e);
        }

        // The count includes mods whose files yielded no entries, because the inner map is created
        // before any file is read.
        LOGGER.info("Loaded tooltip rules for {} mods", MOD_TOOLTIPS.size());
    }

    /**
     * A read or parse failure, caught below, logs the path and drops the rest of that file.
     */
    private static void processJsonFile(Path path, String modid, String mode, Map<String, TooltipData> innerMap) {
        try {
            String content = Files.readString(path);
            Type mapType = new TypeToken<Map<String, String>>() {}.getType();
            Map<String, String> entries = GSON.fromJson(content, mapType);
            for (var entry : entries.entrySet()) {
                // 'itemKey' in json details "itemKey": "text"
                String itemKey = entry.getKey();
                // "text" in json details "itemKey": "text"
                String text = entry.getValue();

                // Restore the complete Item ID. (modid + item path).
                ResourceLocation fullId = ResourceLocation.tryBuild(modid, itemKey);
                // The namespace comes from the folder and the key is only the path: folder
                // "minecraft" with key "diamond" gives "minecraft:diamond"; a key with uppercase
                // letters or ':' is rejected here.
                if (fullId == null) {
                    LOGGER.warn("Invalid item identifier: {}:{}", modid, itemKey);
                    continue;
                }
                String fullKey = fullId.toString(); // "modid:itemid"

                // The same item listed again, in this file or another, adds one more text rather
                // than overwriting.
                TooltipData data = innerMap.computeIfAbsent(fullKey, k -> new TooltipData());
                // Mode is already limited to the three names by load, so no other case arises.
                switch (mode) {
                    case "replace":
                        data.replace.add(text);
                        break;
                    case "append":
                        data.append.add(text);
                        break;
                    case "extra":
                        data.extra.add(text);
                        break;
                }
            }
        } catch (Exception e) {
            LOGGER.error("Failed to parse tooltip json: {}", path, e);
        }
    }

    /**
     * Get tooltip data by Item ID
     * @param itemId Item ID
     * @return TooltipData / if not found, returns null
     */
    public static TooltipData getTooltipData(ResourceLocation itemId) {
        // A null result means either no folder for that mod or no entry for that item; the handler
        // then leaves the tooltip unchanged.
        Map<String, TooltipData> inner = MOD_TOOLTIPS.get(itemId.getNamespace());
        if (inner == null) {
            return null;
        }
        // Built the same way as fullKey in processJsonFile, so the strings match.
        String fullKey = itemId.toString(); // "modid:itemid"
        return inner.get(fullKey);
    }
}
