/*
 * Builds an entity of the given type centred on a block position, and runs m_6518_ with
 * MobSpawnType.TRIGGERED on mobs, returning it for the caller to pass on.
 */
package org.norrelio.additionalgolems.summon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;

public final class GolemEntityFactory {
    private GolemEntityFactory() {
    }

    public static <T extends Entity> T create(ServerLevel level, EntityType<T> entityType, BlockPos spawnPos) {
        T entity = entityType.m_20615_(level);
        // A null from m_20615_ is returned as is, and GolemSummonService treats it as a failed
        // summon.
        if (entity == null) {
            return null;
        }

        // Centres the entity on the block and gives it a random yaw.
        entity.m_7678_(
                spawnPos.m_123341_() + 0.5D,
                spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5D,
                level.m_213780_().m_188501_() * 360.0F,
                0.0F
        );
        // Entities that are not a Mob skip m_6518_ and keep only their position and rotation.
        if (entity instanceof Mob mob) {
            mob.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.TRIGGERED, null, null);
        }
        // For spawnPos (3, 64, -2) the entity sits at x 3.5, y 64, z -1.5 with pitch 0.
        return entity;
    }
}
