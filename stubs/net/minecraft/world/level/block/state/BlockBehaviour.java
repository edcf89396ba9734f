// Stand-in for Minecraft: what a block does and the properties it is made with.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public static class Properties {
        boolean replaceable;

        public static Properties of() {
            return new Properties();
        }

        public static Properties ofFullCopy(BlockBehaviour block) {
            // Copies only the replaceable flag, unlike Minecraft, which copies every property of
            // the source block.
            return new Properties().replaceable(block.properties.replaceable);
        }

        public Properties replaceable() {
            return replaceable(true);
        }

        private Properties replaceable(boolean replaceable) {
            this.replaceable = replaceable;
            return this;
        }
    }
}
