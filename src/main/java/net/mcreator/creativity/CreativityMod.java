/*
 * Mod entry point for the creativity namespace: the constructor gives the block register the mod
 * event bus, so the portal block is registered when that bus runs registration, then calls init on
 * four procedure classes.
 */
package net.mcreator.creativity;

import net.mcreator.creativity.init.CreativityModBlocks;
import net.mcreator.creativity.procedures.FlintAndSteelHandlerProcedure;
import net.mcreator.creativity.procedures.PlayerEnterCreativeLandProcedure;
import net.mcreator.creativity.procedures.PlayerExitCreativeLandProcedure;
import net.mcreator.creativity.procedures.PortalItemProtectionProcedure;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("creativity")
public class CreativityMod {

    public CreativityMod(IEventBus modEventBus) {
        CreativityModBlocks.REGISTRY.register(modEventBus);

        FlintAndSteelHandlerProcedure.init();
        PlayerEnterCreativeLandProcedure.init();
        PlayerExitCreativeLandProcedure.init();
        PortalItemProtectionProcedure.init();
    }
}
