// Stand-in for GeckoLib's AnimationController: asks its handler which animation to play and keeps it.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Only records the handler's last choice; GeckoLib's controller also plays keyframes, blends over
 * transitionTicks and runs triggered animations.
 */
public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final int transitionTicks;
    private final AnimationStateHandler<T> handler;
    private RawAnimation current;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.handler = handler;
    }

    public String getName() { return name; }
    public RawAnimation getCurrentRawAnimation() { return current; }
    public void setAnimation(RawAnimation animation) { current = animation; }

    /** Host: runs the handler once for this frame; STOP leaves no animation playing. */
    @SuppressWarnings("unchecked")
    public PlayState process(AnimationState<?> state) {
        state.controller = this;
        PlayState result = handler.handle((AnimationState<T>) state);
        if (result == PlayState.STOP) current = null;
        return result;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
