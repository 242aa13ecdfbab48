/*
 * Carries an entity id and a name to the server, where the handler renames the StrawGolemEntity
 * with that id in the sender's level. encode and decode must keep the same field order, an int
 * first and then the name.
 */
package org.norrelio.additionalgolems.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

import org.norrelio.additionalgolems.entity.StrawGolemEntity;

public class RenameGolemPacket {
    private final int entityId;
    private final String name;

    public RenameGolemPacket(int entityId, String name) {
        this.entityId = entityId;
        this.name = name;
    }

    public static void encode(RenameGolemPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.m_130070_(msg.name);
    }

    public static RenameGolemPacket decode(FriendlyByteBuf buf) {
        return new RenameGolemPacket(buf.readInt(), buf.m_130136_(32));
    }

    /**
     * The rename is queued with enqueueWork, but the packet is marked handled at once, outside the
     * queued task.
     */
    public static void handle(RenameGolemPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A null sender means the packet did not come from a player, so nothing is changed.
            if (player == null) return;

            Entity entity = player.m_9236_().m_6815_(msg.entityId);
            // An id that matches no entity, or an entity of another type, is ignored.
            if (entity instanceof StrawGolemEntity golem) {
                // A blank name such as "  " passes null to m_6593_; any other name is wrapped in a
                // component and m_20340_(true) is called as well.
                if (msg.name.isBlank()) {
                    golem.m_6593_(null);
                } else {
                    golem.m_6593_(Component.m_237113_(msg.name));
                    golem.m_20340_(true);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
