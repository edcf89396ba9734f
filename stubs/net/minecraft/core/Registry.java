// Stand-in for Minecraft: a registry (type only).
package net.minecraft.core;

public interface Registry<T> {
}
