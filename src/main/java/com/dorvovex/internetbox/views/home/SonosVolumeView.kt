/*
 * Implements a hint seek bar that shows and sets a Sonos volume. It uses either the group volume
 * or the device's own volume, depending on controller support and isIndividualVolumeView. Device
 * changes arrive through a java.util Observer that is registered only while the view is attached.
 * They are animated into the bar unless a user drag is in progress, which isUpdatingUI tracks.
 * During a drag, volume commands are throttled by a 200 ms RxJava delay guarded by
 * sendVolumeDisabled, and a final command is sent on release. In demo mode the value is capped at
 * 25.
 */
package com.dorvovex.internetbox.views.home

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.SeekBar

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.DelayedUIUpdatingView
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import com.weldenor.seekbarhint.OnSeekBarHintChangeListener
import com.weldenor.seekbarhint.SeekBarHint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit

class SonosVolumeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SeekBarHint(context, attrs, defStyleAttr), DelayedUIUpdatingView {

    private var sendVolumeDelay: Disposable? = null
    /**
     * Assigning a device sets progress at once, without animation, from that device's volume, or 0
     * for null.
     */
    var device: DeviceSonos? = null
        set(value) {
            field = value
            progress = getVolumeFromDevice(value)
        }
    var isIndividualVolumeView = false
    /**
     * True from an immediate send until its 200 ms delay ends; drag changes in that window are not
     * sent on their own.
     */
    private var sendVolumeDisabled: Boolean = false
    override var isUpdatingUI: Boolean = false
    override var uiUpdateDelayHandler: Handler? = null

    /**
     * Group volume is used only when the controller supports individual volume control for this
     * device and this view is not the individual one.
     */
    private val shouldUseGroupVolume get() = IBAppHolder.getHAEngineController().isSonosIndividualVolumeControlSupportedForDevice(device) && !isIndividualVolumeView

    var analyticsAction: String = AppHolder.getString(R.string.analytics_Volume)


    private val observer = object : Observer {
        override fun update(o: Observable, arg: Any?) {
            // Only the state key matching the volume source in use triggers a refresh; other
            // device changes are ignored.
            if ((shouldUseGroupVolume && arg == "state:group_volume") ||
                    (!shouldUseGroupVolume && arg == "state:volume")) {
                update()
            }
        }
    }

    private val onSeekBarHintChangeListener = object : OnSeekBarHintChangeListener {
        // Example: in demo mode a progress of 40 is labelled 25%, while 18 is labelled 18%.
        override fun onHintTextChanged(seekBarHint: SeekBarHint?, progress: Int): String {
            // In demo mode the volume is capped at 25
            return (if (AppDataManager.getInstance().demoModeIsEnabled && progress > 25) 25 else progress).toString() + "%"
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val device = device
            // On release the final position is sent unless it already equals the device's volume,
            // so the last step of a drag is not lost to throttling.
            if (device == null || (device.volume != seekBar.progress)) {
                sendVolumeLevel(seekBar.progress)
            }

            startUIUpdateDelay()
            TrackingHelper.trackAction(analyticsAction)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Stops update() from animating the bar while the user is dragging it.
            isUpdatingUI = true
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Programmatic changes, including the demo clamp and the animator, arrive with
            // fromUser false and are skipped.
            if (!fromUser) {
                return
            }

            if (handleDemoModeVolumeAndCheckIfShouldIgnoreChange(progress, seekBar)) {
                return
            }

            val device = device
            // Example: when dragging from 10 to 40, the first change is sent at once and opens a
            // 200 ms window. Changes inside that window are not sent here; the scheduled callback
            // sends wherever the bar is when the window ends.
            if ((device == null || device.volume != seekBar.progress) && !sendVolumeDisabled) {
                sendVolumeDisabled = true
                sendVolumeLevel(seekBar.progress)
                scheduleSendingVolumeToHAE(seekBar)
            }

            cleanupUpdateUIHandler()
        }
    }

    init {
        setOnSeekBarChangeListener(onSeekBarHintChangeListener)
    }

    fun update() {
        if (!isUpdatingUI)
            animateProgression(getVolumeFromDevice(device))
    }

    private fun getVolumeFromDevice(device: DeviceSonos?): Int {
        return device?.let {
            if (shouldUseGroupVolume) it.groupVolume else it.volume
        } ?: 0
    }

    private fun handleDemoModeVolumeAndCheckIfShouldIgnoreChange(progress: Int, seekBar: SeekBar): Boolean {
        // Above 25 in demo mode the bar is forced back to 25. The result is true only when the bar
        // already sat at 25, so the caller skips sending; otherwise the caller goes on and sends
        // the clamped 25.
        if (AppDataManager.getInstance().demoModeIsEnabled && progress > 25) {
            if (seekBar.progress == 25) {
                seekBar.progress = 25
                return true
            }

            seekBar.progress = 25
            return false
        } else {
            return false
        }
    }

    private fun scheduleSendingVolumeToHAE(seekBar: SeekBar) {
        // Drops any earlier pending send, so at most one delayed callback exists at a time.
        DisposableUtils.dispose(sendVolumeDelay)
        sendVolumeDelay = io.reactivex.Observable.just<SeekBar>(seekBar)
                .delay(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clears the guard before sending, so the next drag change may send again. The
                    // error handler below clears it too, so a failure cannot block later sends.
                    sendVolumeDisabled = false
                    val device = device
                    if (device == null || device.volume != seekBar.progress) {
                        sendVolumeLevel(seekBar.progress)
                    }
                }
                ) { sendVolumeDisabled = false }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Disposing the delay in onDetachedFromWindow skips the callback that would clear this
        // flag. Resetting it here keeps drag changes sendable after the view is reattached.
        sendVolumeDisabled = false
        device?.addObserver(observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DisposableUtils.dispose(sendVolumeDelay)
        device?.deleteObserver(observer)
    }

    private fun animateProgression(progress: Int) {
        val progressAnimator = ObjectAnimator.ofInt(this, "progress", progress)
        progressAnimator.duration = progressAnimationDuration
        progressAnimator.interpolator = DecelerateInterpolator()
        progressAnimator.start()
        clearAnimation()
    }

    private fun sendVolumeLevel(progress: Int) {
        // The individual view inside a group sets this one speaker through
        // sendVolumeForIndividualSonosFromGroup; otherwise sendVolume is used.
        if (isIndividualVolumeView) {
            device?.sendVolumeForIndividualSonosFromGroup(progress)
        } else {
            device?.sendVolume(progress)
        }
    }

    companion object {

        const val progressAnimationDuration: Long = 500
    }
}
