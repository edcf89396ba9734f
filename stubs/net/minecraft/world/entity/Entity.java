// Stand-in for Minecraft: anything that moves in a level; it travels through a portal at once.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.portal.DimensionTransition;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;

public abstract class Entity {
    private Level level;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public Component getName() {
        return Component.literal(getClass().getSimpleName());
    }

    public void setAsInsidePortal(Portal portal, BlockPos pos) {
        DimensionTransition transition = portal.getPortalDestination((ServerLevel) level, this, pos);
        if (transition != null) {
            changeDimension(transition);
        }
    }

    public Entity changeDimension(DimensionTransition transition) {
        if (NeoForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this, transition.newLevel().dimension())).isCanceled()) {
            return null;
        }
        // Moves this same object, unlike Minecraft, which copies a non-player entity into the new
        // level and removes the old one.
        level = transition.newLevel();
        transition.postDimensionTransition().onTransition(this);
        return this;
    }
}
