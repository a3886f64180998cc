/*
 * Hooks client setup so tooltip rules are loaded, then the static tooltip handler is subscribed to
 * the game event bus.
 */
package net.telmevex.simpletooltips;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(SimpleTooltips.MODID)
public class SimpleTooltips {
    public static final String MODID = "telmevex_s_simple_tooltips";

    public SimpleTooltips(ModContainer modContainer, IEventBus modEventBus) {
        modEventBus.addListener(this::clientSetup);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // Loading first fills the rule map before any tooltip event can read it.
        TooltipLoader.load();
        NeoForge.EVENT_BUS.register(TooltipHandler.class);
    }
}
