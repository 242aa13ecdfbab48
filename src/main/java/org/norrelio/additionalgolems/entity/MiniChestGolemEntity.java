/*
 * A mob that keeps a 27-slot ItemStackHandler plus one synced ItemStack, which clients read to
 * choose the WORK, WALK or IDLE animation. The synced stack and slot 0 move together: loading
 * copies slot 0 into the synced value, and a main-hand interaction drops the synced stack and
 * clears both. Death drops the synced stack and clears the synced value. Its only AI goal is a
 * MiniChestTransferItemsGoal, created with this entity and added at priority 0. It is marked
 * persistent and refuses distance despawning.
 */
package org.norrelio.additionalgolems.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;

import org.norrelio.additionalgolems.entity.ai.MiniChestTransferItemsGoal;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MiniChestGolemEntity extends Mob implements GeoAnimatable {

    /**
     * The synced stack is the only inventory data clients receive from this class; the 27-slot
     * handler is saved to NBT but not synced.
     */
    private static final EntityDataAccessor<ItemStack> CARRIED_ITEM =
            SynchedEntityData.m_135353_(MiniChestGolemEntity.class, EntityDataSerializers.f_135033_);


    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.mini_chest_golem.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.mini_chest_golem.walk");
    private static final RawAnimation WORK = RawAnimation.begin().thenLoop("animation.mini_chest_golem.work");

    // Inventario interno (27 slots).
    private final ItemStackHandler carriedItems = new ItemStackHandler(27);

    private MiniChestTransferItemsGoal transferGoal;

    public MiniChestGolemEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.m_21530_(); // persistente: nunca desaparece
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)  // salud
                .m_22268_(Attributes.f_22279_, 0.25); // velocidad
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starts empty, so isWorking is false and the animation falls back to WALK or IDLE until a
        // stack is set.
        this.f_19804_.m_135372_(CARRIED_ITEM, ItemStack.f_41583_);
    }

    public ItemStack getCarriedItem() {
        return this.f_19804_.m_135370_(CARRIED_ITEM);
    }

    public void setCarriedItem(ItemStack stack) {
        // Stores m_41777_ of the argument rather than the argument itself.
        this.f_19804_.m_135381_(CARRIED_ITEM, stack.m_41777_());
    }

    /**
     * True whenever m_41619_ is false for the synced stack, whatever the handler's slots hold.
     */
    public boolean isWorking() {
        return !this.f_19804_.m_135370_(CARRIED_ITEM).m_41619_();
    }

    public ItemStackHandler getCarriedItems() {
        return carriedItems;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the handler is saved here; the synced stack is not written and is rebuilt from slot
        // 0 when the entity is loaded.
        tag.m_128365_("Inventory", carriedItems.serializeNBT());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        carriedItems.deserializeNBT(tag.m_128469_("Inventory"));
        // The synced item mirrors slot 0, so the reloaded stack is drawn and picks WORK again.
        this.setCarriedItem(carriedItems.getStackInSlot(0));
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Runs only on the server and only for the main hand, so the off-hand call for the same
        // click cannot drop the stack a second time; an empty stack falls through to super.
        if (!this.m_9236_().f_46443_ && hand == InteractionHand.MAIN_HAND) {
            ItemStack stack = this.getCarriedItem();
            if (!stack.m_41619_()) {
                this.m_19983_(stack.m_41777_());
                // Slot 0 must be cleared along with the synced value because loading copies slot 0
                // back into it; otherwise a reload would bring back the stack that was just
                // dropped.
                this.carriedItems.setStackInSlot(0, ItemStack.f_41583_);
                this.setCarriedItem(ItemStack.f_41583_);
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6071_(player, hand);
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // Drops only the synced stack; the handler's slots, including slot 0, are left as they are
        // by this method.
        ItemStack stack = this.getCarriedItem();
        if (!stack.m_41619_()) {
            this.m_19983_(stack.m_41777_());
            this.setCarriedItem(ItemStack.f_41583_);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main", 0, this::animationPredicate));
    }

    /**
     * WORK takes precedence over movement, so a golem that carries a stack while walking plays
     * WORK, not WALK.
     */
    private <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> state) {
        if (this.isWorking()) {
            return state.setAndContinue(WORK);
        } else if (state.isMoving()) {
            return state.setAndContinue(WALK);
        } else {
            return state.setAndContinue(IDLE);
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object animatable) {
        return this.f_19797_; // usa f_19797_ (tickCount de la entidad)
    }

    /**
     * Together with the persistence call in the constructor and m_8023_ returning true, this keeps
     * the golem from despawning at any distance.
     */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_8023_() {
        return true; // requiere persistencia
    }

    @Override
    protected void m_8099_() {
        this.transferGoal = new MiniChestTransferItemsGoal(this);
        // Priority 0 is the lowest number and so the highest priority in the goal selector; the
        // goal is also kept in transferGoal.
        this.f_21345_.m_25352_(0, transferGoal);
    }
}
