package net.mcreator.creativity.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;

/**
 * Stops every non-player entity from entering or leaving Creative Land.
 */
@EventBusSubscriber(modid = "creativity")
public class PortalItemProtectionProcedure {
    /**
     * Defines the custom dimension key for the Creative Dimension.
     */
    private static final ResourceKey<Level> CREATIVE_DIMENSION = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.parse("creativity:creative_land"));

    /**
     * Event handler that prevents items from traveling through portals into the Creative Dimension.
     *
     * @param event The dimension travel event triggered when an entity attempts to pass through a portal.
     */
    @SubscribeEvent
    public static void onItemAttemptPortalTravel(EntityTravelToDimensionEvent event) {
        // An ItemEntity is never a Player, so the condition covers all non-players. Only the
        // destination is checked here.
        if ((event.getEntity() instanceof ItemEntity || !(event.getEntity() instanceof Player))
                && event.getDimension().equals(CREATIVE_DIMENSION)) {
            
            event.setCanceled(true); // Prevent items and non-players from entering the Creative Dimension
        }
    }

    /**
     * Event handler that prevents items from traveling through portals out of the Creative Dimension.
     *
     * @param event The dimension travel event triggered when an entity attempts to exit a portal.
     */
    @SubscribeEvent
    public static void onItemAttemptPortalExit(EntityTravelToDimensionEvent event) {
        // Checks the level the entity is in now, so this one catches departures from Creative
        // Land.
        if ((event.getEntity() instanceof ItemEntity || !(event.getEntity() instanceof Player))
                && event.getEntity().level().dimension().equals(CREATIVE_DIMENSION)) {
            
            event.setCanceled(true); // Prevent items and non-players from exiting the Creative Dimension
        }
    }

    /**
     * Registers this procedure with the event bus.
     * This ensures that portal travel event listeners are properly subscribed.
     */
    public static void init() {
        // Registers both travel handlers on the NeoForge event bus.
        NeoForge.EVENT_BUS.register(PortalItemProtectionProcedure.class);
    }

    /**
     * Outputs a debug message to indicate that the procedure was called.
     */
    public static void execute() {

        System.out.println("PortalItemProtectionProcedure.execute() called");
    }
}
