// Stand-in for Minecraft: a namespaced id such as "creativity:creative_land".
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    /**
     * Checks no characters here, unlike Minecraft, which throws on an invalid id.
     */
    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    @Override
    public String toString() {
        return getNamespace + ":" + getPath;
    }
}
