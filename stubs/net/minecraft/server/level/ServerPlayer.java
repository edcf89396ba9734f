// Stand-in for Minecraft: a player on the server.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    private final String name;

    public ServerPlayer(ServerLevel level, String name) {
        super(level);
        this.name = name;
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    /**
     * Always returns true, unlike Minecraft, which returns false when the player already has that
     * mode.
     */
    public boolean setGameMode(GameType gameType) {
        gameMode.gameType = gameType;
        getAbilities().instabuild = gameType == GameType.CREATIVE;
        return true;
    }

    public RegistryAccess registryAccess() {
        return new RegistryAccess() {
        };
    }
}
