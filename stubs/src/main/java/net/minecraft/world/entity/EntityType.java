// Stand-in for Minecraft's EntityType: a factory with a size and, for living entities, the attributes Forge registered.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    /** Players are not made by their type, as in the game. */
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC)
            .m_20699_(0.6f, 1.8f).m_20712_("player");
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC)
            .m_20699_(0.25f, 0.25f).m_20712_("item");

    static {
        // The game's Player.createAttributes also gives players attributes such as attack damage,
        // attack speed and luck, which are missing here, so reading them from a player fails.
        PLAYER.setAttributes(Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.1).m_22265_());
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final String name;
    private AttributeSupplier attributes;

    private EntityType(Builder<T> builder, String name) {
        this.factory = builder.factory;
        this.category = builder.category;
        this.dimensions = builder.dimensions;
        this.name = name;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }

    public MobCategory getCategory() { return category; }
    public EntityDimensions getDimensions() { return dimensions; }
    public AttributeSupplier getAttributes() { return attributes; }

    /** Host: Forge's EntityAttributeCreationEvent fills this; a second entry fails. */
    public void setAttributes(AttributeSupplier supplier) {
        if (attributes != null) throw new IllegalStateException("Duplicate attributes for " + this);
        attributes = supplier;
    }

    /** entity.namespace.path of the id the type is registered under. */
    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
        // An unregistered type falls back to entity.minecraft plus its build name here, while the
        // game's Util.makeDescriptionId gives entity.unregistered_sadface for a missing key.
        return id == null ? "entity.minecraft." + name : "entity." + id.getNamespace() + "." + id.getPath();
    }

    @Override public String toString() { return name; }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = new EntityDimensions(0.6f, 1.8f);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            dimensions = new EntityDimensions(width, height);
            return this;
        }

        /** clientTrackingRange: how far clients are sent the entity; the host has no network to track over. */
        public Builder<T> m_20702_(int range) { return this; }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(this, id); }
    }
}
