/*
 * GeckoLib model that gives MiniChestGolemEntity its geometry, texture and animation paths in the
 * additionalgolems namespace. The paths are fixed strings that do not depend on the animatable
 * passed in, so all mini chest golems look and animate alike, and each call builds a fresh
 * ResourceLocation.
 */
package org.norrelio.additionalgolems.client.model;

import net.minecraft.resources.ResourceLocation;

import org.norrelio.additionalgolems.entity.MiniChestGolemEntity;

import software.bernie.geckolib.model.GeoModel;

public class MiniChestGolemModel extends GeoModel<MiniChestGolemEntity> {

    @Override
    public ResourceLocation getModelResource(MiniChestGolemEntity animatable) {
        return new ResourceLocation("additionalgolems", "geo/mini_chest_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MiniChestGolemEntity animatable) {
        return new ResourceLocation("additionalgolems", "textures/entity/mini_chest_golem.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MiniChestGolemEntity animatable) {
        return new ResourceLocation("additionalgolems", "animations/mini_chest_golem.animation.json");
    }
}
