// Stand-in for Minecraft: the game's blocks that the mod and its host use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = new Block(Properties.of().replaceable());
    public static final Block STONE = new Block(Properties.of());
    public static final Block POLISHED_BLACKSTONE = new Block(Properties.of());
    public static final Block NETHER_PORTAL = new NetherPortalBlock(Properties.of());
}
