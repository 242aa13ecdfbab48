/*
 * Renders the stone golem through GeckoLib with a new StoneGolemModel; unlike the other golem
 * renderers here, it leaves f_114477_ as the superclass sets it.
 */
package org.norrelio.additionalgolems.client.render;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.norrelio.additionalgolems.client.model.StoneGolemModel;
import org.norrelio.additionalgolems.entity.StoneGolemEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class StoneGolemRenderer extends GeoEntityRenderer<StoneGolemEntity> {

    public StoneGolemRenderer(EntityRendererProvider.Context ctx) {
        // GeoEntity requiere model instance
        super(ctx, new StoneGolemModel());
    }
}
