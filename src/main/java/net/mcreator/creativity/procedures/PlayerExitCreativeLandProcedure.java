/*
 * Swaps a player's inventory back when they leave the Creative Land dimension, and keeps
 * non-player entities inside it. The travel handler looks at the entity's current dimension, not
 * the destination. Non-players leaving are canceled, and players are passed to
 * handleCreativeDimensionExit. That method first writes the player's current inventory to
 * creative_inv_<name>.dat. If survival_inv_<name>.dat exists, it then switches the player to
 * survival, restores experience, clears and refills the inventory from that file, and deletes it.
 * The file names and tag layout match the ones written and read by the entry procedure.
 */
package net.mcreator.creativity.procedures;

import java.io.File;
import java.io.IOException;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;

@EventBusSubscriber(modid = "creativity")
public class PlayerExitCreativeLandProcedure {
    /**
     * Compared against the entity's current level dimension, so it must match the key the entry
     * procedure uses for the destination.
     */
    private static final ResourceKey<Level> CREATIVE_DIMENSION = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.parse("creativity:creative_land"));

    /**
     * The event fires for travel to any dimension, so this runs whenever something tries to leave
     * Creative Land, whatever its destination.
     */
    @SubscribeEvent
    public static void onEntityTravelFromDimension(EntityTravelToDimensionEvent event) {
        // Block non-player entities from leaving the Creative Dimension
        if (!(event.getEntity() instanceof Player) && event.getEntity().level().dimension().equals(CREATIVE_DIMENSION)) {
            // Non-player entities, including dropped items, stay in Creative Land.
            event.setCanceled(true);
        } 
        // Handle player exit from Creative Dimension
        else if (event.getEntity() instanceof Player && event.getEntity().level().dimension().equals(CREATIVE_DIMENSION)) {
            handleCreativeDimensionExit(event.getEntity());
        }
    }

    /**
     * Only prints a line; it changes no game state.
     */
    public static void execute() {
        // When this procedure is called manually, print a message
        System.out.println("PlayerExitCreativeLandProcedure.execute() called");
    }

    /**
     * The creative inventory must be saved before the survival file is loaded, because restoring
     * clears the inventory and would lose the creative items.
     */
    public static void handleCreativeDimensionExit(Entity entity) {
        if (entity instanceof ServerPlayer player) {
            // Define file paths using player's name
            String playerName = player.getName().getString().replaceAll("[^a-zA-Z0-9]", "");
            // The name is stripped of non-alphanumeric characters; for example, "Steve_99" gives
            // survival_inv_Steve99.dat.
            String survivalFileName = "survival_inv_" + playerName + ".dat";
            String creativeFileName = "creative_inv_" + playerName + ".dat";
            File playerDataDir = new File(player.level().getServer().getWorldPath(LevelResource.PLAYER_DATA_DIR).toString());
            File survivalFile = new File(playerDataDir, survivalFileName);
            File creativeFile = new File(playerDataDir, creativeFileName);

            try {
                // Save Creative Inventory before switching
                CompoundTag creativeNbt = new CompoundTag();
                // The same Inventory layout (MainInventory, ArmorInventory, Offhand) that the
                // entry procedure reads back.
                CompoundTag inventoryTag = new CompoundTag();

                // Save main inventory
                ListTag mainInventory = new ListTag();
                for (int i = 0; i < player.getInventory().items.size(); i++) {
                    ItemStack itemstack = player.getInventory().items.get(i);
                    // Only non-empty slots are stored, each with its index; omitted slots come
                    // back empty after the inventory is cleared.
                    if (!itemstack.isEmpty()) {
                        CompoundTag slotTag = new CompoundTag();
                        slotTag.putInt("Slot", i);
                        slotTag.put("Item", itemstack.save(player.registryAccess()));
                        mainInventory.add(slotTag);
                    }
                }
                inventoryTag.put("MainInventory", mainInventory);

                // Save armor inventory
                ListTag armorInventory = new ListTag();
                for (int i = 0; i < player.getInventory().armor.size(); i++) {
                    ItemStack itemstack = player.getInventory().armor.get(i);
                    if (!itemstack.isEmpty()) {
                        CompoundTag slotTag = new CompoundTag();
                        // Armor indices are offset by 100, so armor slot 2 is stored as 102;
                        // restoring subtracts 100 again.
                        slotTag.putInt("Slot", i + 100);
                        slotTag.put("Item", itemstack.save(player.registryAccess()));
                        armorInventory.add(slotTag);
                    }
                }
                inventoryTag.put("ArmorInventory", armorInventory);

                // Save offhand item
                if (!player.getInventory().offhand.get(0).isEmpty()) {
                    CompoundTag offhandTag = new CompoundTag();
                    offhandTag.putInt("Slot", 0);
                    offhandTag.put("Item", player.getInventory().offhand.get(0).save(player.registryAccess()));
                    inventoryTag.put("Offhand", offhandTag);
                }

                // Unlike the survival file, the creative file holds no experience, so creative
                // experience is not carried between visits.
                creativeNbt.put("Inventory", inventoryTag);

                // Save creative inventory to file
                NbtIo.writeCompressed(creativeNbt, creativeFile.toPath());

                // Load Survival Inventory (only when leaving Creative Dimension)
                if (survivalFile.exists()) {
                    // The read has no size limit on the tag data.
                    CompoundTag survivalNbt = NbtIo.readCompressed(survivalFile.toPath(), NbtAccounter.unlimitedHeap());

                    // Restore survival game mode immediately
                    player.setGameMode(GameType.SURVIVAL);

                    // Restore experience values
                    if (survivalNbt.contains("XpLevel")) {
                        // Each experience field is restored only if present; missing keys leave
                        // the player's current value.
                        player.experienceLevel = survivalNbt.getInt("XpLevel");
                    }
                    if (survivalNbt.contains("XpP")) {
                        player.experienceProgress = survivalNbt.getFloat("XpP");
                    }
                    if (survivalNbt.contains("XpTotal")) {
                        player.totalExperience = survivalNbt.getInt("XpTotal");
                    }

                    // Clear current inventory
                    player.getInventory().clearContent();

                    // Restore survival inventory
                    if (survivalNbt.contains("Inventory")) {
                        CompoundTag survivalInventoryTag = survivalNbt.getCompound("Inventory");

                        // Restore main inventory
                        if (survivalInventoryTag.contains("MainInventory")) {
                            ListTag mainInventoryRestore = survivalInventoryTag.getList("MainInventory", Tag.TAG_COMPOUND);
                            for (int i = 0; i < mainInventoryRestore.size(); i++) {
                                CompoundTag slotTag = mainInventoryRestore.getCompound(i);
                                int slot = slotTag.getInt("Slot");
                                // Entries outside the inventory's range are skipped, and an item
                                // that fails to parse becomes an empty stack.
                                if (slot >= 0 && slot < player.getInventory().items.size()) {
                                    ItemStack itemstack = ItemStack.parse(player.registryAccess(), 
                                        slotTag.getCompound("Item")).orElse(ItemStack.EMPTY);
                                    player.getInventory().items.set(slot, itemstack);
                                }
                            }
                        }

                        // Restore armor inventory
                        if (survivalInventoryTag.contains("ArmorInventory")) {
                            ListTag armorInventoryRestore = survivalInventoryTag.getList("ArmorInventory", Tag.TAG_COMPOUND);
                            for (int i = 0; i < armorInventoryRestore.size(); i++) {
                                CompoundTag slotTag = armorInventoryRestore.getCompound(i);
                                int slot = slotTag.getInt("Slot") - 100;
                                // The armor index is checked after removing the 100 offset, so a
                                // stored 103 maps to armor slot 3.
                                if (slot >= 0 && slot < player.getInventory().armor.size()) {
                                    ItemStack itemstack = ItemStack.parse(player.registryAccess(), 
                                        slotTag.getCompound("Item")).orElse(ItemStack.EMPTY);
                                    player.getInventory().armor.set(slot, itemstack);
                                }
                            }
                        }

                        // Restore offhand
                        if (survivalInventoryTag.contains("Offhand")) {
                            CompoundTag offhandTag = survivalInventoryTag.getCompound("Offhand");
                            ItemStack offhand = ItemStack.parse(player.registryAccess(), 
                                offhandTag.getCompound("Item")).orElse(ItemStack.EMPTY);
                            player.getInventory().offhand.set(0, offhand);
                        }
                    }

                    // Delete the survival file after restoring
                    survivalFile.delete();
                }

                // Sent even when no survival file existed, in which case the game mode and
                // inventory are left unchanged.
                player.sendSystemMessage(Component.literal("§aReturned to Survival World"));
            } catch (IOException e) {
                // Only IOException is caught here; the player is told the transition failed and
                // the stack trace is printed.
                System.err.println("Failed to handle dimension exit: " + e.getMessage());
                e.printStackTrace();
                player.sendSystemMessage(Component.literal("§cError during dimension transition!"));
            }
        }
    }

    public static void init() {
        // Explicit registration on the NeoForge bus, in addition to the class annotation's
        // automatic subscription.
        NeoForge.EVENT_BUS.register(PlayerExitCreativeLandProcedure.class);
    }
}
