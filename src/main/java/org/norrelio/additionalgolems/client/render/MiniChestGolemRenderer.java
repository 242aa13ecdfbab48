/*
 * Renders the mini chest golem through GeckoLib by pairing each entity with a new
 * MiniChestGolemModel, and sets f_114477_ to 0.3, below the 0.7 that the chest golem renderer
 * uses.
 */
package org.norrelio.additionalgolems.client.render;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.norrelio.additionalgolems.client.model.MiniChestGolemModel;
import org.norrelio.additionalgolems.entity.MiniChestGolemEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MiniChestGolemRenderer extends GeoEntityRenderer<MiniChestGolemEntity> {
    public MiniChestGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new MiniChestGolemModel());
        this.f_114477_ = 0.3f; // sombra reducida
    }
}
