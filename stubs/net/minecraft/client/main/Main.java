// Stand-in for the game's part: starts the mod as NeoForge and the client do, then builds tooltips.
// Usage: <game dir> [--shift] [--mods id,id] <item id>...
package net.minecraft.client.main;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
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
import net.telmevex.simpletooltips.SimpleTooltips;

public class Main {
    /**
     * Unlike the game's entry point, which launches the client, this main only registers mods,
     * starts the mod and prints each item's tooltip. The tooltip starts from the item's path as
     * its single line.
     */
    public static void main(String[] args) {
        System.setProperty("log4j2.level", "INFO");
        new Minecraft(new File(args[0]));
        List<String> mods = new ArrayList<>(List.of("minecraft", "neoforge", SimpleTooltips.MODID));
        List<String> items = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("--shift")) {
                Screen.shiftDown = true;
            } else if (args[i].equals("--mods")) {
                mods.addAll(List.of(args[++i].split(",")));
            } else {
                items.add(args[i]);
            }
        }
        mods.forEach(id -> ModList.get().getMods().add(() -> id));

        IEventBus modBus = BusBuilder.builder().build();
        new SimpleTooltips(new ModContainer() {}, modBus);
        modBus.post(new FMLClientSetupEvent());

        for (String item : items) {
            String[] id = item.split(":", 2);
            List<Component> tooltip = new ArrayList<>(List.of(Component.literal(id[1])));
            NeoForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(ResourceLocation.tryBuild(id[0], id[1])), tooltip));
            tooltip.forEach(line -> System.out.println(line.getString()));
            System.out.println();
        }
    }
}
