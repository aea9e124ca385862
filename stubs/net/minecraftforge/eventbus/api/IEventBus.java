// Stand-in for Forge's event bus: it carries only the registry event.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void addListener(Runnable listener);
}
