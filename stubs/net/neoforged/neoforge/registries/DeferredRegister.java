// Stand-in for NeoForge: holds a mod's entries until the host posts RegisterEvent on the mod bus.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    protected final String namespace;
    protected final List<DeferredBlock<?>> entries = new ArrayList<>();

    protected DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    public static Blocks createBlocks(String modid) {
        return new Blocks(modid);
    }

    public void register(IEventBus modBus) {
        // Binds every entry on each RegisterEvent, unlike NeoForge, which registers only on the
        // event for this register's own registry.
        modBus.addListener(RegisterEvent.class, event -> entries.forEach(DeferredBlock::bind));
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) {
            super(namespace);
        }

        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> factory) {
            DeferredBlock<B> block = new DeferredBlock<>(namespace + ":" + name, factory);
            entries.add(block);
            return block;
        }
    }
}
