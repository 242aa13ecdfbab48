/*
 * GeckoLib model that points StrawGolemEntity at its straw_golem geometry, texture and animation
 * files in the additionalgolems namespace. The getters return constant paths whatever animatable
 * is passed, so every straw golem shares one look and animation set, and each call builds a new
 * ResourceLocation.
 */
package org.norrelio.additionalgolems.client.model;

import net.minecraft.resources.ResourceLocation;

import org.norrelio.additionalgolems.entity.StrawGolemEntity;

import software.bernie.geckolib.model.GeoModel;

public class StrawGolemModel extends GeoModel<StrawGolemEntity> {

    @Override
    public ResourceLocation getModelResource(StrawGolemEntity animatable) {
        return new ResourceLocation("additionalgolems", "geo/straw_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(StrawGolemEntity animatable) {
        return new ResourceLocation("additionalgolems", "textures/entity/straw_golem.png");
    }

    @Override
    public ResourceLocation getAnimationResource(StrawGolemEntity animatable) {
        return new ResourceLocation("additionalgolems", "animations/straw_golem.animation.json");
    }
}
