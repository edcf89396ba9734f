/*
 * Turns a polished blackstone frame into Creative Land portal blocks when a player right-clicks
 * one of its bottom blocks with flint and steel. The event handler checks the item and clicked
 * block, then asks tryCreatePortal, which tries the X axis and then the Z axis through
 * tryCreatePortalInDirection. For each axis that method checks two layouts of a 4-wide, 5-tall
 * frame: one with the clicked block second from the negative end, one with it third. Only when a
 * frame is found and filled does the handler play a sound, wear the tool and cancel the vanilla
 * click.
 */
package net.mcreator.creativity.procedures;

import net.mcreator.creativity.block.CreativeLandPortalBlock;
import net.mcreator.creativity.init.CreativityModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "creativity")
public class FlintAndSteelHandlerProcedure {

    /**
     * Registers the class's static handlers on the NeoForge bus explicitly; the class annotation
     * also subscribes it automatically for the mod id.
     */
    public static void init() {
        NeoForge.EVENT_BUS.register(FlintAndSteelHandlerProcedure.class);
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {

        // The clicked block itself must be polished blackstone, because both layouts treat it as a
        // bottom-row frame block.
        if (event.getItemStack().getItem() == Items.FLINT_AND_STEEL && event.getLevel().getBlockState(event.getPos()).is(Blocks.POLISHED_BLACKSTONE))
        {
            System.out.println("Player is trying to ignite a Creative portal.");
            // If no frame matches, nothing here runs and the click is left to vanilla, so normal
            // fire placement still happens.
            if (tryCreatePortal(event.getLevel(), event.getPos()))
            {

                // Play ignite sound to confirm activation
                event.getLevel().playSound(null, event.getPos(), SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0F, event.getLevel().getRandom().nextFloat() * 0.4F + 0.8F);

                if (!event.getEntity().getAbilities().instabuild) // Damage flint & steel if not in creative mode
                {
                    // Durability is worn only in the main hand, so an off-hand flint and steel
                    // lights the portal without damage.
                    if (event.getHand() == InteractionHand.MAIN_HAND)
                    {
                        event.getItemStack().setDamageValue(event.getItemStack().getDamageValue() + 1);
                    }
                }

                // Cancel the vanilla flint & steel fire placement
                event.setCanceled(true);
                // Marks the canceled interaction as successful for the game's hand handling.
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        }
    }

    private static boolean tryCreatePortal(Level level, BlockPos pos)
    {
        // X is tried before Z and the first match returns, so a frame that is valid on X is never
        // checked on Z.
        for (Direction.Axis axis : new Direction.Axis[] {Direction.Axis.X, Direction.Axis.Z})
        {
            if (tryCreatePortalInDirection(level, pos, axis))
            {
                System.out.println("Frame found");
                return true;
            }
        }
        System.out.println("Frame missing");
        return false;
    }

    private static boolean tryCreatePortalInDirection(Level level, BlockPos pos, Direction.Axis axis)
    {
        System.out.println("=== Starting portal check at " + pos + ", Axis: " + axis + " ===\n\n\n");

        // Outer frame size including both side columns and both end rows, which leaves a 2-wide by
        // 3-tall interior.
        int width = 4;
        int height = 5;
        boolean foundFrame = false;
        int count = 0;

        for (int i = 0; i < width; i++)
        {
            // Offsets run from -1 to 2, so the clicked block is second from the negative end; for
            // example, i = 0 checks one block back along the axis, and the top row sits 4 blocks
            // higher.
            BlockPos checkPosBottom = pos.relative(axis, i - 1); 
            BlockPos checkPosTop = checkPosBottom.above(height - 1); 

            BlockState stateBottom = level.getBlockState(checkPosBottom);
            BlockState stateTop = level.getBlockState(checkPosTop);

            if (stateBottom.is(Blocks.POLISHED_BLACKSTONE) && stateTop.is(Blocks.POLISHED_BLACKSTONE))
            {
                
                count++;
            }
        }

        // The mirrored layout in the else branch is tried only when this row check fails, not when
        // a later column or interior check fails.
        if (count == width)
        {
            System.out.println("Rows valid left");
            count = 0;
            for (int j = 1; j < height - 1; j++)
            {
                
                BlockPos leftPos = pos.relative(axis, -1).above(j);
                // Side columns sit at offsets -1 and 2 at heights 1 to 3, so all three pairs must
                // match to reach height - 2 = 3.
                BlockPos rightPos = pos.relative(axis, 2).above(j);

                
                if (level.getBlockState(leftPos).is(Blocks.POLISHED_BLACKSTONE) && level.getBlockState(rightPos).is(Blocks.POLISHED_BLACKSTONE))
                {
                    count++;
                }
            }
            if (count == height - 2)
            {
                System.out.println("Columns valid left");
                count = 0;
                for (int j = 1; j < height-1; j++)
                {
                    BlockPos leftPos = pos.above(j);
                    BlockPos rightPos = pos.relative(axis, 1).above(j);

                    // canBeReplaced treats air and other replaceable blocks as empty interior
                    // space.
                    if (level.getBlockState(leftPos).canBeReplaced() && level.getBlockState(rightPos).canBeReplaced())
                    {
                        count++;
                    }
                    // Count can reach 3 only on the last pass (j = 3), and only if every interior
                    // pair was replaceable, so placement runs at most once per call.
                    if (count == 3)
                    {

                        System.out.println("INSIDE valid left");
                        // The portal's axis property is set to the frame's axis so that the block
                        // faces along the frame.
                        BlockState portalState = CreativityModBlocks.CREATIVE_LAND_PORTAL.get().defaultBlockState().setValue(CreativeLandPortalBlock.AXIS, axis);
                        for (int k = 1; k < height-1; k++)
                        {
                            BlockPos leftPortalPos = pos.above(k);
                            BlockPos rightPortalPos = pos.relative(axis, 1).above(k);
                            // Overwrites all six interior blocks: offsets 0 and 1 at heights 1 to
                            // 3.
                            level.setBlockAndUpdate(leftPortalPos, portalState);
                            level.setBlockAndUpdate(rightPortalPos, portalState);
                            foundFrame = true;
                        }
                    }
                }
            }
        }
        else 
        {
            count = 0;
            for (int i = 0; i < width; i++)
            {
                
                // Mirrored layout: offsets run from -2 to 1, so the clicked block is third from
                // the negative end.
                BlockPos checkPosBottom = pos.relative(axis, i - 2); 
                BlockPos checkPosTop = checkPosBottom.above(height - 1);

                BlockState stateBottom = level.getBlockState(checkPosBottom);
                BlockState stateTop = level.getBlockState(checkPosTop);

                if (stateBottom.is(Blocks.POLISHED_BLACKSTONE) && stateTop.is(Blocks.POLISHED_BLACKSTONE))
                {
                    count++;
                }
            }

            if (count == width)
            {
                System.out.println("Rows valid right");
                count = 0;
                for (int j = 1; j < height - 1; j++)
                {
                    BlockPos leftPos = pos.relative(axis, -2).above(j);
                    // Side columns for this layout sit at offsets -2 and 1.
                    BlockPos rightPos = pos.relative(axis, 1).above(j);
                    
                    if (level.getBlockState(leftPos).is(Blocks.POLISHED_BLACKSTONE) && level.getBlockState(rightPos).is(Blocks.POLISHED_BLACKSTONE))
                    {
                        count++;
                    }
                }
                if (count == height - 2)
                {
                    System.out.println("Columns valid right");
                    count = 0;
                    for (int j = 1; j < height - 1; j++)
                    {
                        BlockPos leftPos = pos.above(j);
                        // The interior is now offsets 0 and -1, matching the shifted columns.
                        BlockPos rightPos = pos.relative(axis, -1).above(j);
                        if (level.getBlockState(leftPos).canBeReplaced() && level.getBlockState(rightPos).canBeReplaced())
                        {
                            count++;
                        }
                        if (count == 3)
                        {
                            System.out.println("INSIDE valid right");
                            BlockState portalState = CreativityModBlocks.CREATIVE_LAND_PORTAL.get().defaultBlockState().setValue(CreativeLandPortalBlock.AXIS, axis);
                            for (int k = 1; k < height-1; k++)
                            {
                                BlockPos leftPortalPos = pos.above(k);
                                BlockPos rightPortalPos = pos.relative(axis, -1).above(k);
                                level.setBlockAndUpdate(leftPortalPos, portalState);
                                level.setBlockAndUpdate(rightPortalPos, portalState);
                                foundFrame = true;
                            }
                        }
                    }
                }
            }
        }
        // Set only when portal blocks were placed, which is what tryCreatePortal relies on to stop
        // trying axes.
        return foundFrame;
        
    }

}
