// Stand-in for Minecraft: a block's position.
package net.minecraft.core;

/**
 * A record here, unlike Minecraft's BlockPos class built on Vec3i.
 */
public record BlockPos(int x, int y, int z) {
    public BlockPos above(int n) {
        return new BlockPos(x, y + n, z);
    }

    public BlockPos relative(Direction.Axis axis, int n) {
        return new BlockPos(axis == Direction.Axis.X ? x + n : x, axis == Direction.Axis.Y ? y + n : y, axis == Direction.Axis.Z ? z + n : z);
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
