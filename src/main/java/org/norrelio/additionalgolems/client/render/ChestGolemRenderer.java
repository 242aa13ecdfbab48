package org.norrelio.additionalgolems.client.render;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.norrelio.additionalgolems.client.model.ChestGolemModel;
import org.norrelio.additionalgolems.entity.ChestGolemEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renderer personalizado para el Chest Golem, usando GeckoLib.
 */
public class ChestGolemRenderer extends GeoEntityRenderer<ChestGolemEntity> {

    /**
     * Both the model and the 0.7 value set below are fixed per renderer instance, so every Chest
     * Golem shares them.
     */
    public ChestGolemRenderer(EntityRendererProvider.Context renderManager) {
        // pasamos renderManager + modelo geo
        super(renderManager, new ChestGolemModel());
        // Larger than the mini (0.3) and straw (0.5) golems so the shadow scales with body size.
        this.f_114477_ = 0.7f; // radio de la sombra
    }
}
