/*
 * Sets up one Forge SimpleChannel for the mod and registers the rename packet on it. Call register
 * once during setup, because each call takes the next message index.
 */
package org.norrelio.additionalgolems.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server accept each other only when both report the string "1", compared with
     * equals.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("additionalgolems", "network"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Message ids are handed out in registration order, so both sides must register messages in
     * the same sequence.
     */
    private static int index = 0;

    public static void register() {
        CHANNEL.registerMessage(index++, RenameGolemPacket.class,
                RenameGolemPacket::encode,
                RenameGolemPacket::decode,
                RenameGolemPacket::handle);
    }
}
