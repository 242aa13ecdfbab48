/*
 * Ties one GolemSummonPattern to a supplied entity type. A placement is tested against the
 * pattern, the entity is built at the pattern's spawn position, and only then are the pattern
 * blocks cleared and the entity handed to level.m_7967_.
 */
package org.norrelio.additionalgolems.summon;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

public class GolemSummonService<T extends Entity> {
    private final GolemSummonPattern pattern;
    private final Supplier<EntityType<T>> entityType;

    public GolemSummonService(GolemSummonPattern pattern, Supplier<EntityType<T>> entityType) {
        this.pattern = pattern;
        this.entityType = entityType;
    }

    public boolean trySummon(ServerLevel level, BlockPos placedPos, BlockState placedState) {
        if (!pattern.matches(level, placedPos, placedState)) {
            return false;
        }

        // The supplier is read on each attempt, not in the constructor.
        T entity = GolemEntityFactory.create(level, entityType.get(), pattern.spawnPos(placedPos));
        if (entity == null) {
            return false;
        }

        // Clearing comes after the null check, so a failed creation leaves the blocks untouched.
        pattern.clear(level, placedPos);
        level.m_7967_(entity);
        return true;
    }
}
