package com.weldenor.commonutilityandroid.analytics

import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import com.weldenor.commonutilityandroid.view.CommonEditText

/**
 * A convenience class to wrap Views' Listeners with action tracking. [analyticsEnabled] controls
 * if we send analytics info or not.
 *
 *
 *
 * [analyticsPathRelative] defines whether the tracked path will be relative or
 * absolute. If *relative*, the value is tracked relative to the current context (
 * equivalent of calling
 * [TrackingHelper.trackAction].).
 * If *absolute*, the given value is treated as a complete path (
 * equivalent of calling
 * [TrackingHelper.trackActionFromScratch].).
 *
 */
class AnalyticsActionsWrapper @JvmOverloads constructor(private val analyticsActionListener: AnalyticsActionsWrapper.AnalyticsActionListener?, var analyticsEnabled: Boolean = true, var analyticsPathRelative: Boolean = true) : View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener, SeekBar.OnSeekBarChangeListener, CommonEditText.OnTouchOutsideListener {
    /**
     * Set to true in init and never read or changed by this class; tracking is gated by
     * analyticsEnabled instead.
     */
    var isReadyToSendAnalytics: Boolean
    var wrappedOnClickListener: View.OnClickListener? = null
    var wrappedOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    var wrappedOnRadioCheckedChangeListener: RadioGroup.OnCheckedChangeListener? = null
    var wrappedOnEditorActionListener: TextView.OnEditorActionListener? = null
    var wrappedOnItemClickListener: AdapterView.OnItemClickListener? = null
    var wrappedOnLongClickListener: View.OnLongClickListener? = null
    var wrappedOnTouchOutsideListener: CommonEditText.OnTouchOutsideListener? = null
    var wrappedOnSeekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null

    /**
     * Each handler records analytics before calling the wrapped listener, so an event is tracked
     * even if that listener throws. When no wrapped listener is set, nothing is tracked or
     * forwarded.
     */
    override fun onClick(v: View) {
        if (wrappedOnClickListener != null) {
            sendAnalyticsInfo()
            wrappedOnClickListener!!.onClick(v)
        }
    }

    override fun onLongClick(v: View): Boolean {
        // With no wrapped listener the long click reports false, leaving the event unconsumed so
        // normal click handling can still run.
        return if (wrappedOnLongClickListener != null) {
            sendAnalyticsInfo()
            wrappedOnLongClickListener!!.onLongClick(v)
        } else false
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (wrappedOnItemClickListener != null) {
            sendAnalyticsInfo()
            wrappedOnItemClickListener!!.onItemClick(parent, view, position, id)
        }
    }

    /**
     * Tracks the analytics info together with the new checked state ("On"/"Off").
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Unlike the other handlers, this path ignores analyticsPathRelative:
        // the state is always tracked as a relative action.
        if (wrappedOnCheckedChangeListener != null) {
            sendAnalyticsState(isChecked)
            wrappedOnCheckedChangeListener!!.onCheckedChanged(buttonView, isChecked)
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (wrappedOnRadioCheckedChangeListener != null) {
            sendAnalyticsInfo()
            wrappedOnRadioCheckedChangeListener!!.onCheckedChanged(group, checkedId)
        }
    }

    /**
     * Returning false when nothing is wrapped lets the editor run its default handling for the
     * action.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (wrappedOnEditorActionListener != null) {
            sendAnalyticsInfo()
            wrappedOnEditorActionListener!!.onEditorAction(v, actionId, event)
        } else false
    }

    /**
     * Only forwarded to the wrapped listener; analytics are sent in [onStopTrackingTouch].
     * @see SeekBar.OnSeekBarChangeListener
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (wrappedOnSeekBarChangeListener != null) {
            wrappedOnSeekBarChangeListener!!.onProgressChanged(seekBar, progress, fromUser)
        }
    }

    /**
     * Only forwarded to the wrapped listener; analytics are sent in [onStopTrackingTouch].
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (wrappedOnSeekBarChangeListener != null) {
            wrappedOnSeekBarChangeListener!!.onStartTrackingTouch(seekBar)
        }
    }

    /**
     * This constitutes the SeekBar wrapper with Analytics calls.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Tracking once on release, instead of in onProgressChanged, avoids one event per progress
        // step during a drag.
        if (wrappedOnSeekBarChangeListener != null) {
            sendAnalyticsInfo()
            wrappedOnSeekBarChangeListener!!.onStopTrackingTouch(seekBar)
        }
    }

    override fun onTouchOutside() {
        if (wrappedOnTouchOutsideListener != null) {
            sendAnalyticsInfo()
            wrappedOnTouchOutsideListener!!.onTouchOutside()
        }
    }

    /**
     * Tracks nothing when there is no listener, when its info is null or empty, or when
     * analyticsEnabled is false.
     */
    private fun sendAnalyticsInfo() {
        if (analyticsActionListener != null) {
            val info = analyticsActionListener.analyticsInfo
            if (info != null && analyticsEnabled && info.length > 0) {
                if (analyticsPathRelative) {
                    TrackingHelper.trackAction(info)
                } else {
                    TrackingHelper.trackActionFromScratch(info)
                }
            }
        }
    }

    /**
     * Appends the checked state to the info, e.g. "settings/wifi" checked gives
     * "settings/wifi/On". An empty info sends nothing, so a bare "/On" is never tracked.
     */
    private fun sendAnalyticsState(state: Boolean) {
        if (analyticsActionListener != null) {
            val info = analyticsActionListener.analyticsInfo
            if (info != null && analyticsEnabled && info.length > 0) {
                TrackingHelper.trackAction(info + "/" + if (state) "On" else "Off")
            }
        }
    }

    /**
     * Used to providing the analytics information by the caller.
     */
    interface AnalyticsActionListener {
        val analyticsInfo: String?
    }

    init {
        isReadyToSendAnalytics = true
    }
}
