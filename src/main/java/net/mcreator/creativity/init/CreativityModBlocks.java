/*
 * Declares the creativity block register and its single entry, creative_land_portal; the supplier
 * builds a CreativeLandPortalBlock only once the register, attached to the mod bus, handles
 * registration.
 */
package net.mcreator.creativity.init;

import net.mcreator.creativity.block.CreativeLandPortalBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreativityModBlocks {
    public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("creativity");
    public static final DeferredBlock<Block> CREATIVE_LAND_PORTAL = REGISTRY.register("creative_land_portal", CreativeLandPortalBlock::new);
}
