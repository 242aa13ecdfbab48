/*
 * Renders each golem type through the renderer that EntityRenderers creates for it, then reads the
 * first stage of the first animation controller. The test checks that moving, following, sitting,
 * mining and carrying each select the expected animation, and that every renderer keeps a fixed
 * shadow radius.
 */
package org.norrelio.additionalgolems;

import static org.junit.jupiter.api.Assertions.*;
import static org.norrelio.additionalgolems.TestHost.*;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import org.norrelio.additionalgolems.entity.*;
import org.norrelio.additionalgolems.registry.ModEntities;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class RenderTest {
    private final ServerLevel level = level();

    /** Renders through the renderer ClientEvents registered and returns the animation it chose. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private String render(LivingEntity golem, boolean moving, float shadow) {
        // Speed 0.2 on f_267362_ counts as moving and 0 as standing still; the golem is never
        // ticked, so this speed is the only movement input.
        golem.f_267362_.setSpeed(moving ? 0.2f : 0);
        // Raw types are used so the golem can be handed to render through the cast to the
        // intersection type Entity & GeoAnimatable.
        GeoEntityRenderer renderer = (GeoEntityRenderer) EntityRenderers.create(golem.getType());
        renderer.render((Entity & GeoAnimatable) golem);
        assertEquals(shadow, renderer.getShadowRadius());
        // The animation manager is looked up by the entity's m_19879_ id, and the first controller
        // returned by values() is the one read.
        return ((GeoAnimatable) golem).getAnimatableInstanceCache().getManagerForId(golem.m_19879_()).getAnimationControllers()
                .values().iterator().next().getCurrentRawAnimation().getAnimationStages().get(0);
    }

    @Test
    void eachGolemPlaysTheAnimationOfItsState() {
        StrawGolemEntity straw = ModEntities.STRAW_GOLEM.get().m_20615_(level);
        assertEquals("animation.straw_golem.idle", render(straw, false, 0.5f));
        assertEquals("animation.straw_golem.walk", render(straw, true, 0.5f));
        straw.setFollowing(true);
        assertEquals("animation.straw_golem.following", render(straw, true, 0.5f));
        // Following stays set when sitting is added, and sitting takes priority over both
        // following and walking.
        straw.setSitting(true);
        assertEquals("animation.straw_golem.sitting", render(straw, true, 0.5f));

        StoneGolemEntity stone = ModEntities.STONE_GOLEM.get().m_20615_(level);
        assertEquals("animation.stone_golem.idle", render(stone, false, 0f));
        assertEquals("animation.stone_golem.walk", render(stone, true, 0f));
        // Mining while moving plays break instead of walk, and sitting takes priority over mining;
        // the stone golem's shadow radius is 0, unlike the other three.
        stone.setMining(true);
        assertEquals("animation.stone_golem.break", render(stone, true, 0f));
        stone.setSitting(true);
        assertEquals("animation.stone_golem.sitting", render(stone, true, 0f));

        ChestGolemEntity chest = ModEntities.CHEST_GOLEM.get().m_20615_(level);
        // The chest golem plays idle while moving unless it is following, and idle while following
        // but standing still; following and moving together give the following animation.
        assertEquals("animation.chest_golem.idle", render(chest, true, 0.7f));
        chest.setFollowing(true);
        assertEquals("animation.chest_golem.idle", render(chest, false, 0.7f));
        assertEquals("animation.chest_golem.following", render(chest, true, 0.7f));

        MiniChestGolemEntity mini = ModEntities.MINI_CHEST_GOLEM.get().m_20615_(level);
        assertEquals("animation.mini_chest_golem.idle", render(mini, false, 0.3f));
        assertEquals("animation.mini_chest_golem.walk", render(mini, true, 0.3f));
        // Carrying any item switches the moving mini golem from walk to work.
        mini.setCarriedItem(new ItemStack(Items.f_42405_));
        assertEquals("animation.mini_chest_golem.work", render(mini, true, 0.3f));
    }
}
