// Stand-in for Forge's NetworkHooks: opens a menu on the server and its screen on the client, within one JVM.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    /** The spawn packet of a modded entity; the host sends no packets, so it carries nothing. */
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return listener -> {};
    }

    /**
     * Builds the server menu (the player's open menu from now on), writes the extra data, builds the
     * client menu from it through the menu type, and opens the screen registered for that type.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        player.closeContainer();
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(id, player.getInventory(), player);
        if (menu == null) return;
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(data);
        player.f_36096_ = menu;
        AbstractContainerMenu clientMenu = menu.getType().create(id, player.getInventory(), data);
        Minecraft client = Minecraft.getInstance();
        client.player = player;
        client.setScreen(MenuScreens.create(clientMenu, player.getInventory(), provider.m_5446_()));
    }
}
