// Stand-in for Minecraft: a stack of items with its count and damage.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    private int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        // Unlike Minecraft, an air item is not treated as empty here.
        return item == null || count <= 0;
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    public Tag save(RegistryAccess registries) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", item.toString());
        tag.putInt("count", count);
        // Damage is a plain key here, unlike Minecraft, which stores it as a data component.
        tag.putInt("damage", damage);
        return tag;
    }

    public static Optional<ItemStack> parse(RegistryAccess registries, Tag tag) {
        CompoundTag compound = (CompoundTag) tag;
        return Optional.ofNullable(Items.BY_ID.get(compound.getString("id"))).map(item -> {
            ItemStack stack = new ItemStack(item, compound.getInt("count"));
            stack.setDamageValue(compound.getInt("damage"));
            return stack;
        });
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
