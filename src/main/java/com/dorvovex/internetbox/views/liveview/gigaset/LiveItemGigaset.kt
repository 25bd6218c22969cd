/*
 * Shows the intrusion-mode row: the device name, a label for the current mode and four mode icons,
 * of which the selected one is tinted jade green and the rest black. setModeAndGigasetName fills
 * the row from data and attaches the shared click listener, so the icons have no click listener
 * until it has run. A tap records a tracking event and redraws the selection through selectMode.
 * It then writes the mode into userSelectedIntrusionModeData on the current
 * MainNavigationActivity's liveViewModel.
 */
package com.dorvovex.internetbox.views.liveview.gigaset

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.views.custom_views.LiveItemView
import com.dorvovex.internetbox.views.liveview.LiveViewItemId
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset.IntrusionMode

class LiveItemGigaset : FrameLayout, LiveItemView {
    /**
     * One listener serves all four icons and picks the mode from the clicked view's id.
     */
    private val itemModeOnClickListener: OnClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            // This is the default for any id not matched below, including a null view; such a tap
            // selects HOME without a tracking event.
            var intrusionMode = IntrusionMode.HOME
            when (v?.id) {
                R.id.iv_home_mode -> {
                    intrusionMode = IntrusionMode.HOME
                    TrackingHelper.trackActionFromScratch(R.string.analytics_GigasetBaseStationRule_HomeMode)
                }

                R.id.iv_away_mode -> {
                    intrusionMode = IntrusionMode.AWAY
                    TrackingHelper.trackActionFromScratch(R.string.analytics_GigasetBaseStationRule_AwayMode)
                }

                R.id.iv_night_mode -> {
                    intrusionMode = IntrusionMode.NIGHT
                    TrackingHelper.trackActionFromScratch(R.string.analytics_GigasetBaseStationRule_NightMode)
                }

                R.id.iv_custom_mode -> {
                    intrusionMode = IntrusionMode.CUSTOM
                    TrackingHelper.trackActionFromScratch(R.string.analytics_GigasetBaseStationRule_CustomMode)
                }
            }

            // The row is redrawn before the model is told, so it reflects the tap even when no
            // activity or view model is there to receive it.
            selectMode(intrusionMode)
            notifyLiveViewModelThatIntrusionModeChanged(intrusionMode)
        }
    }
    override val itemId: LiveViewItemId
        get() = LiveViewItemId.GIGASET

    /**
     * getContext() returns the context just passed to super, so the layout is inflated with the
     * one the caller gave.
     */
    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.rv_list_item_live_gigaset, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(getContext(), R.layout.rv_list_item_live_gigaset, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.rv_list_item_live_gigaset, this)
    }

    /**
     * Calling this again on a rebind overwrites the name and selection and attaches the same
     * listener again, which replaces the earlier one.
     */
    fun setModeAndGigasetName(intrusionMode: IntrusionMode, gigasetName: String) {
        findViewById<TextView>(R.id.tv_gigaset_name).text = gigasetName
        selectMode(intrusionMode)

        //adding listeners to mode buttons click
        findViewById<AppCompatImageView>(R.id.iv_home_mode).setOnClickListener(itemModeOnClickListener)
        findViewById<AppCompatImageView>(R.id.iv_away_mode).setOnClickListener(itemModeOnClickListener)
        findViewById<AppCompatImageView>(R.id.iv_night_mode).setOnClickListener(itemModeOnClickListener)
        findViewById<AppCompatImageView>(R.id.iv_custom_mode).setOnClickListener(itemModeOnClickListener)
    }

    /**
     * This expects the current activity to be a MainNavigationActivity or null; with no activity
     * or no liveViewModel the write is skipped.
     */
    private fun notifyLiveViewModelThatIntrusionModeChanged(intrusionMode: IntrusionMode?) {
        val currentActivity: MainNavigationActivity? = AppHolder.getCurrentActivity() as MainNavigationActivity?
        if (currentActivity != null && currentActivity.liveViewModel != null) {
            currentActivity.liveViewModel?.userSelectedIntrusionModeData?.setValue(intrusionMode)
        }
    }

    /**
     * All four icons are reset to black first, so after a known mode exactly one is green; a null
     * mode leaves all of them black and the label text unchanged.
     */
    private fun selectMode(mode: IntrusionMode?) {
        // Colours are looked up through AppHolder on every call, not cached.
        val blackColor = AppHolder.getColor(R.color.black)
        val colorGreen = AppHolder.getColor(R.color.jade_green)
        findViewById<AppCompatImageView>(R.id.iv_home_mode).setColorFilter(blackColor)
        findViewById<AppCompatImageView>(R.id.iv_away_mode).setColorFilter(blackColor)
        findViewById<AppCompatImageView>(R.id.iv_night_mode).setColorFilter(blackColor)
        findViewById<AppCompatImageView>(R.id.iv_custom_mode).setColorFilter(blackColor)

        when (mode) {
            IntrusionMode.HOME -> {
                findViewById<TextView>(R.id.tv_current_mode).text = AppHolder.getString(R.string.GigasetHomeMode)
                findViewById<AppCompatImageView>(R.id.iv_home_mode).setColorFilter(colorGreen)
            }

            IntrusionMode.AWAY -> {
                findViewById<TextView>(R.id.tv_current_mode).text = AppHolder.getString(R.string.GigasetAwayMode)
                findViewById<AppCompatImageView>(R.id.iv_away_mode).setColorFilter(colorGreen)
            }

            IntrusionMode.CUSTOM -> {
                findViewById<TextView>(R.id.tv_current_mode).text = AppHolder.getString(R.string.GigasetCustomMode)
                findViewById<AppCompatImageView>(R.id.iv_custom_mode).setColorFilter(colorGreen)
            }

            IntrusionMode.NIGHT -> {
                findViewById<TextView>(R.id.tv_current_mode).text = AppHolder.getString(R.string.GigasetNightMode)
                findViewById<AppCompatImageView>(R.id.iv_night_mode).setColorFilter(colorGreen)
            }

            else -> {}
        }
    }
}
