// Stand-in for GeckoLib's GeoEntityRenderer: reads the model's three resources and runs the entity's controllers; no pixels.
package software.bernie.geckolib.renderer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Draws nothing: render takes only the entity and checks the model's files and each controller's
 * choice, whereas GeckoLib's renderer also takes pose, buffer and light and draws the model.
 */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    /**
     * Host: the geometry and animation files must be JSON and the texture an image; each controller
     * then picks an animation, which the animation file must define.
     */
    public void render(T entity) {
        try {
            readJson(model.getModelResource(entity));
            ResourceLocation texture = model.getTextureResource(entity);
            try (InputStream in = texture.openAsset()) {
                if (ImageIO.read(in) == null) throw new IOException("Not an image: " + texture);
            }
            ResourceLocation animationFile = model.getAnimationResource(entity);
            JsonObject animations = readJson(animationFile).getAsJsonObject("animations");
            boolean moving = entity instanceof LivingEntity living && living.f_267362_.m_267780_();
            for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManagerForId(entity.m_19879_())
                    .getAnimationControllers().values()) {
                // This passes zero limb swing and partial tick, where GeckoLib passes the entity's
                // walk values and the frame's partial tick.
                controller.process(new AnimationState<>(entity, 0, 0, 0, moving));
                if (controller.getCurrentRawAnimation() == null) continue;
                for (String name : controller.getCurrentRawAnimation().getAnimationStages())
                    if (animations == null || !animations.has(name))
                        throw new IllegalStateException("Animation " + name + " not found in " + animationFile);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject readJson(ResourceLocation location) throws IOException {
        try (Reader in = new InputStreamReader(location.openAsset(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
