// Stand-in for Forge's FMLJavaModLoadingContext: the mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

import java.util.ArrayList;
import java.util.List;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

    private final List<Runnable> listeners = new ArrayList<>();
    /**
     * Only collects Runnables, unlike Forge's mod bus, which dispatches typed events.
     */
    private final IEventBus modEventBus = listeners::add;

    public static FMLJavaModLoadingContext get() { return INSTANCE; }

    public IEventBus getModEventBus() { return modEventBus; }

    public void postRegistryEvent() { listeners.forEach(Runnable::run); }
}
