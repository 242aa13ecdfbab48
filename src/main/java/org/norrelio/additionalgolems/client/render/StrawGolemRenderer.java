/*
 * Renders the straw golem through GeckoLib with a new StrawGolemModel and sets f_114477_ to 0.5,
 * between the mini chest golem's 0.3 and the chest golem's 0.7.
 */
package org.norrelio.additionalgolems.client.render;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.norrelio.additionalgolems.client.model.StrawGolemModel;
import org.norrelio.additionalgolems.entity.StrawGolemEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class StrawGolemRenderer extends GeoEntityRenderer<StrawGolemEntity> {
    public StrawGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new StrawGolemModel());
        this.f_114477_ = 0.5f; // radio de la sombra
    }
}
