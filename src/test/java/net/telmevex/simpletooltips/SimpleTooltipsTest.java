/*
 * Runs the mod end to end against the stub game. Each test writes JSON rule files under a
 * temporary game directory's simple_tooltips folder, then points the Minecraft instance at that
 * directory. It then builds the mod on a fresh mod bus and posts client setup. Tooltips are
 * checked by posting an ItemTooltipEvent with a mutable two-line list on the static
 * NeoForge.EVENT_BUS and comparing the resulting strings. ModList and Screen.shiftDown are static,
 * so they are shared across all tests.
 */
package net.telmevex.simpletooltips;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SimpleTooltipsTest {
    static {
        // Registered once for the whole class, so "minecraft" and the mod itself count as
        // installed, while "othermod" never does.
        ModList.get().getMods().add(() -> "minecraft");
        ModList.get().getMods().add(() -> SimpleTooltips.MODID);
    }

    /**
     * JUnit gives each test a fresh directory, so rule files written by one test never reach
     * another.
     */
    @TempDir
    Path gameDir;

    // writes rule files (path, content) under simple_tooltips/, then starts the mod as the game does
    private void start(String... files) throws IOException {
        // Arguments come in path/content pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException. For example, ("minecraft/append/a.json", "{...}") writes
        // gameDir/simple_tooltips/minecraft/append/a.json.
        for (int i = 0; i < files.length; i += 2) {
            Path file = gameDir.resolve("simple_tooltips").resolve(files[i]);
            Files.createDirectories(file.getParent());
            Files.writeString(file, files[i + 1]);
        }
        // The stub constructor replaces the static instance, so Minecraft.getInstance() now
        // returns this test's directory.
        new Minecraft(gameDir.toFile());
        IEventBus modBus = BusBuilder.builder().build();
        new SimpleTooltips(new ModContainer() {}, modBus);
        // Setup is posted only after construction, so handlers the constructor puts on modBus
        // receive it.
        modBus.post(new FMLClientSetupEvent());
    }

    private static List<String> tooltip(String namespace, String path) {
        // Two lines stand in for the name and lore, so the tests can see which lines replace keeps
        // and where append adds. The ArrayList lets handlers edit the list in place.
        List<Component> lines = new ArrayList<>(List.of(Component.literal("Name"), Component.literal("Lore")));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(ResourceLocation.tryBuild(namespace, path)), lines));
        return lines.stream().map(Component::getString).collect(Collectors.toList());
    }

    @Test
    void loadsInstalledModsRulesAndSkipsTheRest() throws IOException {
        start("minecraft/append/a.json", "{\"stone\": \"A\", \"Bad Key\": \"B\"}",
                "minecraft/append/broken.json", "{\"stone\":",
                "minecraft/other/a.json", "{\"stone\": \"C\"}",
                "othermod/append/a.json", "{\"stone\": \"D\"}");
        // Of the four files only "A" shows; the stone entries in broken.json, other/ and othermod/
        // add nothing.
        assertEquals(List.of("Name", "Lore", "A"), tooltip("minecraft", "stone"));
        assertEquals(List.of("Name", "Lore"), tooltip("othermod", "stone"));
    }

    @Test
    void missingFolderIsCreatedAndNothingLoads() throws IOException {
        start();
        assertTrue(Files.isDirectory(gameDir.resolve("simple_tooltips")));
        assertEquals(List.of("Name", "Lore"), tooltip("minecraft", "stone"));
    }

    @Test
    void replaceKeepsTheNameLine() throws IOException {
        // The Java escape yields a JSON \n, so the value splits into two lines that take the place
        // of everything after the name.
        start("minecraft/replace/a.json", "{\"stone\": \"One\\nTwo\"}");
        assertEquals(List.of("Name", "One", "Two"), tooltip("minecraft", "stone"));
    }

    @Test
    void appendAddsAfterTheLines() throws IOException {
        start("minecraft/append/a.json", "{\"stone\": \"More\"}");
        assertEquals(List.of("Name", "Lore", "More"), tooltip("minecraft", "stone"));
    }

    @Test
    void extraShowsWithShiftAndHintWithout() throws IOException {
        start("minecraft/extra/a.json", "{\"stone\": \"Secret\"}");
        // The flag is static, so it is set back to false to leave later tests without Shift.
        Screen.shiftDown = true;
        assertEquals(List.of("Name", "Lore", "Secret"), tooltip("minecraft", "stone"));
        Screen.shiftDown = false;
        assertEquals(List.of("Name", "Lore", "Hold Shift for more"), tooltip("minecraft", "stone"));
    }

    @Test
    void itemWithoutRulesAndEmptyStackStayAsTheyWere() throws IOException {
        start("minecraft/append/a.json", "{\"dirt\": \"X\", \"air\": \"X\"}");
        assertEquals(List.of("Name", "Lore"), tooltip("minecraft", "stone"));
        // The air stack is empty under the stub's isEmpty, so its listed rule is not applied.
        assertEquals(List.of("Name", "Lore"), tooltip("minecraft", "air"));
    }
}
