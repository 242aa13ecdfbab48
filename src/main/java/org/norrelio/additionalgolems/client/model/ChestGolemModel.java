/*
 * GeckoLib model for ChestGolemEntity that maps it to its geometry, texture and animation files in
 * the additionalgolems namespace. Each getter ignores its animatable argument, so every chest
 * golem shares the same three files, and a new ResourceLocation is built on each call.
 */
package org.norrelio.additionalgolems.client.model;

import net.minecraft.resources.ResourceLocation;

import org.norrelio.additionalgolems.entity.ChestGolemEntity;

import software.bernie.geckolib.model.GeoModel;

public class ChestGolemModel extends GeoModel<ChestGolemEntity> {

    @Override
    public ResourceLocation getModelResource(ChestGolemEntity animatable) {
        return new ResourceLocation("additionalgolems", "geo/chest_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ChestGolemEntity animatable) {
        return new ResourceLocation("additionalgolems", "textures/entity/chest_golem.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ChestGolemEntity animatable) {
        return new ResourceLocation("additionalgolems", "animations/chest_golem.animation.json");
    }
}
