// Stand-in for Minecraft's LivingEntity: attributes from its type, health, hands, death, pushing and motion.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public abstract class LivingEntity extends Entity {
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    private final AttributeSupplier attributes;
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private float health;
    private boolean dead;

    /** The game refuses to make a living entity whose type has no attributes registered. */
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = type.getAttributes();
        if (attributes == null) throw new IllegalStateException("No attributes registered for entity type " + type);
        health = m_21233_();
    }

    @Override protected void m_8097_() {}

    @Override public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public void m_5634_(float amount) { if (health > 0) setHealth(health + amount); }

    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    @Override public boolean m_6094_() { return m_6084_() && !m_5833_(); }
    protected boolean m_6107_() { return health <= 0; }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    /** hurt: refused on the client, when dead, and for fire against a fire-immune entity. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike the game, armor, effects and the invulnerability ticks after a hit don't reduce
        // the amount, so two hits in the same tick both land in full.
        if (m_9236_().f_46443_ || dead || health <= 0) return false;
        if (m_5825_() && source.m_269533_(DamageTypeTags.f_268745_)) return false;
        setHealth(health - amount);
        if (health <= 0) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (m_213877_() || dead) return;
        dead = true;
        // Only the custom death-loot hook runs, with looting fixed at 0; the game's loot table,
        // equipment drops and experience are skipped.
        m_7472_(source, 0, true);
    }

    public boolean isDeadOrDying() { return dead || health <= 0; }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}

    protected void m_7324_(Entity other) { other.m_7334_(this); }

    protected void serverAiStep() {}

    /** Thinks (unless immobile), pushes what it touches, then moves by its motion. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // The game keeps a dead entity around for a 20-tick death animation; here it is removed on
        // the first tick after dying.
        if (dead) {
            m_146870_();
            return;
        }
        double oldX = m_20185_(), oldZ = m_20189_();
        if (!m_9236_().f_46443_) {
            if (!m_6107_()) serverAiStep();
            for (Entity other : m_9236_().m_45976_(Entity.class, m_20191_()))
                if (other != this && other.m_6094_()) m_7324_(other);
        }
        Vec3 motion = m_20184_();
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.y, m_20189_() + motion.f_82481_);
        // With no gravity or friction, motion moves the entity once and then is dropped, where the
        // game decays it over ticks.
        m_20334_(0, 0, 0);
        f_267362_.setSpeed((float) Math.hypot(m_20185_() - oldX, m_20189_() - oldZ));
    }

    @Override protected void m_7380_(CompoundTag tag) { tag.putDouble("Health", health); }

    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) setHealth((float) tag.getDouble("Health")); }
}
