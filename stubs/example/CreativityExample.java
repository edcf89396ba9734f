// Stand-in host: loads the mod as the game does and plays one session through the mod's own code.
package example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.mcreator.creativity.CreativityMod;
import net.mcreator.creativity.block.CreativeLandPortalBlock;
import net.mcreator.creativity.init.CreativityModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class CreativityExample {
    public static MinecraftServer start(Path worldFolder) {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        IEventBus modBus = BusBuilder.builder().build();
        new CreativityMod(modBus);
        // Posts one bare RegisterEvent here; NeoForge posts one per registry, each carrying that
        // registry's key.
        modBus.post(new RegisterEvent());
        // Here a server is made from the world folder alone, unlike the game's abstract
        // MinecraftServer.
        return new MinecraftServer(worldFolder);
    }

    // Builds a 4 wide, 5 high polished blackstone frame from its bottom left corner; returns the bottom block under the opening's left column.
    public static BlockPos buildFrame(Level level, BlockPos corner, Direction.Axis axis) {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 5; j++) {
                if (i == 0 || i == 3 || j == 0 || j == 4) {
                    level.setBlockAndUpdate(corner.relative(axis, i).above(j), Blocks.POLISHED_BLACKSTONE.defaultBlockState());
                }
            }
        }
        return corner.relative(axis, 1);
    }

    // Counts the Creative Land portal blocks in the opening above that bottom block with that axis.
    public static int portalBlocks(Level level, BlockPos bottom, Direction.Axis axis) {
        int count = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 1; j < 4; j++) {
                BlockState state = level.getBlockState(bottom.relative(axis, i).above(j));
                count += state.is(CreativityModBlocks.CREATIVE_LAND_PORTAL.get()) && state.getValue(CreativeLandPortalBlock.AXIS) == axis ? 1 : 0;
            }
        }
        return count;
    }

    public static PlayerInteractEvent.RightClickBlock click(Player player, InteractionHand hand, BlockPos pos) {
        // Posts the event straight to the game bus; in the game, NeoForge posts RightClickBlock
        // itself when a player right-clicks a block.
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos));
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(args.length > 0 ? Path.of(args[0]) : Files.createTempDirectory("world"));
        ServerPlayer player = new ServerPlayer(server.overworld(), "Steve");
        player.getInventory().items.set(0, new ItemStack(Items.FLINT_AND_STEEL, 1));
        player.getInventory().items.set(1, new ItemStack(Items.DIAMOND, 5));
        player.getInventory().armor.set(3, new ItemStack(Items.IRON_HELMET, 1));
        player.getInventory().offhand.set(0, new ItemStack(Items.SHIELD, 1));
        player.experienceLevel = 7;
        show(player);
        stepInto(player, light(player, new BlockPos(0, 64, 0)));
        show(player);
        player.getInventory().items.set(0, new ItemStack(Items.FLINT_AND_STEEL, 1));
        player.getInventory().items.set(2, new ItemStack(Items.STONE, 64));
        show(player);
        stepInto(player, light(player, new BlockPos(10, 64, 10)));
        show(player);
    }

    // Builds a frame along X in the player's level and lights it with what the player holds; returns a block of its opening.
    public static BlockPos light(Player player, BlockPos corner) {
        BlockPos bottom = buildFrame(player.level(), corner, Direction.Axis.X);
        System.out.println("Lit: " + click(player, InteractionHand.MAIN_HAND, bottom).getCancellationResult()
                + ", portal blocks placed: " + portalBlocks(player.level(), bottom, Direction.Axis.X));
        return bottom.above(1);
    }

    // Steps the entity into the block at pos in its level, as the game does.
    public static void stepInto(Entity entity, BlockPos pos) {
        // Calls entityInside directly; in the game, the server calls it during the entity's tick
        // while the entity overlaps the block.
        entity.level().getBlockState(pos).entityInside(entity.level(), pos, entity);
    }

    private static void show(ServerPlayer player) {
        System.out.println(player.getName().getString() + " in " + player.level().dimension() + ", " + player.gameMode.getGameModeForPlayer()
                + ", inventory " + Stream.of(player.getInventory().items, player.getInventory().armor, player.getInventory().offhand)
                        .flatMap(List::stream).filter(s -> !s.isEmpty()).toList() + ", experience level " + player.experienceLevel);
    }
}
