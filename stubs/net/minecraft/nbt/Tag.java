// Stand-in for Minecraft: an NBT value.
package net.minecraft.nbt;

import java.io.Serializable;

/**
 * Serializable here, unlike Minecraft's Tag.
 */
public interface Tag extends Serializable {
    int TAG_COMPOUND = 10;
}
