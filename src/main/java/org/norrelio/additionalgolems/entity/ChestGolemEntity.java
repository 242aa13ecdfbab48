package org.norrelio.additionalgolems.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import org.norrelio.additionalgolems.entity.ai.ChestGolemFollowGoal;
import org.norrelio.additionalgolems.menu.ChestGolemMenu;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Golem con inventario (Chest Golem). Usa GeckoLib para animaciones.
 *
 * - Tiene un SimpleContainer interno (27 slots).
 * - Al morir suelta todo el inventario.
 */
public class ChestGolemEntity extends Mob implements GeoAnimatable, MenuProvider {

    /**
     * One cache per entity, so each golem keeps its own animation state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * These names must match the animation ids in the golem's GeckoLib animation file.
     */
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.chest_golem.idle");
    private static final RawAnimation FOLLOW_ANIM = RawAnimation.begin().thenLoop("animation.chest_golem.following");

    // false = inmóvil, true = seguir al jugador
    private static final EntityDataAccessor<Boolean> FOLLOWING =
            SynchedEntityData.m_135353_(ChestGolemEntity.class, EntityDataSerializers.f_135035_);

    // inventario interno
    private final SimpleContainer inventory = new SimpleContainer(27);

    // UUID del jugador que controla al golem (si aplica)
    private UUID followPlayerUUID;

    /**
     * Marked persistent at creation, so a golem holding items is never removed by despawning.
     */
    public ChestGolemEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.m_21530_(); // persistente: nunca desaparece
    }

    // Registrar datos sincronizados
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults to false: new or unsaved golems stand still until toggled.
        this.f_19804_.m_135372_(FOLLOWING, false);
    }

    // ---- Atributos / Goals ----
    public static AttributeSupplier.Builder createAttributes() {
        // 40 health, twice the mini golem's 20. The third value, 1, pairs with the push overrides
        // at the end of the class.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)   // salud
                .m_22268_(Attributes.f_22279_, 0.5D)    // velocidad
                .m_22268_(Attributes.f_22278_, 1D);     // resistencia al empuje
    }

    // Callback para registrar controladores de animación (GeckoLib)
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main_controller", 0, state -> {
            // The follow animation needs both the flag and actual movement; a following golem
            // standing still plays idle.
            boolean moving = this.f_267362_.m_267780_();

            if (isFollowing() && moving) {
                return state.setAndContinue(FOLLOW_ANIM);
            } else {
                return state.setAndContinue(IDLE_ANIM);
            }
        }));
    }

    // Entregar la instancia cache para GeckoLib
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // Tick usado por GeckoLib: usar f_19797_ (tickCount)
    @Override
    public double getTick(Object animatable) {
        return this.f_19797_;
    }

    // ---- Lógica de seguimiento ----
    @Override
    protected void m_8099_() {
        // prioridad 1 que siga al jugador
        this.f_21345_.m_25352_(1, new ChestGolemFollowGoal(this, 0.5D, 5.0F));
    }

    /**
     * Interacción: shift-click alterna seguir/no seguir; click normal abre la GUI.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Sneaking toggles following. Anything else opens the inventory, so items can't be reached
        // while sneaking.
        if (player.m_6144_()) { // shift = sneaking
            // The state changes only on the server. The client still returns sided success, so the
            // hand swing shows.
            if (!this.m_9236_().f_46443_) {
                boolean newState = !this.isFollowing();
                this.setFollowing(newState);
                // The UUID is set and cleared together with the flag; this is the player who last
                // toggled it on.
                this.followPlayerUUID = newState ? player.m_20148_() : null;

                // mensaje al jugador (actionbar)
                player.m_5661_(Component.m_237113_(newState ? "Chest Golem ahora te sigue" : "Chest Golem dejó de seguirte"), true);
            }
            // Every branch returns sided success, so the click is always consumed and never passes
            // on to held items.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else if (!this.m_9236_().f_46443_ && player instanceof ServerPlayer sp) {
            // abrir el menú; el id de la entidad viaja al cliente
            NetworkHooks.openScreen(sp, this, (FriendlyByteBuf buf) -> {
                // The client menu factory must read this int first and in the same order, or it
                // gets the wrong entity.
                buf.writeInt(this.m_19879_());
            });
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    // ---- Título del menú ----
    @Override
    public Component m_5446_() {
        return Component.m_237113_("Gólem de Cofre");
    }

    // ---- Menú ----
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // SimpleContainer ya implementa Container
        return new ChestGolemMenu(id, inv, this.inventory);
    }

    // ---- Guardado / carga de NBT: guarda inventario y estados básicos ----
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saves every slot, empty or not, under "Inventory".
        tag.m_128365_("Inventory", inventory.m_7927_()); // m_7927_() devuelve ListTag con items
        // estados de seguimiento
        if (this.followPlayerUUID != null) {
            // IsFollowing is written only together with a UUID, so a golem with no UUID reloads
            // with following false.
            tag.m_128362_("FollowPlayer", this.followPlayerUUID);
            tag.m_128379_("IsFollowing", this.isFollowing());
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Type 10 reads only compound entries; a missing key gives an empty list and the inventory
        // stays empty.
        inventory.m_7797_(tag.m_128437_("Inventory", 10)); // 10 = lista de compuestos
        // Each key is checked on its own, so data missing either one still loads the other.
        if (tag.m_128441_("IsFollowing")) this.setFollowing(tag.m_128471_("IsFollowing"));
        if (tag.m_128403_("FollowPlayer")) this.followPlayerUUID = tag.m_128342_("FollowPlayer");
    }

    // ---- Drops: suelta todo el inventario al morir ----
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // Items drop only on the server, so the client never spawns copies.
        if (!this.m_9236_().f_46443_) {
            // The slots are not cleared after dropping.
            for (int i = 0; i < inventory.m_6643_(); i++) {
                ItemStack stack = inventory.m_8020_(i);
                if (!stack.m_41619_()) {
                    this.m_19983_(stack);
                }
            }
        }
    }

    // ---- Helpers / getters ----
    public Container getInventory() {
        return inventory;
    }

    /**
     * True only when all 27 slots are empty.
     */
    public boolean isInventoryEmpty() {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (!inventory.m_8020_(i).m_41619_()) return false;
        }
        return true;
    }

    public void clearInventory() {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            // Uses the shared empty stack in each slot rather than removing slots, so the size
            // stays 27.
            inventory.m_6836_(i, ItemStack.f_41583_);
        }
    }

    // ---- Seguir / UUID helpers ----
    public boolean isFollowing() {
        return this.f_19804_.m_135370_(FOLLOWING); // f_19804_ es el campo interno de SynchedEntityData
    }

    public void setFollowing(boolean value) {
        this.f_19804_.m_135381_(FOLLOWING, value);
    }

    public UUID getFollowPlayerUUID() {
        return this.followPlayerUUID;
    }

    // nunca desaparece por distancia
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Together with the persistence flags, this keeps the golem and its inventory from ever
        // being removed by distance.
        return false;
    }

    @Override
    public boolean m_8023_() {
        return true; // requiere persistencia
    }

    @Override
    public boolean m_6094_() {
        return false; // no se puede empujar
    }

    /**
     * Both collision hooks are empty, so the golem neither pushes nor gets pushed by other
     * entities.
     */
    @Override
    protected void m_7324_(Entity entity) {
        // No push logic
    }

    @Override
    public void m_7334_(Entity entity) {
        // No se deja empujar por otras entidades
    }
}
