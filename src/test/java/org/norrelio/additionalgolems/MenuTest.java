/*
 * Opens golem menus by interacting with golems, then inspects both the server-side menu held by
 * the player and the client screen in Minecraft.getInstance(). Rendering into a GuiGraphics
 * records blits, fills and entities. Renaming is driven through the straw golem screen's name box
 * as key and character events, and the result is checked on the golem's custom name and on the
 * rename packet. Shift-click moves and the closing of a menu once the player is too far away are
 * checked on the menus directly.
 */
package org.norrelio.additionalgolems;

import static org.junit.jupiter.api.Assertions.*;
import static org.norrelio.additionalgolems.TestHost.*;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import org.norrelio.additionalgolems.client.screen.ChestGolemScreen;
import org.norrelio.additionalgolems.client.screen.StrawGolemScreen;
import org.norrelio.additionalgolems.entity.ChestGolemEntity;
import org.norrelio.additionalgolems.entity.StrawGolemEntity;
import org.norrelio.additionalgolems.menu.ChestGolemMenu;
import org.norrelio.additionalgolems.menu.StrawGolemMenu;
import org.norrelio.additionalgolems.network.RenameGolemPacket;
import org.norrelio.additionalgolems.registry.ModEntities;

class MenuTest {
    private final ServerLevel level = level();
    private final ServerPlayer player = player(level, 2.5, 0, 0.5);
    private final Inventory playerInv = player.getInventory();
    private final StrawGolemEntity straw = ModEntities.STRAW_GOLEM.get().m_20615_(level);

    MenuTest() {
        straw.m_6034_(0.5, 0, 0.5);
        level.m_7967_(straw);
    }

    /**
     * Renders whichever screen is current, with mouse at 200, 100 and partial tick 0, and returns
     * the graphics so a test can read what was drawn.
     */
    private GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 200, 100, 0);
        return graphics;
    }

    /** Opens the golem's screen, clicks its name box, deletes some characters, types and presses Enter. */
    private void rename(int deleted, String typed) {
        // Every call reopens the screen, so the box starts from the golem's current name, and the
        // deletions run on that text before any typing.
        player.interactOn(straw, InteractionHand.MAIN_HAND);
        StrawGolemScreen screen = (StrawGolemScreen) Minecraft.getInstance().screen;
        assertTrue(screen.mouseClicked(170, 42, 0), "the name box sits at the panel's top");
        for (int i = 0; i < deleted; i++) screen.m_7933_(259, 0, 0);
        for (char c : typed.toCharArray()) {
            // Each character is sent first to m_7933_ with its upper-case code, which must report
            // the key as handled, and then to m_5534_ as the character itself.
            assertTrue(screen.m_7933_(Character.toUpperCase(c), 0, 0));
            screen.m_5534_(c, 0);
        }
        screen.m_7933_(257, 0, 0);
        assertSame(screen, Minecraft.getInstance().screen, "typed keys never reach the screen");
    }

    @Test
    void rightClickOpensTheStrawGolemMenuAndScreen() {
        player.interactOn(straw, InteractionHand.MAIN_HAND);
        StrawGolemMenu server = assertInstanceOf(StrawGolemMenu.class, player.f_36096_);
        StrawGolemScreen screen = assertInstanceOf(StrawGolemScreen.class, Minecraft.getInstance().screen);
        // The screen's menu is a separate object from the server menu, but both must refer to the
        // same golem.
        assertNotSame(server, screen.getMenu());
        assertSame(straw, screen.getMenu().getGolem());
        // 18 golem slots plus 36 player slots, which are 27 main inventory and 9 hotbar.
        assertEquals(18 + 36, server.f_38839_.size());
        GuiGraphics graphics = render();
        // The first blit is the straw golem background texture, exactly one fill is drawn, and the
        // first entity drawn is the golem itself.
        assertEquals(new ResourceLocation("additionalgolems", "textures/gui/straw_golem.png"), graphics.blits.get(0));
        assertEquals(1, graphics.fills.size());
        assertSame(straw, graphics.entities.get(0));
        assertTrue(server.m_6875_(player));
    }

    @Test
    void renamingThroughTheScreenNamesTheServerGolem() {
        // Renaming edits the text already in the box: after Hank, typing y gives Hanky. Deleting
        // those 5 characters and typing a space leaves a blank name, which clears it. Deleting 1
        // and typing 40 x characters keeps only 32.
        rename(0, "Hank");
        assertEquals("Hank", straw.m_7770_().getString());
        assertTrue(straw.isCustomNameVisible());
        rename(0, "y");
        assertEquals("Hanky", straw.m_7770_().getString(), "the box held the golem's name");
        rename(5, " ");
        assertFalse(straw.m_8077_(), "a blank name clears it");
        rename(1, "x".repeat(40));
        assertEquals("x".repeat(32), straw.m_7770_().getString());

        // Encoding a 33-character name succeeds, but decoding it throws IllegalStateException, so
        // the 32-character limit also holds for names read from a packet.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        RenameGolemPacket.encode(new RenameGolemPacket(straw.m_19879_(), "x".repeat(33)), buf);
        assertThrows(IllegalStateException.class, () -> RenameGolemPacket.decode(buf));
    }

    @Test
    void rightClickOpensTheChestGolemMenuOnItsInventory() {
        ChestGolemEntity chest = ModEntities.CHEST_GOLEM.get().m_20615_(level);
        level.m_7967_(chest);
        // Player inventory slot 0 is a hotbar slot, which ChestGolemMenu places at index 54 (27
        // golem slots plus 27 main slots).
        playerInv.m_6836_(0, new ItemStack(Items.f_42405_, 5));
        player.interactOn(chest, InteractionHand.MAIN_HAND);
        ChestGolemMenu server = assertInstanceOf(ChestGolemMenu.class, player.f_36096_);
        assertInstanceOf(ChestGolemScreen.class, Minecraft.getInstance().screen);
        assertEquals(new ResourceLocation("additionalgolems", "textures/gui/chest_golem.png"), render().blits.get(0));
        assertEquals(27 + 36, server.f_38839_.size());
        // Shift-clicking index 54 moves all 5 wheat into golem slot 0, the first free slot, and
        // leaves the player's slot empty.
        server.m_7648_(player, 27 + 27);
        assertEquals(5, chest.getInventory().m_8020_(0).m_41613_());
        assertTrue(playerInv.m_8020_(0).m_41619_());
    }

    @Test
    void shiftClickMergesBothWays() {
        // The menu is built directly with the constructor, without any interaction, so only slot
        // moves are checked here.
        StrawGolemMenu menu = new StrawGolemMenu(1, playerInv, straw);
        straw.getInventory().m_6836_(0, new ItemStack(Items.f_42405_, 10));
        playerInv.m_6836_(0, new ItemStack(Items.f_42405_, 60));
        // The 10 wheat from straw slot 0 go to the player: 4 top up slot 0 from 60 to 64 and the
        // remaining 6 go to slot 8. The returned stack is the full 10 that was in the slot.
        assertEquals(10, menu.m_7648_(player, 0).m_41613_());
        assertEquals(64, playerInv.m_8020_(0).m_41613_());
        assertEquals(6, playerInv.m_8020_(8).m_41613_(), "the rest goes to the last free slot");
        assertTrue(straw.getInventory().m_8020_(0).m_41619_());

        // Shift-clicking the 6 wheat in player slot 8 sends 2 to fill straw slot 3 from 62 to 64
        // and 4 to the empty slot 0, so stacks already present are topped up before an empty slot
        // is used.
        straw.getInventory().m_6836_(3, new ItemStack(Items.f_42405_, 62));
        menu.m_7648_(player, 18 + 27 + 8);
        assertEquals(64, straw.getInventory().m_8020_(3).m_41613_());
        assertEquals(4, straw.getInventory().m_8020_(0).m_41613_());
        // Index 18 + 5 is an empty player slot, so the call returns the empty stack.
        assertTrue(menu.m_7648_(player, 18 + 5).m_41619_(), "an empty slot moves nothing");
    }

    @Test
    void menuClosesOnceThePlayerWalksAway() {
        player.interactOn(straw, InteractionHand.MAIN_HAND);
        StrawGolemMenu menu = (StrawGolemMenu) player.f_36096_;
        // Once the player is moved to x 9, m_6875_ reports false, and a single level tick is
        // enough for the open menu to be removed from the player.
        player.m_6034_(9, 0, 0.5);
        assertFalse(menu.m_6875_(player));
        level.tick();
        assertNull(player.f_36096_);
    }
}
