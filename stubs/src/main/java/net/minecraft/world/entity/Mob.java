// Stand-in for Minecraft's Mob: goals, navigation, look control, item pick-up, persistence and spawning hooks.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation;
    private final LookControl lookControl;
    private boolean persistenceRequired;
    private boolean canPickUpLoot;

    /** Goals are registered on the server side only, as in the game. */
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = new PathNavigation(this);
        lookControl = new LookControl(this);
        if (!level.f_46443_) m_8099_();
    }

    /**
     * The game builds these on the living-entity attributes and adds follow range and attack
     * knockback, which this stub omits.
     */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, Attributes.f_22276_.getDefaultValue())
                .m_22268_(Attributes.f_22278_, Attributes.f_22278_.getDefaultValue())
                .m_22268_(Attributes.f_22279_, Attributes.f_22279_.getDefaultValue());
    }

    protected void m_8099_() {}

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override public InteractionResult interact(Player player, InteractionHand hand) { return m_6071_(player, hand); }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  SpawnGroupData groupData, CompoundTag tag) {
        return groupData;
    }

    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }
    public int m_8132_() { return 40; }

    public void m_21530_() { persistenceRequired = true; }
    public boolean isPersistenceRequired() { return persistenceRequired; }
    public boolean m_8023_() { return false; }
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    public void m_21553_(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
    public boolean canPickUpLoot() { return canPickUpLoot; }

    /** pickUpItem: a plain mob takes nothing; mobs that carry items override it. */
    protected void m_7581_(ItemEntity item) {}

    @Override
    protected void serverAiStep() {
        f_21345_.tick();
        navigation.tick();
        // The game also skips items with a pick-up delay, asks wantsToPickUp and honours the
        // mobGriefing rule; none of those checks run here.
        if (canPickUpLoot && m_6084_()) {
            for (ItemEntity item : m_9236_().m_45976_(ItemEntity.class, m_20191_().inflate(1, 0, 1)))
                if (!item.m_213877_() && !item.m_32055_().m_41619_()) m_7581_(item);
        }
        checkDespawn();
    }

    /** Far from every player (128 blocks), a mob that is not persistent goes away if it agrees to. */
    private void checkDespawn() {
        if (persistenceRequired || m_8023_()) return;
        Player nearest = m_9236_().m_45930_(this, -1);
        if (nearest != null) {
            double distance = nearest.m_20280_(this);
            // Only the game's instant despawn beyond 128 blocks is kept; its random despawn
            // between 32 and 128 blocks never happens here.
            if (distance > 128 * 128 && m_6785_(distance)) m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128379_("CanPickUpLoot", canPickUpLoot);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        canPickUpLoot = tag.m_128471_("CanPickUpLoot");
    }
}
