// Stand-in for Minecraft's Entity: id, UUID, position, motion, synched data and name; ticked, clicked and saved by the host.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private final int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    protected final SynchedEntityData f_19804_;
    public boolean f_19794_;
    public int f_19797_;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    private Component customName;
    private boolean customNameVisible;
    private boolean shiftKeyDown;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // The game's Entity defines its own synched values before calling defineSynchedData; this
        // stub defines none.
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public abstract Packet<ClientGamePacketListener> m_5654_();

    public void m_8119_() {
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    /**
     * The game gives each entity its own random; this stub shares the level's.
     */
    public RandomSource getRandom() { return level.m_213780_(); }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float getYRot() { return yRot; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public EntityDimensions m_6972_(Pose pose) { return type.getDimensions(); }

    public AABB m_20191_() {
        EntityDimensions size = m_6972_(Pose.STANDING);
        double half = size.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + size.height, z + half);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    public boolean m_6087_() { return false; }
    public boolean m_6094_() { return false; }
    public boolean m_5833_() { return false; }
    /**
     * The game takes fire immunity from the entity type; here it is always false.
     */
    public boolean m_5825_() { return false; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) {}
    /**
     * The game shortens this for a living entity with fire protection; here it is always seconds
     * times 20.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    /** isInWater: standing in a liquid block, the host's water. */
    public boolean m_20069_() { return level.m_8055_(m_20183_()).m_60734_() instanceof LiquidBlock; }

    /** spawnAtLocation: the stack itself, as an item entity at this entity's position. */
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_()) return null;
        // The game also returns null on the client and sets the item's default pickup delay; this
        // stub does neither.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    /** push: this entity and the other move apart, unless one has no physics. */
    public void m_7334_(Entity other) {
        // The game skips the push when either entity has f_19794_ set, scales it by distance and
        // moves only pushable entities; here the step is a fixed 0.05.
        double dx = other.x - x, dz = other.z - z;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01) return;
        dx = dx / d * 0.05;
        dz = dz / d * 0.05;
        if (!f_19794_) m_20334_(deltaMovement.f_82479_ - dx, deltaMovement.y, deltaMovement.f_82481_ - dz);
        if (!other.f_19794_) other.m_20334_(other.deltaMovement.f_82479_ + dx, other.deltaMovement.y, other.deltaMovement.f_82481_ + dz);
    }

    /** Host: a player right-clicks this entity. */
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type.getDescriptionId()); }
    public Component m_5446_() { return m_7755_(); }
    public Component m_7770_() { return customName; }
    public boolean m_8077_() { return customName != null; }
    public void m_6593_(Component name) { customName = name; }
    public void m_20340_(boolean visible) { customNameVisible = visible; }
    public boolean isCustomNameVisible() { return customNameVisible; }

    /** Host: position, UUID and custom name, then the entity's own data. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.m_128362_("UUID", uuid);
        if (customName != null) tag.putString("CustomName", customName.getString());
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_6034_(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        customName = tag.m_128441_("CustomName") ? Component.m_237113_(tag.getString("CustomName")) : null;
        m_7378_(tag);
    }
}
