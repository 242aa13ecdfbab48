/*
 * Adds the straw golem entity type to Forge's entity registry through a deferred register;
 * register must be given the mod event bus during setup, or the type is never registered.
 */
package org.norrelio.additionalgolems.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "additionalgolems");
    /**
     * The supplier runs only when Forge fills the entity registry, so STRAW_GOLEM has no value to
     * read before that point.
     */
    public static final RegistryObject<EntityType<StrawGolemEntity>> STRAW_GOLEM = ENTITIES.register("straw_golem", () ->
            EntityType.Builder.m_20704_(StrawGolemEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_("straw_golem"));

    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
