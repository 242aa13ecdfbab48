/*
 * Sets up and queries worlds for the test classes, which import it statically; level loads mods
 * before each new ServerLevel, so every test instance starts from a fresh level.
 */
package org.norrelio.additionalgolems;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/** A loaded mod, a fresh server level and a player in it. */
final class TestHost {
    private TestHost() {
    }

    static ServerLevel level() {
        ModLoader.loadMods();
        return new ServerLevel();
    }

    static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    static <T extends Entity> List<T> all(Level level, Class<T> type) {
        // Keeps only instances of type whose m_213877_() is false, in the level's own order.
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).filter(e -> !e.m_213877_()).toList();
    }

    static void tick(Level level, int ticks) {
        // Steps the level exactly ticks times; zero or a negative count does nothing.
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
