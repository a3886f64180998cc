package net.telmevex.simpletooltips;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Tooltips modification handle
 */
public class TooltipHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {

        // Get ItemStack
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) {
            return;
        }

        // Get itemId in the format "modid:path"
        ResourceLocation itemId = stack.getItemHolder().getKey().location();

        // Null when neither the item's namespace nor the item itself has any rules.
        TooltipData data = TooltipLoader.getTooltipData(itemId);
        if (data == null) {
            return;
        }

        // Get tooltips list
        List<Component> tooltips = event.getToolTip();

        // replace mode
        if (!data.replace.isEmpty()) {
            // save the first line (itemname)
            Component itemName = tooltips.isEmpty() ? null : tooltips.get(0);
            // Replace drops every existing line except the first, including lines other mods added
            // earlier, and runs before append so appended lines follow the replacement.
            tooltips.clear();
            if (itemName != null) {
                tooltips.add(itemName);
            }
            // Add a new description.
            for (String line : data.replace) {
                addMultiline(tooltips, line);
            }
        }

        // append mode
        for (String line : data.append) {
            addMultiline(tooltips, line);
        }

        // extra mode
        if (!data.extra.isEmpty()) {
            // Checked each time the tooltip is built, so pressing Shift switches the lines while
            // hovering.
            if (Screen.hasShiftDown()) {
                // If the shift key is pressed, display the additional information.
                for (String line : data.extra) {
                    addMultiline(tooltips, line);
                }
            } else {
                // When the shift key is not held down, show the hint message.
                tooltips.add(Component.translatable("tooltip.simple_tooltips.extra_hint"));
            }
        }
    }

    private static void addMultiline(List<Component> tooltips, String text) {
        // An empty string adds nothing, but "\n" alone adds two blank lines.
        if (text.isEmpty()) {
            return;
        }
        // "\n"by split
        String[] lines = text.split("\n", -1);
        for (String line : lines) {
            tooltips.add(Component.literal(line));
        }
    }
}
