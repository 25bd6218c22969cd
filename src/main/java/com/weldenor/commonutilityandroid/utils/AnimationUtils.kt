/*
 * Lets callers attach animation callbacks as lambdas, each defaulting to a no-op, so that only the
 * needed callbacks are passed by name.
 */
package com.weldenor.commonutilityandroid.utils

import android.view.animation.Animation

@JvmOverloads
fun Animation.setAnimationListener(
    onStart: (Animation) -> Unit = {},
    onRepeat: (Animation) -> Unit = {},
    onEnd: (Animation) -> Unit = {}
) {
    // Animation keeps a single listener, so this replaces any listener set earlier.
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) = onRepeat(animation)
        override fun onAnimationStart(animation: Animation) = onStart(animation)
        override fun onAnimationEnd(animation: Animation) = onEnd(animation)
    })
}
