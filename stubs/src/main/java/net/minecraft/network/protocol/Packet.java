// Stand-in for Minecraft's Packet: a message handled by a listener; the host sends none over a socket.
package net.minecraft.network.protocol;

public interface Packet<T> {
    void handle(T listener);
}
