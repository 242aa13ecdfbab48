/*
 * Declares the mod's five entity types in one deferred register. Three are CREATURE types (straw,
 * chest and mini chest golems) and two are MISC (stone golem and workspace area). Each builder
 * takes a constructor reference, a mob category and two floats for m_20699_, then ends with
 * m_20712_ given the same string as its registry id. Other code, such as the ModItems spawn eggs,
 * reaches these types through the RegistryObject fields and resolves them only after registration.
 */
package org.norrelio.additionalgolems.registry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.norrelio.additionalgolems.entity.ChestGolemEntity;
import org.norrelio.additionalgolems.entity.MiniChestGolemEntity;
import org.norrelio.additionalgolems.entity.StoneGolemEntity;
import org.norrelio.additionalgolems.entity.StrawGolemEntity;
import org.norrelio.additionalgolems.entity.WorkspaceAreaEntity;

public class ModEntities {
    /**
     * Each type is built lazily in its supplier, so its entity class is not touched until Forge
     * fires entity registration.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "additionalgolems");

    public static final RegistryObject<EntityType<StrawGolemEntity>> STRAW_GOLEM = ENTITIES.register("straw_golem",
            () -> EntityType.Builder.m_20704_(StrawGolemEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 0.8f)
                    .m_20712_("straw_golem"));

    /**
     * Stone golem uses the same 0.9f, 1.0f pair as the chest golem but is MobCategory.MISC instead
     * of CREATURE.
     */
    public static final RegistryObject<EntityType<StoneGolemEntity>> STONE_GOLEM = ENTITIES.register("stone_golem",
            () -> EntityType.Builder.m_20704_(StoneGolemEntity::new, MobCategory.MISC)
                    .m_20699_(0.9f, 1.0f)
                    .m_20712_("stone_golem"));

    /**
     * Only the workspace area passes 0f, 0f to m_20699_, and only it calls m_20702_(0).
     */
    public static final RegistryObject<EntityType<WorkspaceAreaEntity>> WORKSPACE_AREA = ENTITIES.register("workspace_area",
            () -> EntityType.Builder.m_20704_(WorkspaceAreaEntity::new, MobCategory.MISC)
                    .m_20699_(0f, 0f)
                    .m_20702_(0)
                    .m_20712_("workspace_area"));

    public static final RegistryObject<EntityType<ChestGolemEntity>> CHEST_GOLEM = ENTITIES.register("chest_golem",
            () -> EntityType.Builder.m_20704_(ChestGolemEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.9f, 1.0f)
                    .m_20712_("chest_golem"));

    /**
     * The mini chest golem uses 0.5f for both values, below the chest golem's 0.9f, 1.0f.
     */
    public static final RegistryObject<EntityType<MiniChestGolemEntity>> MINI_CHEST_GOLEM = ENTITIES.register("mini_chest_golem",
            () -> EntityType.Builder.m_20704_(MiniChestGolemEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_("mini_chest_golem"));
}
