/*
 * Picks which shared controller a view gets; a TRANSITION view's end advances the chain.
 */
package com.dorvovex.internetbox.animations.LottieChain;

public enum LottieAnimationType {
    IDLE,
    TRANSITION
}
