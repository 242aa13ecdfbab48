// Stand-in for Minecraft's BlockBehaviour: block properties and the shape and placement hooks blocks override.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5940_(state, level, pos, context);
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}

    /**
     * This is empty here; Minecraft's default removes the block entity when the block changes,
     * which this stub's Level does itself.
     */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {}

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        public float destroyTime;
        SoundType soundType = SoundType.STONE;
        boolean canOcclude = true;
        /**
         * Both predicates default to true here; Minecraft's defaults test for a full collision
         * shape.
         */
        StatePredicate isSuffocating = (s, l, p) -> true;
        StatePredicate isViewBlocking = (s, l, p) -> true;

        public static Properties m_284310_() { return new Properties(); }

        /** strength: the destroy time; below 0 the block cannot be broken. */
        public Properties m_60978_(float strength) { destroyTime = strength; return this; }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60960_(StatePredicate predicate) { isSuffocating = predicate; return this; }
        public Properties m_60971_(StatePredicate predicate) { isViewBlocking = predicate; return this; }
    }
}
