package net.mcreator.creativity.procedures;

import java.io.File;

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

/**
 * Swaps the player's inventory and game mode on travel into Creative Land, and keeps other
 * entities out.
 */
@EventBusSubscriber(modid = "creativity")
public class PlayerEnterCreativeLandProcedure {
    /**
     * Defines the custom dimension key for the Creative Dimension.
     */
    private static final ResourceKey<Level> CREATIVE_DIMENSION = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.parse("creativity:creative_land"));

    /**
     * Handles entity travel events between dimensions to prevent non-players from entering.
     * If a non-player entity attempts to travel to the Creative Dimension, the event is canceled.
     *
     * @param event The travel event triggered when an entity attempts to enter a new dimension.
     */
    @SubscribeEvent
    public static void onEntityTravelToDimension(EntityTravelToDimensionEvent event) {
        // The event fires before the move, so getDimension() is the destination while the entity
        // is still in its old level.
        if (!(event.getEntity() instanceof Player) && event.getDimension().equals(CREATIVE_DIMENSION)) {
            
            event.setCanceled(true); // Block non-players from entering the Creative Dimension
        } else if (event.getEntity() instanceof Player && event.getDimension().equals(CREATIVE_DIMENSION)) {
            // The inventory swap happens here, before the travel itself completes.
            handleCreativeDimensionEntry(event.getEntity()); // Process player entry into the Creative Dimension
        }
    }

    /**
     * Outputs a debug message to indicate that the procedure was called.
     */
    public static void execute() {

        System.out.println("PlayerEnterCreativeLandProcedure.execute() called");
    }

    /**
     * Handles the transition of a player into the Creative Dimension.
     * This method saves the player's survival inventory and experience values,
     * loads their creative inventory, and sets their game mode to Creative.
     *
     * @param entity The entity that has entered the Creative Dimension.
     */
    public static void handleCreativeDimensionEntry(Entity entity) {
        if (entity instanceof ServerPlayer player) {
            // Define file paths
            String playerName = player.getName().getString().replaceAll("[^a-zA-Z0-9]", "");
            String survivalFileName = "survival_inv_" + playerName + ".dat";
            String creativeFileName = "creative_inv_" + playerName + ".dat";
            // Both files live in the world's player data folder, which is created here if absent.
            File playerDataDir = new File(
                entity.level().getServer().getWorldPath(LevelResource.PLAYER_DATA_DIR).toString()
            );
            
            if (!playerDataDir.exists()) {
                playerDataDir.mkdirs();
            }

            File survivalFile = new File(playerDataDir, survivalFileName);
            File creativeFile = new File(playerDataDir, creativeFileName);

            try {
                // Store Survival Inventory before switching
                if (player.gameMode.getGameModeForPlayer() != GameType.CREATIVE) {
                    CompoundTag survivalNbt = new CompoundTag();
                    CompoundTag inventoryTag = new CompoundTag();

                    // Save main inventory (items)
                    ListTag mainInventory = new ListTag();
                    for (int i = 0; i < player.getInventory().items.size(); i++) {
                        ItemStack itemstack = player.getInventory().items.get(i);
                        if (!itemstack.isEmpty()) {
                            CompoundTag slotTag = new CompoundTag();
                            // Main inventory slots keep their own index. Armor uses index + 100
                            // and the offhand 0, matching the offsets read back on load.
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
                            // Armor index 0..3 is written as 100..103; loading subtracts 100
                            // again.
                            slotTag.putInt("Slot", i + 100);
                            slotTag.put("Item", itemstack.save(player.registryAccess()));
                            armorInventory.add(slotTag);
                        }
                    }
                    inventoryTag.put("ArmorInventory", armorInventory);

                    // Save offhand item
                    if (!player.getInventory().offhand.get(0).isEmpty()) {
                        CompoundTag offhandTag = new CompoundTag();
                        // The offhand is stored under its own key, so this Slot value is never
                        // read back.
                        offhandTag.putInt("Slot", 0);
                        offhandTag.put("Item", player.getInventory().offhand.get(0).save(player.registryAccess()));
                        inventoryTag.put("Offhand", offhandTag);
                    }

                    // Save experience data
                    survivalNbt.putInt("XpLevel", player.experienceLevel);
                    survivalNbt.putFloat("XpP", player.experienceProgress);
                    survivalNbt.putInt("XpTotal", player.totalExperience);

                    // Store everything in the survival NBT tag
                    survivalNbt.put("Inventory", inventoryTag);

                    // Save survival inventory to file
                    NbtIo.writeCompressed(survivalNbt, survivalFile.toPath());
                }

                // Completely clear the player's inventory
                player.getInventory().clearContent();
                
                // Load Creative Inventory if it exists
                if (creativeFile.exists()) {
                    // unlimitedHeap puts no size limit on the data read from the file.
                    CompoundTag creativeNbt = NbtIo.readCompressed(creativeFile.toPath(), NbtAccounter.unlimitedHeap());
                    CompoundTag inventoryTag = creativeNbt.getCompound("Inventory");

                    // Restore main inventory
                    if (inventoryTag.contains("MainInventory")) {
                        ListTag mainInventory = inventoryTag.getList("MainInventory", Tag.TAG_COMPOUND);
                        for (int i = 0; i < mainInventory.size(); i++) {
                            CompoundTag slotTag = mainInventory.getCompound(i);
                            int slot = slotTag.getInt("Slot");
                            // Entries whose slot is outside the current inventory are skipped. An
                            // item that fails to parse becomes an empty slot.
                            if (slot >= 0 && slot < player.getInventory().items.size()) {
                                ItemStack itemstack = ItemStack.parse(player.registryAccess(), slotTag.getCompound("Item")).orElse(ItemStack.EMPTY);
                                player.getInventory().items.set(slot, itemstack);
                            }
                        }
                    }

                    // Restore armor inventory
                    if (inventoryTag.contains("ArmorInventory")) {
                        ListTag armorInventory = inventoryTag.getList("ArmorInventory", Tag.TAG_COMPOUND);
                        for (int i = 0; i < armorInventory.size(); i++) {
                            CompoundTag slotTag = armorInventory.getCompound(i);
                            int slot = slotTag.getInt("Slot") - 100;
                            if (slot >= 0 && slot < player.getInventory().armor.size()) {
                                ItemStack itemstack = ItemStack.parse(player.registryAccess(), slotTag.getCompound("Item")).orElse(ItemStack.EMPTY);
                                player.getInventory().armor.set(slot, itemstack);
                            }
                        }
                    }

                    // Restore offhand item
                    if (inventoryTag.contains("Offhand")) {
                        CompoundTag offhandTag = inventoryTag.getCompound("Offhand");
                        ItemStack offhand = ItemStack.parse(player.registryAccess(), offhandTag.getCompound("Item")).orElse(ItemStack.EMPTY);
                        player.getInventory().offhand.set(0, offhand);
                    }
                }

                // Set player to creative mode
                player.setGameMode(GameType.CREATIVE);
                player.sendSystemMessage(Component.literal("§aEntered Creative Dimension"));
            } catch (Exception e) {
                // Any exception ends the swap early. If it happens after the clear, the player
                // keeps an empty inventory and their previous game mode.
                System.err.println("Failed to handle dimension entry: " + e.getMessage());
                e.printStackTrace();
                player.sendSystemMessage(Component.literal("§cError during dimension transition!"));
            }
        }
    }

    /**
     * Registers this procedure with the event bus.
     * This ensures that travel event listeners are properly subscribed.
     */
    public static void init() {
        // Registers the static handlers on the NeoForge event bus.
        NeoForge.EVENT_BUS.register(PlayerEnterCreativeLandProcedure.class);
    }
}
