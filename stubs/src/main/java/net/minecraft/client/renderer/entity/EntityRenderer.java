// Stand-in for Minecraft's EntityRenderer: draws one kind of entity with a shadow of some radius.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public float getShadowRadius() { return f_114477_; }
}
