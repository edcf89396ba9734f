/*
 * Checks that right-clicking a polished blackstone frame with flint and steel fills its opening
 * with Creative Land portal blocks on the frame's axis and cancels the click with SUCCESS. It also
 * checks that a frame with a gap, or with a filled opening, is not lit. Each test gets a fresh
 * world in a temporary folder, builds frames with buildFrame, posts clicks through click and
 * counts the placed blocks with portalBlocks.
 */
package net.mcreator.creativity.procedures;

import static example.CreativityExample.buildFrame;
import static example.CreativityExample.click;
import static example.CreativityExample.portalBlocks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import example.CreativityExample;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction.Axis;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FlintAndSteelHandlerProcedureTest {
    ServerLevel level;
    ServerPlayer player;
    ItemStack flintAndSteel = new ItemStack(Items.FLINT_AND_STEEL, 1);

    @BeforeEach
    void start(@TempDir Path world) {
        level = CreativityExample.start(world).overworld();
        player = new ServerPlayer(level, "Alex");
        player.getInventory().items.set(0, flintAndSteel);
        // One stack object sits in both hands, so wear from a click with either hand shows on
        // flintAndSteel.
        player.getInventory().offhand.set(0, flintAndSteel);
    }

    void assertLit(PlayerInteractEvent.RightClickBlock event, BlockPos leftBottom, Axis axis, int damage) {
        // Six is the whole opening: portalBlocks checks two columns by three rows above the bottom
        // block.
        assertEquals(6, portalBlocks(level, leftBottom, axis));
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertEquals(damage, flintAndSteel.getDamageValue());
    }

    @Test
    void litFrameFillsItsOpeningAndWearsFlintAndSteelOnlyInSurvivalMainHand() {
        BlockPos alongX = buildFrame(level, new BlockPos(0, 64, 0), Axis.X);
        assertLit(click(player, InteractionHand.MAIN_HAND, alongX), alongX, Axis.X, 1);
        // The off-hand click lights the frame but adds no wear, so the damage stays at 1.
        BlockPos offHand = buildFrame(level, new BlockPos(0, 64, 10), Axis.X);
        assertLit(click(player, InteractionHand.OFF_HAND, offHand), offHand, Axis.X, 1);
        player.setGameMode(GameType.CREATIVE);
        BlockPos alongZ = buildFrame(level, new BlockPos(10, 64, 0), Axis.Z);
        // Clicking the frame block under the opening's right column, one step along Z from alongZ,
        // lights the frame too; in creative mode the damage stays at 1.
        assertLit(click(player, InteractionHand.MAIN_HAND, alongZ.relative(Axis.Z, 1)), alongZ, Axis.Z, 1);
    }

    @Test
    void incompleteOrBlockedFrameIsLeftToTheGame() {
        BlockPos broken = buildFrame(level, new BlockPos(0, 64, 0), Axis.X);
        // Removes the right pillar's middle block, at corner plus 3 along X and 2 up, which leaves
        // a gap in the frame.
        level.setBlockAndUpdate(broken.relative(Axis.X, 2).above(2), Blocks.AIR.defaultBlockState());
        BlockPos blocked = buildFrame(level, new BlockPos(0, 64, 10), Axis.X);
        // Puts stone in the middle cell of the opening's left column.
        level.setBlockAndUpdate(blocked.above(2), Blocks.STONE.defaultBlockState());
        for (BlockPos bottom : new BlockPos[] {broken, blocked}) {
            assertFalse(click(player, InteractionHand.MAIN_HAND, bottom).isCanceled());
            assertEquals(0, portalBlocks(level, bottom, Axis.X));
        }
        // Neither refused click wore the stack.
        assertEquals(0, flintAndSteel.getDamageValue());
    }
}
