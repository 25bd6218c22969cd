/*
 * Starts or stops a GIF animation on a GifImageView, acting only when the drawable's playing state
 * differs from the request. A null view, a null start flag or a drawable that is not a GifDrawable
 * leaves everything untouched.
 */
package com.dorvovex.internetbox.utils

import kotlin.jvm.JvmStatic

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

object AnimationUtils : android.view.animation.AnimationUtils() {

    @JvmStatic
    fun setAnimation(gifImageView: GifImageView?, start: Boolean?) {
        gifImageView?.takeIf { start != null }?.let {
            val drawable = it.drawable
            when (drawable) {
                is GifDrawable -> {
                    if(start == true) {
                        if(drawable.isPlaying.not()) {
                            drawable.start()
                        }
                    } else {
                        if(drawable.isPlaying) {
                            drawable.stop()
                        }
                    }

                }
            }
        }
    }
}
