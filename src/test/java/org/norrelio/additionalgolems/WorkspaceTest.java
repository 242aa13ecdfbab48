/*
 * Checks the marker block and the WorkspaceAreaEntity it creates: four markers on a rectangle's
 * corners make one area with their bounds, markers too far apart or off a rectangle make none, an
 * area keeps its bounds through save and load but removes itself without corner markers, and on a
 * client level a marker draws particles toward its nearest neighbour. mark puts the marker's
 * default state at y 0.
 */
package org.norrelio.additionalgolems;

import static org.junit.jupiter.api.Assertions.*;
import static org.norrelio.additionalgolems.TestHost.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;
import org.norrelio.additionalgolems.entity.WorkspaceAreaEntity;
import org.norrelio.additionalgolems.registry.ModBlocks;
import org.norrelio.additionalgolems.registry.ModEntities;

class WorkspaceTest {
    private final ServerLevel level = level();
    private final Block marker = ModBlocks.MARK_SPACE.get();

    private void mark(Level in, int x, int z) { in.m_7731_(new BlockPos(x, 0, z), marker.m_49966_(), 3); }

    @Test
    void fourMarkersMakeOneAreaAndBreakingACornerRemovesIt() {
        mark(level, 0, 0);
        mark(level, 3, 0);
        mark(level, 0, 2);
        assertTrue(all(level, WorkspaceAreaEntity.class).isEmpty());
        // Only this fourth corner closes the rectangle; the bounds come out as x 0 to 3, z 0 to 2
        // and top Y 0, the markers' height.
        mark(level, 3, 2);
        List<WorkspaceAreaEntity> areas = all(level, WorkspaceAreaEntity.class);
        assertEquals(1, areas.size());
        WorkspaceAreaEntity area = areas.get(0);
        assertEquals(List.of(0, 3, 0, 2, 0), List.of(area.getMinX(), area.getMaxX(), area.getMinZ(), area.getMaxZ(), area.getTopY()));
        // isInside ignores height and includes the max edge: (3, -64, 2) is inside, while x 4, one
        // past maxX, is outside.
        assertTrue(area.isInside(new BlockPos(3, -64, 2)));
        assertFalse(area.isInside(new BlockPos(4, 0, 2)));
        // The counts of all f_123744_ particles, summed, must total 40 once the area forms.
        assertEquals(40, level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123744_).mapToInt(Level.Particle::count).sum());

        // A second rectangle, x 1 to 5 by z 1 to 4, overlaps the first, so no second area may
        // form.
        mark(level, 1, 1);
        mark(level, 5, 1);
        mark(level, 1, 4);
        mark(level, 5, 4);
        assertEquals(1, all(level, WorkspaceAreaEntity.class).size(), "no second area over the first");

        // Breaking the corner at (3, 0, 2) must remove the area with no tick in between.
        level.m_46961_(new BlockPos(3, 0, 2), true);
        assertTrue(area.m_213877_());
    }

    @Test
    void noAreaForMarkersTooFarApartOrNotClosingARectangle() {
        // The first rectangle spans x 0 to 17 and makes no area, unlike the 0 to 3 one above; the
        // second has its fourth marker at z 13 instead of 12, so its corners close no rectangle.
        mark(level, 0, 0);
        mark(level, 17, 0);
        mark(level, 0, 2);
        mark(level, 17, 2);
        mark(level, 30, 10);
        mark(level, 33, 10);
        mark(level, 30, 12);
        mark(level, 33, 13);
        assertTrue(all(level, WorkspaceAreaEntity.class).isEmpty());
    }

    @Test
    void areaKeepsItsBoundsThroughSaveAndRemovesItselfWithoutItsMarkers() {
        WorkspaceAreaEntity area = ModEntities.WORKSPACE_AREA.get().m_20615_(level);
        // By the getter list below, the setArea arguments are minX, maxX, minZ, maxZ and topY, in
        // that order.
        area.setArea(-2, 5, 1, 9, 7);
        CompoundTag tag = area.saveWithoutId(new CompoundTag());
        WorkspaceAreaEntity loaded = ModEntities.WORKSPACE_AREA.get().m_20615_(level);
        loaded.load(tag);
        level.m_7967_(loaded);
        assertEquals(List.of(-2, 5, 1, 9, 7), List.of(loaded.getMinX(), loaded.getMaxX(), loaded.getMinZ(), loaded.getMaxZ(), loaded.getTopY()));
        // The bounds survive loading, but with no markers at its corners the area removes itself
        // on the first tick.
        level.tick();
        assertTrue(loaded.m_213877_(), "no markers at its corners");
    }

    @Test
    void clientMarkerDrawsAParticleLineToTheNearestMarker() {
        Level client = new Level(true);
        mark(client, 0, 0);
        // Markers at x 0, 5 and 9: the line from x 0 goes to the nearest one, so all 16 particles
        // are f_123810_ with x at most 5.5.
        mark(client, 5, 0);
        mark(client, 9, 0);
        marker.m_214162_(marker.m_49966_(), client, new BlockPos(0, 0, 0), client.m_213780_());
        assertEquals(16, client.particles.size());
        assertTrue(client.particles.stream().allMatch(p -> p.type() == ParticleTypes.f_123810_ && p.x() <= 5.5));
        // The same call on the server level must add no particles.
        marker.m_214162_(marker.m_49966_(), level, new BlockPos(0, 0, 0), level.m_213780_());
        assertTrue(level.particles.isEmpty(), "server levels draw nothing");
    }
}
