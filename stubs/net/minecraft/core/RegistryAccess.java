// Stand-in for Minecraft: access to the registries (type only).
package net.minecraft.core;

public interface RegistryAccess {
}
