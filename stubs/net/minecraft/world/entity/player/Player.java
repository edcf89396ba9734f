// Stand-in for Minecraft: a player; what the chat would show is printed.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    public int experienceLevel;
    public float experienceProgress;
    public int totalExperience;

    protected Player(Level level) {
        super(level);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    /**
     * Prints to standard output here; in Minecraft, a server player gets the message in its chat.
     */
    public void sendSystemMessage(Component message) {
        System.out.println("[chat to " + getName().getString() + "] " + message.getString());
    }
}
