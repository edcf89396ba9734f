// Stand-in for Minecraft: the server of one world; it has the overworld and each dimension a mod ships a file for.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldFolder;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
    }

    public Path getWorldPath(LevelResource resource) {
        return worldFolder.resolve(resource.getId());
    }

    public ServerLevel overworld() {
        return getLevel(Level.OVERWORLD);
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        String file = "/data/" + dimension.location().getNamespace() + "/dimension/" + dimension.location().getPath() + ".json";
        // Creates levels lazily on first lookup, unlike Minecraft, which creates every level at
        // startup and only looks them up here.
        return levels.computeIfAbsent(dimension, key -> key.equals(Level.OVERWORLD) || getClass().getResource(file) != null ? new ServerLevel(this, key) : null);
    }
}
