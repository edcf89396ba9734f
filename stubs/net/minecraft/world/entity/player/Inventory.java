// Stand-in for Minecraft: a player's inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Built with no player, unlike Minecraft's Inventory, whose constructor takes one.
 */
public class Inventory {
    public final List<ItemStack> items = slots(36);
    public final List<ItemStack> armor = slots(4);
    public final List<ItemStack> offhand = slots(1);
    public int selected;

    private static List<ItemStack> slots(int size) {
        return Arrays.asList(Collections.nCopies(size, ItemStack.EMPTY).toArray(new ItemStack[0]));
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    public void clearContent() {
        for (List<ItemStack> list : List.of(items, armor, offhand)) {
            Collections.fill(list, ItemStack.EMPTY);
        }
    }
}
