// Stand-in for Forge's NetworkEvent: the context a message handler gets.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;
        private final List<Runnable> work = new ArrayList<>();
        private boolean packetHandled;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() { return sender; }

        /** Queued for the main thread; the host runs it once the handler returns. */
        public void enqueueWork(Runnable runnable) { work.add(runnable); }

        public void setPacketHandled(boolean handled) { packetHandled = handled; }

        public void runQueuedWork() { work.forEach(Runnable::run); }
    }
}
