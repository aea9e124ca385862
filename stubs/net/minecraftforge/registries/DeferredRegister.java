// Stand-in for Forge's DeferredRegister: entries are made when the registry event fires.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.IEventBus;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class DeferredRegister<T> {
    private final Map<String, T> registry;
    private final String modId;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Map<String, T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(Map<String, T> registry, String modId) { return new DeferredRegister<>(registry, modId); }

    /**
     * A repeated name replaces the earlier entry here, whereas Forge's DeferredRegister throws.
     */
    public void register(String name, Supplier<? extends T> supplier) { entries.put(name, supplier); }

    public void register(IEventBus bus) { bus.addListener(() -> entries.forEach((name, supplier) -> registry.put(modId + ":" + name, supplier.get()))); }
}
