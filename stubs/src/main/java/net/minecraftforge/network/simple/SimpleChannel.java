// Stand-in for Forge's SimpleChannel: indexed messages encoded into a buffer, decoded and handled on the server.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        byType.put(type, message);
        byIndex.put(index, message);
    }

    /** Host: the index a message type was registered under, or null. */
    public Integer indexOf(Class<?> type) {
        Message<?> message = byType.get(type);
        return message == null ? null : message.index();
    }

    /** Encodes the message with its index, decodes it as the server would, and handles it with the client's player as sender. */
    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> sent = (Message<M>) byType.get(message.getClass());
        if (sent == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(sent.index());
        sent.encoder().accept(message, buf);
        Message<Object> received = (Message<Object>) byIndex.get((int) buf.readByte());
        Object decoded = received.decoder().apply(buf);
        // The sender is the client's own player cast to ServerPlayer; in the real game the server
        // handler gets the connection's separate ServerPlayer.
        NetworkEvent.Context context = new NetworkEvent.Context((ServerPlayer) Minecraft.getInstance().player);
        received.handler().accept(decoded, () -> context);
        // Queued work runs at once on this thread, right after the handler, whereas Forge runs it
        // later on the server's main thread.
        context.runQueuedWork();
    }
}
