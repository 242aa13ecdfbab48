/*
 * Defines a straw golem mob with an 18-slot inventory and two synced flags, following and sitting,
 * which the server tick derives from world state. Each server tick it sits while m_46462_ holds.
 * Otherwise it stands and sets following to match whether every slot is occupied, so a full
 * inventory turns it from working to following. canWork combines these conditions, and items it
 * picks up are merged into the inventory. The tag stores the inventory along with both flags, and
 * every slot is dropped on death. Interacting either heals it with one item or opens a menu bound
 * to this golem, sending the value of m_19879_ to the client.
 */
package org.norrelio.additionalgolems.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import org.norrelio.additionalgolems.entity.ai.FarmPatrolGoal;
import org.norrelio.additionalgolems.entity.ai.FollowPlayerWhenInventoryFullGoal;
import org.norrelio.additionalgolems.entity.ai.HarvestAndCollectGoal;
import org.norrelio.additionalgolems.menu.StrawGolemMenu;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class StrawGolemEntity extends PathfinderMob implements GeoEntity {
    /**
     * Interaction never sets this flag; m_8119_ recomputes it from inventory fullness on each
     * server tick that is not night.
     */
    private static final EntityDataAccessor<Boolean> FOLLOWING =
            SynchedEntityData.m_135353_(StrawGolemEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> SITTING =
            SynchedEntityData.m_135353_(StrawGolemEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Every loop over the inventory (fullness, saving, loading and drops) uses m_6643_, so the
     * slot count is defined only here.
     */
    private final SimpleContainer inventory = new SimpleContainer(18);

    private final AnimatableInstanceCache cache =
            GeckoLibUtil.createInstanceCache(this);

    public StrawGolemEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_20340_(true);
        // The host calls m_7581_ only for mobs that may pick up loot.
        this.m_21553_(true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both flags start false; the getters and setters below use these same keys.
        this.f_19804_.m_135372_(FOLLOWING, false);
        this.f_19804_.m_135372_(SITTING, false);
    }

    @Override
    public Component m_7755_() {
        // A name from m_8077_/m_7770_ takes precedence; otherwise a fixed literal text is
        // returned.
        if (this.m_8077_()) {
            return this.m_7770_();
        } else {
            return Component.m_237113_("Golem de Paja");
        }
    }


    public static AttributeSupplier.Builder createAttributes() {
        // Extends the base builder with two attribute values, 20.0 and 0.25.
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }


    public Container getInventory() {
        return inventory;
    }

    /**
     * The scan returns false at the first slot whose stack passes m_41619_, so it returns true
     * only when no slot does.
     */
    public boolean isInventoryFull() {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (inventory.m_8020_(i).m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void m_7581_(ItemEntity itemEntity) {
        // Pick-up is merged only on the server side.
        if (this.m_9236_().f_46443_) return;

        ItemStack stack = itemEntity.m_32055_();
        // m_19173_ offers the whole ground stack and returns what did not fit. If that remainder
        // passes m_41619_, the item entity is removed; otherwise the ground stack is cut to the
        // remainder's count. For example, offering 64 when 40 fit leaves 24 on the ground.
        ItemStack remainder = inventory.m_19173_(stack);

        if (remainder.m_41619_()) itemEntity.m_146870_();
        else stack.m_41764_(remainder.m_41613_());
    }

    public boolean isFollowing() {
        return this.f_19804_.m_135370_(FOLLOWING);
    }
    public void setFollowing(boolean value) {
        this.f_19804_.m_135381_(FOLLOWING, value);
    }

    public boolean isSitting() {
        return this.f_19804_.m_135370_(SITTING);
    }
    public void setSitting(boolean value) {
        this.f_19804_.m_135381_(SITTING, value);
    }

    public boolean canWork() {
        // True only when the golem is neither sitting nor following and at least one slot is free.
        return !this.isSitting() && !this.isFollowing() && !this.isInventoryFull();
    }

    @Override
    public boolean m_6107_() {
        // The sitting flag also drives this override.
        return this.isSitting();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().f_46443_) {
            // Rests through the night
            if (this.m_9236_().m_46462_()) {
                this.setSitting(true);
                this.setFollowing(false);
                this.m_21573_().m_26573_();
                return;
            } else {
                // Daytime clears sitting on every tick, so a Sitting value loaded from the tag
                // lasts only until the first daytime tick.
                this.setSitting(false);
            }

            boolean full = this.isInventoryFull();
            // The flag is written only when it differs, so it mirrors fullness and drops back as
            // soon as a slot frees up.
            if (full != this.isFollowing()) {
                this.setFollowing(full);
            }

            if (this.m_20069_()) {
                // While m_20069_ holds, the vertical motion is replaced with 0.08 and both
                // horizontal components are kept, lifting the golem on every such tick.
                this.m_20334_(this.m_20184_().f_82479_, 0.08, this.m_20184_().f_82481_);
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Following", this.isFollowing());
        tag.m_128379_("Sitting", this.isSitting());

        // All slots are copied into a fresh list of the same size and handed to
        // ContainerHelper.m_18973_ under the same tag.
        NonNullList<ItemStack> items = NonNullList.m_122780_(inventory.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < inventory.m_6643_(); i++) {
            items.set(i, inventory.m_8020_(i));
        }
        ContainerHelper.m_18973_(tag, items);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setFollowing(tag.m_128471_("Following"));
        this.setSitting(tag.m_128471_("Sitting"));

        // The list starts filled with ItemStack.f_41583_, so any slot the tag does not name is
        // overwritten with that value rather than keeping its old stack.
        NonNullList<ItemStack> items = NonNullList.m_122780_(inventory.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, items);
        for (int i = 0; i < items.size(); i++) {
            inventory.m_6836_(i, items.get(i));
        }
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The heal check runs before the menu. With the item in hand at full health, the click
        // opens the menu instead.
        if (stack.m_150930_(Items.f_42405_) && this.m_21223_() < this.m_21233_()) {
            if (!this.m_9236_().f_46443_) {
                // Heals 8 and plays a sound on the server only; one item is taken unless f_35937_
                // is set.
                this.m_5634_(8.0f);
                this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // The menu opens only on the server and only for a ServerPlayer. The factory binds
        // StrawGolemMenu to this golem, and the extra buffer carries m_19879_ so the client side
        // can locate the same entity.
        if (!this.m_9236_().f_46443_ && player instanceof ServerPlayer sp) {
            NetworkHooks.openScreen(
                    sp,
                    new SimpleMenuProvider(
                            (id, inv, p) -> new StrawGolemMenu(id, inv, this),
                            this.m_5446_()
                    ),
                    buf -> buf.writeInt(this.m_19879_())
            );
        }
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }


    @Override
    public void m_6667_(DamageSource source) {
        // After super runs, every slot's stack is passed to m_19983_ on the server.
        super.m_6667_(source);
        if (!this.m_9236_().f_46443_) {
            for (int i = 0; i < inventory.m_6643_(); i++) {
                this.m_19983_(inventory.m_8020_(i));
            }
        }
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) { return false; }

    @Override
    protected void m_8099_() {
        // Priorities 1, 2 and 3 hold the golem's own goals; random strolling at 8 ranks below all
        // of them.
        this.f_21345_.m_25352_(1, new FollowPlayerWhenInventoryFullGoal(this));
        this.f_21345_.m_25352_(2, new HarvestAndCollectGoal(this));
        this.f_21345_.m_25352_(3, new FarmPatrolGoal(this));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.8D));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition of 0 makes clip changes instant. Checks run sitting, then following, then
        // movement, then idle, building a new RawAnimation on each evaluation.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            if (this.isSitting()) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("animation.straw_golem.sitting"));
            }
            if (this.isFollowing()) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("animation.straw_golem.following"));
            }
            if (state.isMoving()) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("animation.straw_golem.walk"));
            }
            return state.setAndContinue(RawAnimation.begin().thenLoop("animation.straw_golem.idle"));
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
