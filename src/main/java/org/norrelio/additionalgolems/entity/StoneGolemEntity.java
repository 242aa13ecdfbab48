/*
 * Defines a stone golem mob whose state is three synced boolean flags: mining, sitting and
 * following. Interaction handling, saving, loading and the animation controller read or write
 * these flags. A player interaction either heals the golem with one item type or toggles following
 * (sneak-click) or sitting, and switching either toggle on clears the flags that conflict with it.
 * Three goals are registered at priorities 0, 1 and 2. The animation controller picks a looping
 * clip from the flags, checking sitting first. Sitting and following are saved and restored;
 * mining is not saved and starts false.
 */
package org.norrelio.additionalgolems.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.norrelio.additionalgolems.entity.ai.FollowOwnerGoal;
import org.norrelio.additionalgolems.entity.ai.GoToWorkspaceGoal;
import org.norrelio.additionalgolems.entity.ai.MineWorkspaceGoal;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class StoneGolemEntity extends PathfinderMob implements GeoEntity {
    /**
     * One cache instance tied to this entity, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * All four clips loop; registerControllers chooses among them on every evaluation.
     */
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.stone_golem.idle");
    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.stone_golem.walk");
    private static final RawAnimation BREAK_ANIM = RawAnimation.begin().thenLoop("animation.stone_golem.break");
    private static final RawAnimation SIT_ANIM = RawAnimation.begin().thenLoop("animation.stone_golem.sitting");

    /**
     * Mining is never written to the tag, so after a reload it holds the false default given in
     * m_8097_.
     */
    private static final EntityDataAccessor<Boolean> MINING =
            SynchedEntityData.m_135353_(StoneGolemEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SITTING =
            SynchedEntityData.m_135353_(StoneGolemEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> FOLLOWING =
            SynchedEntityData.m_135353_(StoneGolemEntity.class, EntityDataSerializers.f_135035_);

    public StoneGolemEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_20254_(0);
        this.m_6593_(Component.m_237115_("entity.additionalgolems.stone_golem"));
        this.m_20340_(false);
    }

    /**
     * Each setter and getter goes through the synced data store f_19804_ with one of the three
     * keys defined in m_8097_.
     */
    public void setMining(boolean mining) {
        this.f_19804_.m_135381_(MINING, mining);
    }

    public boolean isMining() {
        return this.f_19804_.m_135370_(MINING);
    }

    public void setSitting(boolean sitting) {
        this.f_19804_.m_135381_(SITTING, sitting);
    }

    public boolean isSitting() {
        return this.f_19804_.m_135370_(SITTING);
    }

    public void setFollowing(boolean following) {
        this.f_19804_.m_135381_(FOLLOWING, following);
    }

    public boolean isFollowing() {
        return this.f_19804_.m_135370_(FOLLOWING);
    }


    /**
     * Extends the base builder from Mob.m_21552_ with two attribute values, 40.0 and 0.2.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.2D);
    }


    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // Every state change happens only while m_9236_().f_46443_ is false; otherwise control
        // falls straight to the final return.
        if (!m_9236_().f_46443_) {
            // Healing needs both a matching held stack and m_21223_ below m_21233_; when the two
            // are equal the click falls through to the toggles instead. At 35 against 40, for
            // example, m_5634_(10.0f) runs.
            if (itemStack.m_150930_(Blocks.f_50069_.m_5456_()) && this.m_21223_() < this.m_21233_()) {
                this.m_5634_(10.0f);
                // One item is taken from the stack unless the player's f_35937_ ability is set.
                if (!player.m_150110_().f_35937_) itemStack.m_41774_(1);
                return InteractionResult.SUCCESS;
            }

            // Sneak-click toggles following, plain click toggles sitting
            if (player.m_6144_()) {
                // Turning following on clears sitting and mining; turning it off leaves the other
                // two flags untouched.
                boolean newState = !this.isFollowing();
                this.setFollowing(newState);
                if (newState) {
                    this.setSitting(false);
                    this.setMining(false);
                }
                return InteractionResult.SUCCESS;
            }

            // Turning sitting on clears following and mining and calls m_26573_ on the navigation
            // from m_21573_. Turning it off leaves following and mining false, so the golem
            // resumes with neither.
            boolean newSit = !this.isSitting();
            this.setSitting(newSit);
            if (newSit) {
                this.setFollowing(false);
                this.setMining(false);
                this.m_21573_().m_26573_();
            }
        }

        // Reached after a sit toggle on one side and for every click on the other side; the result
        // depends only on f_46443_.
        return InteractionResult.m_19078_(m_9236_().f_46443_);
    }

    @Override
    protected void m_8099_() {
        // The follow goal gets the lowest number, so the goal selector gives it precedence over
        // mining and walking to the workspace.
        this.f_21345_.m_25352_(0, new FollowOwnerGoal(this));
        this.f_21345_.m_25352_(1, new MineWorkspaceGoal(this));
        this.f_21345_.m_25352_(2, new GoToWorkspaceGoal(this));
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Each key must be defined here before the getters and setters touch it; all three start
        // false.
        this.f_19804_.m_135372_(MINING, false);
        this.f_19804_.m_135372_(SITTING, false);
        this.f_19804_.m_135372_(FOLLOWING, false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only following and sitting go into the tag, next to whatever super writes.
        super.m_7380_(tag);
        tag.m_128379_("Following", this.isFollowing());
        tag.m_128379_("Sitting", this.isSitting());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setFollowing(tag.m_128471_("Following"));
        this.setSitting(tag.m_128471_("Sitting"));
    }

    @Override
    public EntityDimensions m_6972_(Pose pPose) {
        // Returns the same 0.8 by 1.15 size for every pose.
        return EntityDimensions.m_20395_(0.8f, 1.15f);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The argument 5 is the controller's transition length, so clips blend over five ticks
        // rather than snapping.
        controllers.add(
                new AnimationController<>(this, "controller", 5, state -> {
                    // Priority runs sitting, then mining, then movement, then idle, so a golem
                    // with both sitting and mining set shows the sitting clip.
                    if (this.isSitting()) {
                        state.setAnimation(SIT_ANIM);
                        return PlayState.CONTINUE;
                    }
                    if (this.isMining()) {
                        state.setAnimation(BREAK_ANIM);
                        return PlayState.CONTINUE;
                    }
                    if (state.isMoving()) {
                        state.setAnimation(WALK_ANIM);
                        return PlayState.CONTINUE;
                    }

                    state.setAnimation(IDLE_ANIM);
                    return PlayState.CONTINUE;
                })
        );
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Damage carrying either tag is refused by returning false before super sees it; every
        // other source goes to the normal handling.
        if (damageSource.m_269533_(DamageTypeTags.f_268745_)) return false;
        if (damageSource.m_269533_(DamageTypeTags.f_268581_)) return false;

        return super.m_6469_(damageSource, amount);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Returns false for every distance.
        return false;
    }

    @Override
    public boolean m_5825_() {
        // Always true, whatever the golem's state.
        return true;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

}
