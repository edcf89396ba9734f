/*
 * Walks a player through Creative Land portals and checks what the mod does on each crossing.
 * Entering from the overworld switches the player to creative mode with an empty inventory and
 * saves the survival inventory to a playerdata file. Leaving restores survival mode, the items and
 * the experience, deletes that file and saves the creative inventory, which comes back on the next
 * entry. An item entity and an anonymous Entity stay in their level on either side. Each test gets
 * a fresh world, and setup fills every slot list and the experience fields so that a restore can
 * be compared against them.
 */
package net.mcreator.creativity.procedures;

import static example.CreativityExample.light;
import static example.CreativityExample.stepInto;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import example.CreativityExample;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PortalTravelTest {
    @TempDir
    Path world;
    ServerLevel overworld;
    ServerPlayer player;
    Path survivalFile;
    Path creativeFile;

    @BeforeEach
    void start() {
        MinecraftServer server = CreativityExample.start(world);
        overworld = server.overworld();
        player = new ServerPlayer(overworld, "Alex");
        // Saved inventories are named after the player, Alex, in the world's playerdata folder.
        survivalFile = world.resolve("playerdata/survival_inv_Alex.dat");
        creativeFile = world.resolve("playerdata/creative_inv_Alex.dat");
        Inventory inventory = player.getInventory();
        inventory.items.set(0, new ItemStack(Items.FLINT_AND_STEEL, 1));
        inventory.items.set(5, new ItemStack(Items.DIAMOND, 3));
        // Armor and off hand are filled too, so the comparison covers all three slot lists.
        inventory.armor.set(3, new ItemStack(Items.IRON_HELMET, 1));
        inventory.offhand.set(0, new ItemStack(Items.SHIELD, 1));
        player.experienceLevel = 4;
        player.experienceProgress = 0.5F;
        player.totalExperience = 60;
    }

    String dimension(Entity entity) {
        return entity.level().dimension().location().toString();
    }

    String contents(Inventory inventory) {
        // Compares inventories as the text of their three slot lists, in the order main, armor,
        // off hand.
        return List.of(inventory.items, inventory.armor, inventory.offhand).toString();
    }

    /**
     * Lights a frame at the origin and steps in, arriving in Creative Land with an empty
     * inventory. It then hands the player new flint and steel, lights a second frame at the same
     * coordinates inside Creative Land and returns a block of that opening for the way back.
     */
    BlockPos enter() {
        stepInto(player, light(player, new BlockPos(0, 64, 0)));
        player.getInventory().items.set(0, new ItemStack(Items.FLINT_AND_STEEL, 1));
        return light(player, new BlockPos(0, 64, 0));
    }

    @Test
    void survivalPlayerEntersCreativeLandWithEmptyInventory() {
        stepInto(player, light(player, new BlockPos(0, 64, 0)));
        assertEquals("creativity:creative_land", dimension(player));
        assertEquals(GameType.CREATIVE, player.gameMode.getGameModeForPlayer());
        assertTrue(player.getAbilities().instabuild);
        // A new empty Inventory prints the same as the player's, so every slot was cleared.
        assertEquals(contents(new Inventory()), contents(player.getInventory()));
        assertTrue(survivalFile.toFile().exists());
    }

    @Test
    void leavingRestoresSurvivalAndComingBackRestoresCreativeItems() {
        // Taken before entering, to compare with what leaving restores.
        String survival = contents(player.getInventory());
        BlockPos portal = enter();
        player.getInventory().items.set(8, new ItemStack(Items.STONE, 64));
        // Changes made inside Creative Land: the stone must come back on re-entry, and level 30
        // must not leave with the player.
        player.experienceLevel = 30;
        String creative = contents(player.getInventory());
        stepInto(player, portal);
        assertSame(overworld, player.level());
        assertEquals(GameType.SURVIVAL, player.gameMode.getGameModeForPlayer());
        assertFalse(player.getAbilities().instabuild);
        assertEquals(survival, contents(player.getInventory()));
        assertEquals(4, player.experienceLevel);
        assertEquals(0.5F, player.experienceProgress);
        assertEquals(60, player.totalExperience);
        // The survival file is used up on leaving, and the creative inventory is written out in
        // its place.
        assertFalse(survivalFile.toFile().exists());
        assertTrue(creativeFile.toFile().exists());
        // Block (1, 65, 0) lies in the overworld portal lit at the origin: corner (0, 64, 0),
        // bottom (1, 64, 0), opening one block up. Stepping back in brings back the creative
        // items.
        stepInto(player, new BlockPos(1, 65, 0));
        assertEquals(creative, contents(player.getInventory()));
    }

    @Test
    void nonPlayersStayOutOfCreativeLandAndInsideIt() {
        BlockPos creativePortal = enter();
        Level creativeLand = player.level();
        for (Level level : List.of(overworld, creativeLand)) {
            // An item entity and a bare anonymous Entity stand for non-players.
            for (Entity entity : List.of(new ItemEntity(level, new ItemStack(Items.DIAMOND, 1)), new Entity(level) {
            })) {
                // Overworld entities step into the origin portal at (1, 65, 0), and Creative Land
                // entities into the portal lit there.
                stepInto(entity, level == overworld ? new BlockPos(1, 65, 0) : creativePortal);
                // The entity is still in the same level object, so the crossing was refused.
                assertSame(level, entity.level());
            }
        }
    }

    @Test
    void executePrintsThatItWasCalled() {
        // Captures standard output around the three calls and puts it back in finally, even if a
        // call throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            PlayerEnterCreativeLandProcedure.execute();
            PlayerExitCreativeLandProcedure.execute();
            PortalItemProtectionProcedure.execute();
        } finally {
            System.setOut(out);
        }
        // Compares line by line: one exact message per procedure, in call order.
        assertEquals(List.of("PlayerEnterCreativeLandProcedure.execute() called", "PlayerExitCreativeLandProcedure.execute() called",
                "PortalItemProtectionProcedure.execute() called"), printed.toString().lines().toList());
    }
}
