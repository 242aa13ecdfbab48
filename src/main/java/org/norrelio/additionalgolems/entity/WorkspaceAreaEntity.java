/*
 * Defines a non-colliding entity that marks a rectangular work area: columns spanning minX to maxX
 * and minZ to maxZ, reaching from the level's m_141937_ up to y. setArea fixes the bounds and
 * places the entity over the middle, and isInside and isCorner test positions against those
 * bounds. Each server tick, the entity checks the four corner positions at height y for
 * MarkSpaceBlock and removes itself once any corner fails. The bounds are saved and restored as
 * five int tag entries.
 */
package org.norrelio.additionalgolems.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import org.norrelio.additionalgolems.block.MarkSpaceBlock;

public class WorkspaceAreaEntity extends Entity {

    /**
     * All bounds are inclusive. If min exceeds max on an axis, isInside is never true.
     */
    private int minX, maxX, minZ, maxZ, y;

    public WorkspaceAreaEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
    }

    public void setArea(int minX, int maxX, int minZ, int maxZ, int y) {
        this.minX = minX;
        this.maxX = maxX;
        this.minZ = minZ;
        this.maxZ = maxZ;
        this.y = y;

        // Centres on the middle of the range, e.g. minX 10 and maxX 14 give 12.5, the centre of
        // block 12. With 10 and 13 the value is 12.0, a block edge.
        this.m_6034_((minX + maxX) / 2.0 + 0.5, y, (minZ + maxZ) / 2.0 + 0.5);
    }

    public boolean isInside(BlockPos pos) {
        // Vertically the area runs from the level's m_141937_ up to the marker layer y, so every
        // block below the markers is inside.
        return pos.m_123341_() >= minX && pos.m_123341_() <= maxX
                && pos.m_123343_() >= minZ && pos.m_123343_() <= maxZ
                && pos.m_123342_() <= y && pos.m_123342_() >= m_9236_().m_141937_();
    }

    public boolean isInside(Entity entity) {
        // Tests the entity's block position from m_20183_.
        return isInside(entity.m_20183_());
    }

    public boolean isCorner(BlockPos pos) {
        // Only the layer at y counts, and both x and z must sit on an edge value, which gives
        // exactly four positions.
        if (pos.m_123342_() != y) return false;
        return (pos.m_123341_() == minX || pos.m_123341_() == maxX) && (pos.m_123343_() == minZ || pos.m_123343_() == maxZ);
    }

    // The area stays valid only while all four corner markers are present
    public boolean isStructureValid() {
        // The client side always answers true, so only the server ever removes the entity.
        if (this.m_9236_().f_46443_) return true;

        BlockPos c1 = new BlockPos(minX, y, minZ);
        BlockPos c2 = new BlockPos(maxX, y, minZ);
        BlockPos c3 = new BlockPos(minX, y, maxZ);
        BlockPos c4 = new BlockPos(maxX, y, maxZ);

        // Stops at the first corner that is not a MarkSpaceBlock.
        return isMarkSpace(c1) && isMarkSpace(c2) && isMarkSpace(c3) && isMarkSpace(c4);
    }

    private boolean isMarkSpace(BlockPos pos) {
        return this.m_9236_().m_8055_(pos).m_60734_() instanceof MarkSpaceBlock;
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag compound) {
        // Reads the same five keys m_7380_ writes; the position is not recomputed here.
        minX = compound.m_128451_("minX");
        maxX = compound.m_128451_("maxX");
        minZ = compound.m_128451_("minZ");
        maxZ = compound.m_128451_("maxZ");
        y = compound.m_128451_("y");
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        compound.m_128405_("minX", minX);
        compound.m_128405_("maxX", maxX);
        compound.m_128405_("minZ", minZ);
        compound.m_128405_("maxZ", maxZ);
        compound.m_128405_("y", y);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    public int getTopY() {
        return this.y;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Server-only check; removal through m_146870_ follows as soon as any corner marker is
        // gone.
        if (this.m_9236_().f_46443_) return;

        if (!isStructureValid()) {
            this.m_146870_();
            return;
        }
    }

    /**
     * Read-only access to the bounds; the only writers are setArea and m_7378_.
     */
    public int getMinX() { return minX; }
    public int getMaxX() { return maxX; }
    public int getMinZ() { return minZ; }
    public int getMaxZ() { return maxZ; }
}
