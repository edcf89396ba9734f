// Stand-in for Minecraft: an item, known by its id.
package net.minecraft.world.item;

public class Item {
    private final String id;

    Item(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
