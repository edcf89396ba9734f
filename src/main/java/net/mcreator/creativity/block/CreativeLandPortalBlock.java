package net.mcreator.creativity.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.portal.DimensionTransition;

public class CreativeLandPortalBlock extends NetherPortalBlock {
    private static final ResourceKey<Level> CREATIVE_DIMENSION = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.parse("creativity:creative_land"));

    public CreativeLandPortalBlock() {
        super(Properties.ofFullCopy(Blocks.NETHER_PORTAL));
    }

    /**
     * Leads from any other dimension to Creative Land, and from Creative Land to the overworld,
     * arriving at the destination's spawn; null where the destination level does not exist.
     */
    @Override
    public DimensionTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos pos) {
        ResourceKey<Level> destination = level.dimension().equals(CREATIVE_DIMENSION) ? Level.OVERWORLD : CREATIVE_DIMENSION;
        ServerLevel destinationLevel = level.getServer().getLevel(destination);
        return destinationLevel == null ? null : new DimensionTransition(destinationLevel, entity, DimensionTransition.DO_NOTHING);
    }
}
