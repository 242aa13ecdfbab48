// Stand-in for Forge's IEventBus: listeners registered by annotation, events posted to those whose type matches.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods; any other object, its instance methods. */
    void register(Object target);

    boolean post(Event event);
}
