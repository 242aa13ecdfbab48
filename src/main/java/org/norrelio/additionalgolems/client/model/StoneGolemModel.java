/*
 * GeckoLib model that points StoneGolemEntity at the stone_golem geometry, texture and animation
 * files in the additionalgolems namespace. None of the getters reads its animatable argument, so
 * every stone golem uses the same three files, and each call returns a new ResourceLocation.
 */
package org.norrelio.additionalgolems.client.model;

import net.minecraft.resources.ResourceLocation;

import org.norrelio.additionalgolems.entity.StoneGolemEntity;

import software.bernie.geckolib.model.GeoModel;

public class StoneGolemModel extends GeoModel<StoneGolemEntity> {

    @Override
    public ResourceLocation getModelResource(StoneGolemEntity animatable) {
        return new ResourceLocation("additionalgolems", "geo/stone_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(StoneGolemEntity animatable) {
        return new ResourceLocation("additionalgolems", "textures/entity/stone_golem.png");
    }

    @Override
    public ResourceLocation getAnimationResource(StoneGolemEntity animatable) {
        return new ResourceLocation("additionalgolems", "animations/stone_golem.animation.json");
    }
}
