package com.dorvovex.internetbox.animations.LottieChain;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import java.io.Serializable;

/**
 * States are serialized into the saved instance state, so every implementation and its fields must
 * be Serializable.
 */
@SuppressWarnings("unused")
public interface LottieAnimationState extends Serializable {
    /**
     * For JSON assets
     * One of animationPath and/or composition needs to be not null.
     * Either give us a composition directly here, or give us a path
     * @return path to the JSON animation relative to assets folder
     */
    default String animationPath() { return null; }

    /**
     * For already generated compositions. If null, the animation will be loaded from
     * the animationPath.
     * One of animationPath and/or composition needs to be not null.
     * Either give us a composition directly here, or give us a path
     * @return a precomputed composition instance
     */
    default LottieComposition composition() { return null; }

    /**
     * Decides which animation listener the generated view is attached to.
     * When a TRANSITION animation ends, the chain moves on in the same direction.
     * @return the kind of animation this state represents
     */
    default LottieAnimationType type() {return LottieAnimationType.IDLE; }

    /**
     * To be played only once in one forward path going through LottieChainAnimationView.
     * Also, not added to prevStates when going to another lottieState. Useful for reversal.
     * @return whether given animation should be added to the previous animations bin
     */
    default boolean onlyOncePerChain() {return false;}

    /**
     * Whether the animation's speed is reversed when going back through the chain.
     * @return yea or nay as to whether the animation has its speed reversed
     */
    default boolean reverseOnEnd() {return false;}

    /**
     * LAST RESORT, Most probably won't be needed.
     * Applies parameters on the generated Lottie View, for example, dynamic fonts,
     * image assets or other animations
     * @return LottieAnimation view consumer that is applied when the view is created
     */
    default Consumer<LottieAnimationView> applyOnCreation() { return null; }
}
