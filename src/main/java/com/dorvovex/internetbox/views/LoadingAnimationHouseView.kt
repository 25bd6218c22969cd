/*
 * Shows a full-cover loading overlay with a Lottie animation and a greeting title chosen by time
 * of day. updateVisibility runs a small state machine: showing fades the children in and starts a
 * timer. Hiding waits until at least 2 seconds of visibility have passed, then fades the whole
 * view out. hideAnimationScheduled and pendingHide track a hide that is still waiting, so a show
 * can cancel it.
 */
package com.dorvovex.internetbox.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvovex.internetbox.R
import kotlinx.android.synthetic.main.view_loading_house.view.*
import java.util.Calendar
import java.util.Date

class LoadingAnimationHouseView: ConstraintLayout {
    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_loading_house, this)
    }

    companion object {
        private const val minimalLoadingAnimationDuration = 2000
        private const val fadeInDuration = 200L
        private const val fadeOutDuration = 500L
    }

    /**
     * Set while a hide is queued or animating. It is cleared only by the next show.
     */
    private var hideAnimationScheduled = false
    private var pendingHide: Runnable? = null
    /**
     * Stays 0 until the first show, so a hide before any show has no minimum delay.
     */
    private var loadingAnimationStartTime: Long = 0

    fun updateVisibility(visible: Boolean, hideVisibilityType: Int) {
        updateVisibility(visible, hideVisibilityType, null, null)
    }

    fun updateVisibility(visible: Boolean, hideVisibilityType: Int, onHideScheduled: (() -> Unit)? = null) {
        updateVisibility(visible, hideVisibilityType, onHideScheduled, null)
    }

    fun updateVisibility(
        visible: Boolean,
        hideVisibilityType: Int,
        onHideScheduled: (() -> Unit)? = null,
        onHideStarted: (() -> Unit)? = null
    ) {
        // Only shows when currently in the given hidden state or while a hide is pending, which it
        // cancels, so repeated show calls do not restart the fade-in or the timer.
        if (visible && (visibility == hideVisibilityType || hideAnimationScheduled)) {
            // Cancels a queued hide and any running fade so the new show starts from full opacity.
            removeCallbacks(pendingHide)
            animate().cancel()
            hideAnimationScheduled = false
            loadingAnimationStartTime = Date().time
            alpha = 1f
            // The container turns opaque at once while its children start transparent and fade in
            // over 200 ms.
            lottieView.alpha = 0f
            loading_title.alpha = 0f
            loading_subtitle.alpha = 0f

            bringToFront()
            visibility = VISIBLE
            lottieView.animate().alpha(1f).setDuration(fadeInDuration)
            loading_title.animate().alpha(1f).setDuration(fadeInDuration)
            loading_subtitle.animate().alpha(1f).setDuration(fadeInDuration)
        } else if (!visible && visibility == VISIBLE && !hideAnimationScheduled) {
            // Set before the callback so repeated hide calls during the wait are ignored.
            hideAnimationScheduled = true

                onHideScheduled?.invoke()

            bringToFront()
            // For example, shown 500 ms ago gives 2000 − 500 = 1500 ms delay. Shown 3000 ms ago
            // gives −1000, which is clamped to 0.
            val loadingAnimationDuration = Date().time - loadingAnimationStartTime
            val finalDuration = minimalLoadingAnimationDuration - loadingAnimationDuration
            val animationDelay = if (finalDuration > 0) finalDuration else 0
            pendingHide = Runnable {
                    // Alpha of this view is faded out but not restored here; the next show sets it
                    // back to 1.
                    animate().alpha(0f).setDuration(fadeOutDuration).withStartAction {
                        bringToFront()
                        onHideStarted?.invoke()
                    }.withEndAction {
                        // Uses the caller's hidden state, and the next show compares against that
                        // same value.
                        visibility = hideVisibilityType
                        loadingAnimationStartTime = 0
                    }
            }
            postDelayed(pendingHide, animationDelay)
        }
    }

    /**
     * The greeting is picked only when the view attaches, not on each show.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loading_title.setText(getLoadingTitleBasedOnTime())
    }

    /**
     * Hours 17–23 give evening, 12–16 afternoon, 5–11 morning and 0–4 Hello. For example, 16:59
     * reads hour 16 and gives afternoon.
     */
    private fun getLoadingTitleBasedOnTime(): Int {
        val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when {
            hourOfDay > 16 -> {
                R.string.GoodEvening
            }
            hourOfDay > 11 -> {
                R.string.GoodAfternoon
            }
            hourOfDay > 4 -> {
                R.string.GoodMorning
            }
            else -> {
                R.string.Hello
            }
        }
    }
}
