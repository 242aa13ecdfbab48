// Stand-in for Minecraft's Level: blocks, block entities, entities and players held in maps, on the client or server side.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /**
     * The seed is fixed, so runs repeat; Minecraft's level random is not fixed.
     */
    private final RandomSource random = RandomSource.create(42);
    private long dayTime = 1000;
    /** Host: particles and level events, recorded for a run to read. */
    public final List<Particle> particles = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();

    public record Particle(ParticleOptions type, double x, double y, double z, int count) {}

    public record LevelEvent(int type, BlockPos pos, int data) {}

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** setBlock: replaces the state, then calls the old block's onRemove and the new block's onPlace. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos at = pos.m_7949_();
        BlockState old = m_8055_(at);
        if (old.equals(state)) return false;
        if (state.m_60795_()) blocks.remove(at);
        else blocks.put(at, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(at);
            BlockEntity blockEntity = state.m_60734_().newBlockEntity(at, state);
            if (blockEntity != null) blockEntities.put(at, blockEntity);
        }
        // The flags are ignored and these hooks run on either side; Minecraft runs them only on
        // the server.
        old.m_60734_().m_6810_(old, this, at, state, false);
        state.m_60734_().m_6807_(state, this, at, old, false);
        return true;
    }

    /**
     * This always sets air, while Minecraft puts back the position's fluid, such as water.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.AIR.m_49966_(), 3); }

    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }

    /** destroyBlock: break effects, the block's loot as item entities when asked, then air; a liquid's fluid stays. */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        m_46796_(2001, pos, Block.m_49956_(state));
        if (drop) {
            for (ItemStack stack : state.m_60734_().getDrops(state))
                m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        }
        return m_7731_(pos, state.m_60734_() instanceof LiquidBlock ? state : Blocks.AIR.m_49966_(), 3);
    }

    /** Host: an entity places a block, and Forge is told, as after a player's or another entity's placement. */
    public void placeBlock(Entity placer, BlockPos pos, BlockState state) {
        m_7731_(pos, state, 3);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(this, pos, state, placer));
    }

    /**
     * This never refuses an entity, while Minecraft can, for a duplicate UUID or a cancelled Forge
     * join event.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_19879_() == id && !e.m_213877_()) return e;
        return null;
    }

    /** Host: every entity in the level, in the order added. */
    public List<Entity> getEntities() { return entities; }

    public List<Player> players() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.m_213877_()) players.add(p);
        return players;
    }

    /**
     * Spectators count here; Minecraft's two-argument form skips them.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (!e.m_213877_() && type.isInstance(e) && e.m_20191_().intersects(box)) found.add(type.cast(e));
        return found;
    }

    /** getNearestPlayer: the nearest non-spectator within the distance (any distance when negative). */
    public Player m_45930_(Entity from, double distance) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player p : players()) {
            double d = p.m_20280_(from);
            if (!p.m_5833_() && d < best) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }

    public Player m_46003_(UUID uuid) {
        for (Player p : players()) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }

    public void setDayTime(long time) { dayTime = time; }
    /**
     * Day is decided from the clock alone; Minecraft uses sky darkness, which rain and thunder
     * also raise.
     */
    public boolean m_46461_() { return dayTime % 24000 < 13000; }
    public boolean m_46462_() { return !m_46461_(); }

    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }
    public RandomSource m_213780_() { return random; }
    public int m_141937_() { return -64; }

    /**
     * Particles are recorded on either side; Minecraft shows them only on the client, and a server
     * level ignores this call.
     */
    public void m_7106_(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(type, x, y, z, 1));
    }

    public void m_46796_(int type, BlockPos pos, int data) { levelEvents.add(new LevelEvent(type, pos, data)); }

    /** Host: one game tick; time passes, every entity ticks in turn, removed ones are dropped. */
    public void tick() {
        dayTime++;
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }
}
