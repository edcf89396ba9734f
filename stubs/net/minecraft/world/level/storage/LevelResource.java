// Stand-in for Minecraft: a sub-folder of the world folder.
package net.minecraft.world.level.storage;

public class LevelResource {
    public static final LevelResource PLAYER_DATA_DIR = new LevelResource("playerdata");
    private final String id;

    private LevelResource(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
