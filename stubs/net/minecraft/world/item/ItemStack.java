// Stand-in for the game: a stack of one item, by its id.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ItemStack {
    private final ResourceLocation id;

    public ItemStack(ResourceLocation id) {
        this.id = id;
    }

    /**
     * Only minecraft:air is empty here; the game also counts a zero count as empty.
     */
    public boolean isEmpty() {
        return id.toString().equals("minecraft:air");
    }

    public Holder<Item> getItemHolder() {
        return () -> new ResourceKey<>(id);
    }
}
