// Stand-in for Minecraft: the size limit when reading NBT; the stand-in sets none.
package net.minecraft.nbt;

public class NbtAccounter {
    public static NbtAccounter unlimitedHeap() {
        return new NbtAccounter();
    }
}
