// Stand-in for Minecraft: the game's items that the mod and its host use, by id.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class Items {
    static final Map<String, Item> BY_ID = new HashMap<>();
    public static final Item FLINT_AND_STEEL = register("flint_and_steel");
    public static final Item DIAMOND = register("diamond");
    public static final Item STONE = register("stone");
    public static final Item IRON_HELMET = register("iron_helmet");
    public static final Item SHIELD = register("shield");

    private static Item register(String name) {
        Item item = new Item("minecraft:" + name);
        BY_ID.put(item.toString(), item);
        return item;
    }
}
