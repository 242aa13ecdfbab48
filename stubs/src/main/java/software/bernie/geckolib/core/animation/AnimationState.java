// Stand-in for GeckoLib's AnimationState: what a controller's handler sees of the animatable this frame.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final boolean moving;
    AnimationController<?> controller;

    /**
     * This stub drops limbSwing, limbSwingAmount and partialTick, while GeckoLib's AnimationState
     * keeps them and offers getters for them.
     */
    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.animatable = animatable;
        this.moving = isMoving;
    }

    public T getAnimatable() { return animatable; }
    public boolean isMoving() { return moving; }

    public void setAnimation(RawAnimation animation) { controller.setAnimation(animation); }

    public PlayState setAndContinue(RawAnimation animation) {
        setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
