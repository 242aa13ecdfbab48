/*
 * Marker block that links to other markers along the four horizontal directions, up to 16 blocks
 * away. On a level whose f_46443_ flag is set, the m_214162_ override traces a particle line to
 * the nearest marker in each direction. On the other side, m_6807_ looks for three more markers
 * that form an axis-aligned rectangle at the same height, and spawns one WorkspaceAreaEntity over
 * it. The m_6810_ override discards areas that report a corner at the position, but only when the
 * replacing block is not a marker.
 */
package org.norrelio.additionalgolems.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.norrelio.additionalgolems.entity.WorkspaceAreaEntity;
import org.norrelio.additionalgolems.registry.ModEntities;

public class MarkSpaceBlock extends Block {
    /**
     * Shared limit for the particle scan and the rectangle search; plus one, it is also the radius
     * used when removing areas.
     */
    private static final int MAX_RANGE = 16;
    private static final VoxelShape OUTLINE_SHAPE = Block.m_49796_(4, 4, 4, 12, 12, 12);

    public MarkSpaceBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60955_().m_60960_((s, l, p) -> false).m_60971_((s, l, p) -> false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return OUTLINE_SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Drawing happens only where f_46443_ is true; the rectangle logic in m_6807_ uses the
        // opposite test.
        if (!level.f_46443_) return;

        scanAndDraw(level, pos, Direction.EAST);
        scanAndDraw(level, pos, Direction.WEST);
        scanAndDraw(level, pos, Direction.NORTH);
        scanAndDraw(level, pos, Direction.SOUTH);
    }

    private void scanAndDraw(Level level, BlockPos start, Direction dir) {
        BlockPos.MutableBlockPos cursor = start.m_122032_();
        for (int i = 1; i <= MAX_RANGE; i++) {
            cursor.m_122173_(dir);
            // The scan stops at the first marker, so only the nearest marker in each direction
            // gets a line and any farther marker behind it is ignored.
            if (level.m_8055_(cursor).m_60734_() instanceof MarkSpaceBlock) {
                drawParticleLine(level, start, cursor);
                break;
            }
        }
    }

    private void drawParticleLine(Level level, BlockPos from, BlockPos to) {
        double x1 = from.m_123341_() + 0.5, y1 = from.m_123342_() + 0.5, z1 = from.m_123343_() + 0.5;
        double x2 = to.m_123341_() + 0.5, y2 = to.m_123342_() + 0.5, z2 = to.m_123343_() + 0.5;
        // The cast applies to the larger horizontal distance before the multiply, giving three
        // steps per block: a marker 5 blocks east gives steps 15, so 16 particles are placed.
        // Steps is never 0 because a found marker is at least one block away, so the division
        // below never divides by zero.
        int steps = (int) Math.max(Math.abs(x2 - x1), Math.abs(z2 - z1)) * 3;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            level.m_7106_(ParticleTypes.f_123810_,
                    x1 + (x2 - x1) * t, y1 + (y2 - y1) * t, z1 + (z2 - z1) * t,
                    0, 0, 0);
        }
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        if (!level.f_46443_) {
            // The ServerLevel cast relies on f_46443_ being false here.
            tryDetectRectangle((ServerLevel) level, pos);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        super.m_6810_(state, level, pos, newState, isMoving);
        // A marker replaced by another marker state keeps its areas.
        if (!level.f_46443_ && !(newState.m_60734_() instanceof MarkSpaceBlock)) {
            // При разрушении блока проверяем и уничтожаем любые площадки, касающиеся этой точки
            destroyAreasTouching((ServerLevel) level, pos);
        }
    }

    /**
     * Находит и удаляет все WorkspaceAreaEntity, у которых угол совпадает с позицией сломанного блока.
     * Проверяем только WorkspaceAreaEntity в радиусе MAX_RANGE + 1 блоков через AABB,
     * избегаем полного перебора всех сущностей мира.
     */
    private void destroyAreasTouching(ServerLevel level, BlockPos brokenPos) {
        // The search box reaches 17 blocks out horizontally and one block above and below
        // brokenPos; only areas found in it are tested with isCorner.
        int radius = MAX_RANGE + 1;
        level.m_45976_(WorkspaceAreaEntity.class,
                new AABB(
                        brokenPos.m_123341_() - radius, brokenPos.m_123342_() - 1, brokenPos.m_123343_() - radius,
                        brokenPos.m_123341_() + radius, brokenPos.m_123342_() + 1, brokenPos.m_123343_() + radius)
        ).forEach(area -> {
            if (area.isCorner(brokenPos)) {
                area.m_146870_();
            }
        });
    }

    private void tryDetectRectangle(ServerLevel level, BlockPos origin) {
        // Each lookup returns the nearest marker in that direction, or null; the four pairs below
        // then test each quadrant around origin.
        BlockPos xPos = findInDirection(level, origin, Direction.EAST);
        BlockPos xNeg = findInDirection(level, origin, Direction.WEST);
        BlockPos zPos = findInDirection(level, origin, Direction.SOUTH);
        BlockPos zNeg = findInDirection(level, origin, Direction.NORTH);

        checkRectangle(level, origin, xPos, zPos); // X+, Z+
        checkRectangle(level, origin, xPos, zNeg); // X+, Z-
        checkRectangle(level, origin, xNeg, zPos); // X-, Z+
        checkRectangle(level, origin, xNeg, zNeg); // X-, Z-
    }

    private BlockPos findInDirection(Level level, BlockPos start, Direction dir) {
        BlockPos.MutableBlockPos cursor = start.m_122032_();
        for (int i = 1; i <= MAX_RANGE; i++) {
            cursor.m_122173_(dir);
            if (level.m_8055_(cursor).m_60734_() instanceof MarkSpaceBlock) {
                return cursor.m_7949_();
            }
        }
        return null;
    }

    private void checkRectangle(ServerLevel level, BlockPos origin, BlockPos xCorner, BlockPos zCorner) {
        if (xCorner == null || zCorner == null) return;
        // The fourth corner takes x from the east/west marker and z from the north/south one, at
        // origin's height: origin (0,64,0), xCorner (5,64,0) and zCorner (0,64,3) give (5,64,3).
        BlockPos lastCorner = new BlockPos(xCorner.m_123341_(), origin.m_123342_(), zCorner.m_123343_());
        if (!(level.m_8055_(lastCorner).m_60734_() instanceof MarkSpaceBlock)) return;
        onRectangleFormed(level, origin, xCorner, zCorner, lastCorner);
    }

    private void onRectangleFormed(ServerLevel level, BlockPos a, BlockPos b, BlockPos c, BlockPos d) {
        // Bounds are inclusive block coordinates. The overlap box below adds 1 to each max so it
        // covers the whole last block, so x 0..5 becomes 0 to 6.
        int minX = Math.min(Math.min(a.m_123341_(), b.m_123341_()), Math.min(c.m_123341_(), d.m_123341_()));
        int maxX = Math.max(Math.max(a.m_123341_(), b.m_123341_()), Math.max(c.m_123341_(), d.m_123341_()));
        int minZ = Math.min(Math.min(a.m_123343_(), b.m_123343_()), Math.min(c.m_123343_(), d.m_123343_()));
        int maxZ = Math.max(Math.max(a.m_123343_(), b.m_123343_()), Math.max(c.m_123343_(), d.m_123343_()));

        // Skips creation if any workspace area already overlaps the footprint, so placing the last
        // of four markers in any order yields a single area. Areas have no height and sit at y, so
        // the box starts a block lower to contain them.
        boolean exists = !level.m_45976_(WorkspaceAreaEntity.class,
                new AABB(minX, a.m_123342_() - 1, minZ, maxX + 1, a.m_123342_() + 1, maxZ + 1)
        ).isEmpty();
        if (exists) return;

        WorkspaceAreaEntity area = ModEntities.WORKSPACE_AREA.get().m_20615_(level);
        // Nothing is spawned if m_20615_ yields no entity.
        if (area == null) return;

        // Argument order is min and max x, then min and max z, then the markers' shared y.
        area.setArea(minX, maxX, minZ, maxZ, a.m_123342_());
        level.m_7967_(area);

        // The burst of 40 particles is centred one block above the footprint, so x 0..5 gives a
        // centre of 3.0. Its x and z spreads are half the footprint's width and depth.
        level.m_8767_(ParticleTypes.f_123744_,
                (minX + maxX) / 2.0 + 0.5, a.m_123342_() + 1, (minZ + maxZ) / 2.0 + 0.5,
                40, (maxX - minX) / 2.0, 0.1, (maxZ - minZ) / 2.0, 0.01);
    }
}
