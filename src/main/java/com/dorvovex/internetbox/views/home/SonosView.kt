/*
 * Drives the control screen for one Sonos speaker or group. It picks one of two layouts, wires the
 * transport, shuffle, queue, browse and grouping buttons, and redraws song info, play state,
 * volume and group controls from the device. Device changes arrive through updateView, either as a
 * full refresh when no field is named or as a partial refresh keyed by a state field name;
 * album-art loads arrive through update. Song progress is kept in seconds, advanced by a
 * one-second Timer whose ticks are posted to the UI thread, and sent to the device when the user
 * releases the progress slider. The isUpdatingUI flag holds off song redraws while the user drags
 * or right after a seek.
 */
package com.dorvovex.internetbox.views.home

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.home.FavoritesListActivity
import com.dorvovex.internetbox.activities.home.QueueListActivity
import com.dorvovex.internetbox.activities.home.SonosGroupAddRemoveDevicesActivity
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.model.DeviceUpdateEvent
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.dorvovex.internetbox.views.DelayedUIUpdatingView
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.image.PicassoManager
import com.weldenor.commonutilityandroid.utils.DpUtils
import com.weldenor.commonutilityandroid.view.extended.ExButton
import com.weldenor.commonutilityandroid.view.extended.ExImageView
import com.weldenor.commonutilityandroid.view.extended.ExSeekBar
import com.weldenor.redisconnectionlibrary.models.data.Song
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import com.weldenor.seekbarhint.OnSeekBarHintChangeListener
import com.weldenor.seekbarhint.SeekBarHint

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Observable
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.JvmStatic

import org.apache.commons.lang3.StringEscapeUtils

class SonosView(deviceId: String, container: DeviceViewContainer) : BaseControlDeviceView<DeviceSonos>(deviceId, container), DelayedUIUpdatingView {

    companion object {
        /**
         * Request code passed when opening the grouping screen, so the returned result can be
         * matched to that screen.
         */
        const val GROUP_SONOS_RESULT = 11
        const val SENDING_VOLUME_DELAY_MILISECONDS = 200
        const val SPOTIFY_PATTERN = "x-sonosprog-spotify"
        const val thumbSize = 100
        const val progressMaxValue = 100
        const val timeFormat = "mm:ss"
        const val coverUrlFormat = "http://%s:1400%s"

        const val SONG_UPDATE_INTERVAL_MILISECONDS = 1000
        /**
         * Integer division of the millisecond interval, which gives 1 with the current value of
         * 1000.
         */
        const val SONG_UPDATE_INTERVAL_SECONDS = (SONG_UPDATE_INTERVAL_MILISECONDS / 1000).toInt()

        @JvmStatic
        fun build(deviceId: String, container: DeviceViewContainer): BaseRequiredView {
            // Wraps a new view in BaseRequiredView, so callers get the wrapper rather than the
            // SonosView itself.
            return BaseRequiredView(SonosView(deviceId, container))
        }
    }

    /**
     * Returning true consumes the touch, so while a Spotify track plays the progress slider cannot
     * be dragged. Returning false lets the SeekBar handle the touch normally.
     */
    private val songProgressTouchListener = OnTouchListener { _, _ ->

        //disable seekbar workflow when playing spotify song
        isSpotifyStation
    }

    private val picassoManager: PicassoManager = PicassoManager()
    /**
     * Set by updateSong from the current song. Read by setupQueueAndRadioStation to decide which
     * controls are shown and active.
     */
    private var isRadioStream: Boolean = false
    /**
     * Recomputed on every updateSong call and reset to false first, so it is false whenever there
     * is no current song.
     */
    private var isSpotifyStation: Boolean = false

    /**
     * URI of the song shown last, or empty when there is none. The "state:nowplaying" branch
     * compares against it to detect a track change.
     */
    private var lastSongUri: String = ""

    /**
     * Both values are in seconds: the timer adds one per tick, and getTimeStringFromSeconds
     * multiplies by 1000 to build a Date.
     */
    private var songDuration: Long = 0
    private var songTimeElapsed: Long = 0

    /**
     * Non-null only while progress is ticking. startTimer and the tick itself use its identity to
     * tell a live timer from a cancelled one.
     */
    private var timer: Timer? = null

    override var uiUpdateDelayHandler: Handler? = null
    override var isUpdatingUI: Boolean = false

    /**
     * These three flags are set by setupQueueAndRadioStation. They gate the previous, next and
     * play/pause click handlers, so a greyed-out button does nothing when tapped.
     */
    private var isSonosPrevButtonActive: Boolean = false
    private var isSonosNextButtonActive: Boolean = false
    private var isSonosPlayButtonActive: Boolean = false

    /**
     * Queried from the controller on every read rather than cached, so it reflects the
     * controller's current answer.
     */
    private val isSonosQueueSupported: Boolean
        get() = IBAppHolder.getHAEngineController().isSonosQueueSupported()

    /**
     * Bottom margins of the main volume slider in dp, converted to pixels in
     * setupVolumeAndButtonsBasedOnGroupedState. The grouped value applies when the individual
     * volume controls sit below the slider.
     */
    private val sonosVolumeSliderBottomMarginGrouped: Float = 26F
    private val sonosVolumeSliderBottomMarginSingle: Float = 34F
    private val individualVolumeControlTopMargin: Float = 10F
    private val individualVolumeControlBottomMargin: Float = 6F
    /**
     * Attached only in the grouped layout. After each expand or collapse it reports Hide when the
     * motion ended in the closed state, and Show otherwise. It then forces a relayout of the
     * per-speaker volume rows.
     */
    private val individualVolumeControlTransitionListener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}

        override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}

        override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}

        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
            val groupVolumeAction: String = "${AppHolder.getString(R.string.analytics_GroupVolume)}/${
                if (currentId == R.id.closed) {
                    AppHolder.getString(R.string.analytics_Hide)
                } else {
                    AppHolder.getString(R.string.analytics_Show)
                }
            }"
            TrackingHelper.trackAction(groupVolumeAction)

            refreshIndividualVolumeControl()
        }
    }

    override fun getLayoutId(): Int {
        // The grouped layout holds the individual_control motion layout and the
        // volume_controllers_container. Other methods look these up only when the same check
        // passes.
        return if (shouldShowGroupedSonosWithIndividualVolumeControl()) {
            R.layout.view_device_control_sonos_grouped
        } else {
            R.layout.view_device_control_sonos
        }
    }

    override fun onResume() {
        super.onResume()

        // Asks the controller to refresh group and surround data when needed. Groups and surround
        // pairing decide which device the volume slider controls.
        IBAppHolder.getHAEngineController().updateSonosGroupsIfNeeded()
        IBAppHolder.getHAEngineController().updateSonosSurroundSystemIfNeeded()
        refreshIndividualVolumeControl()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts ticking when the view comes back on screen, but only if the device is on and a
        // song duration is known.
        toggleTimer()
    }

    override fun onDetachedFromWindow() {
        // Cancels the timer before the view is detached, so no tick keeps running while the view
        // is off screen.
        stopTimer()
        super.onDetachedFromWindow()
    }

    private fun refreshIndividualVolumeControl() {
        if (shouldShowGroupedSonosWithIndividualVolumeControl()) {
            // Uses a null-safe lookup because the container exists only in the grouped layout.
            findViewById<LinearLayout>(R.id.volume_controllers_container)?.let { layout ->
                layout.post {
                    layout.invalidate()
                    layout.requestLayout()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Records the starting song URI first, so the first "state:nowplaying" update can tell
        // whether the track really changed.
        updateLastSongUri()
        getAlbumArt()
        setupVariables()
        setupSeekBars()
        setupButtons()
    }

    private fun updateLastSongUri() {
        // Falls back to an empty string when there is no device or no current song.
        lastSongUri = device?.currentSong?.uri ?: ""
    }

    private fun getAlbumArt() {
        device?.let {
            IBAppHolder.getApp().sonosController.getAlbumArt(it)
        }
    }

    private fun setupButtons() {
        findViewById<ExButton>(R.id.sonos_group_button).setOnClickListener(onGroupButtonClickListener)
        findViewById<AppCompatImageView>(R.id.sonosShuffleButton).setOnClickListener(onShuffleButtonClickListener)
        findViewById<AppCompatImageView>(R.id.sonosQueueButton).setOnClickListener(onQueueButtonClickListener)
        findViewById<ExImageView>(R.id.sonosNextTrackButton).setOnClickListener(onNextTrackButtonClickListener)
        findViewById<ExImageView>(R.id.sonosPlayButton).setOnClickListener(onPlayButtonClickListener)
        findViewById<ExImageView>(R.id.sonosPauseButton).setOnClickListener(onPauseButtonClickListener)
        findViewById<TextView>(R.id.sonosBrowseMusicButton).setOnClickListener(onBrowseMusicButtonClickListener)
        findViewById<ExImageView>(R.id.sonosPreviousTrackButton).setOnClickListener(onPreviousButtonClickListener)
    }

    private fun setupVariables() {
        // Picasso must be initialised with the context before album art is loaded.
        picassoManager.init(context)

        setupVolumeAndButtonsBasedOnGroupedState()
    }

    private fun setupVolumeAndButtonsBasedOnGroupedState() {
        // A null device counts as ungrouped and as not matching a surround system.
        val isGrouped: Boolean = device?.isGrouped() ?: false
        val speakersAreTheSameInSurroundSystemAndGroup: Boolean = device?.areSpeakersTheSameInSurroundSystemAndInGroup() ?: false

        // When the speaker is grouped with speakers other than its own surround set, the main
        // slider controls the group master instead of this speaker. The master lookup may return
        // null.
        val deviceToUse = if (isGrouped && !speakersAreTheSameInSurroundSystemAndGroup) {
            DeviceUtils.getMasterOfSonosDeviceOrNull(device)
        } else {
            device
        }

        findViewById<SonosVolumeView>(R.id.sonosVolumeSlider).device = deviceToUse
        // Uses the same condition as the volume device choice: a grouped speaker offers
        // add/remove, an ungrouped one offers grouping.
        findViewById<ExButton>(R.id.sonos_group_button).setText(if (isGrouped && !speakersAreTheSameInSurroundSystemAndGroup) {
            R.string.AddOrRemoveSpeaker
        } else {
            R.string.GroupSpeaker
        })

        val sonosVolumeSliderBottomMargin: Float
        if (shouldShowGroupedSonosWithIndividualVolumeControl()) {
            sonosVolumeSliderBottomMargin = sonosVolumeSliderBottomMarginGrouped
            findViewById<MotionLayout>(R.id.individual_control).setTransitionListener(individualVolumeControlTransitionListener)
        } else {
            sonosVolumeSliderBottomMargin = sonosVolumeSliderBottomMarginSingle
        }
        (findViewById<SonosVolumeView>(R.id.sonosVolumeSlider).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            DpUtils.convertDpToPixel(sonosVolumeSliderBottomMargin).toInt()
    }

    override fun update(o: Observable?, arg: Any?) {
        // Handles only album-art-loaded events from the controller here; every other notification
        // goes to the base class.
        if (o is HAEngineController && arg is DeviceUpdateEvent
            && HAEngineController.EventType.NOWPLAYING_ALBUMART_LOADED == arg.eventType) {
            val deviceId: String? = device?.id
            // Ignores art events for other devices, so a cover loaded for another speaker is not
            // drawn on this screen.
            if (deviceId != null && deviceId == arg.deviceId) {
                IBAppHolder.getApp().sonosController.tryLoadingCoverBitmapIfRemote(deviceId, findViewById<AppCompatImageView>(R.id.sonosArtCover))
            }
        } else
            super.update(o, arg)
    }

    override fun updateView(updatedField: String?) {
        super.updateView(updatedField)
        // A null field means a full refresh. updateSong runs before setupQueueAndRadioStation
        // because it sets the Spotify and radio flags that the latter reads.
        // setupQueueAndRadioStation also runs after setupSongProgress, so its visibility choices
        // for the progress views win.
        if (updatedField == null) {
            updateSong()
            setPlayButton(device?.isOn() ?: false)
            updateVolume()
            setupQueueAndRadioStation()
            setupShuffle()
            updateGroupButton()
        } else {
            // Field names not listed here change nothing in this block, but still trigger the
            // relayout below.
            when (updatedField) {
                "state:favs" -> updateSong()
                "state:elapsed" -> device?.currentSong?.let { setupSongProgress(it) }
                "state:player" -> setPlayButton(device?.isOn() ?: false)
                "state:queue" -> {
                    // The queue decides which track buttons are active, as on a full refresh.
                    updateSong()
                    setupQueueAndRadioStation()
                }
                "state:current" -> updateSong()
                "state:mode" -> setupShuffle()
                "state:zone_topology" -> updateGroupButton()
                "state:nowplaying" -> {
                    // On a track change, the cached art is cleared and the placeholder is shown
                    // before the new cover loads, so the previous cover does not stay on screen.
                    if (lastSongUri != device?.currentSong?.uri) {
                        IBAppHolder.getApp().sonosController.clearCurrentAlbumArt(device?.id)
                        findViewById<AppCompatImageView>(R.id.sonosArtCover).setImageResource(R.drawable.icon_home_no_artwork)
                        updateLastSongUri()
                    }
                    updateSong()
                    getAlbumArt()
                }
                "state:group_count" -> updateGroupButton()
            }
            // Runs after every partial update, because group or song changes can resize the
            // per-speaker volume rows.
            refreshIndividualVolumeControl()
        }
    }

    private fun updateGroupButton() {
        // Shows the group button only when more than one visible Sonos device exists to group
        // with.
        findViewById<ExButton>(R.id.sonos_group_button).visibility = if (IBAppHolder.getHAEngineController().countVisibleSonosDevices() > 1) View.VISIBLE else View.GONE
    }

    private fun updateVolume() {
        setupVolumeLevel()
        setupGroupVolumeControl()
    }

    private fun updateSong() {
        isSpotifyStation = false

        device?.currentSong?.let {
            val songUri: String = it.uri
            // A substring check on the song URI decides Spotify mode. In that mode the slider
            // thumb is hidden and dragging is blocked by songProgressTouchListener.
            isSpotifyStation = songUri.contains(SPOTIFY_PATTERN)
            isRadioStream = it.isRadioStream()
        }

        findViewById<ExSeekBar>(R.id.sonosSongProgressSlider).run {
            thumb = ContextCompat.getDrawable(this@SonosView.context, if (isSpotifyStation) R.color.transparent else R.drawable.seekbar_dot_small)
        }

        // Skips redrawing title and progress while the user is dragging or a seek delay is
        // running, so the slider is not pulled back under the finger.
        if (!isUpdatingUI) {
            setupSong()
        }
    }

    private fun setupGroupVolumeControl() {
        if (shouldShowGroupedSonosWithIndividualVolumeControl()) {
            findViewById<LinearLayout>(R.id.volume_controllers_container).let { layout ->
                if (layout.childCount == 0) {
                    val devicesIds: List<String>? = device?.getGroup()?.toList()

                    val devices = mutableListOf<DeviceSonos>()
                    // Group member ids that do not resolve to a DeviceSonos are skipped.
                    devicesIds?.forEach {
                        (IBAppHolder.getHAEngineController().getDeviceByID(it) as? DeviceSonos)?.let { device ->
                            devices.add(device)
                        }
                    }

                    if (devices.size > 1) {
                        // Sorts by name so the rows keep a stable order regardless of group
                        // membership order.
                        devices.sortBy { it.name }
                    }
                    devices.forEach {
                        findViewById<LinearLayout>(R.id.volume_controllers_container).addView(SonosVolumeWithTitleView(context, it))
                    }

                    // Stops here when no member resolved, because no first row exists to take a
                    // margin.
                    if (findViewById<LinearLayout>(R.id.volume_controllers_container).childCount == 0) {
                        return
                    }
                    (findViewById<LinearLayout>(R.id.volume_controllers_container).getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        DpUtils.convertDpToPixel(individualVolumeControlTopMargin).toInt()

                    (findViewById<LinearLayout>(R.id.volume_controllers_container).getChildAt(devices.size - 1).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                        DpUtils.convertDpToPixel(individualVolumeControlBottomMargin).toInt()
                }
            }
        }
    }

    private fun shouldShowGroupedSonosWithIndividualVolumeControl(): Boolean {
        return IBAppHolder.getHAEngineController().isSonosIndividualVolumeControlSupportedForDevice(device)
    }

    private fun setupSong() {
        device?.currentSong?.let {
            setupSongView(it)
            setupSongProgress(it)
        } ?: setupEmptySongView()
    }

    private fun setupSongView(song: Song) {
        // Titles and artists may contain XML entities, which are unescaped before display.
        var title: String = StringEscapeUtils.unescapeXml(song.title)
        var artist: String = StringEscapeUtils.unescapeXml(song.artist)

        // With only an artist known, the artist is shown as the title and the second label is
        // hidden. For example, title "" and artist "Radio One" show "Radio One" on one line.
        if (title.isEmpty() && artist.isNotEmpty()) {
            title = artist
            artist = ""
        }

        findViewById<TextView>(R.id.sonosSongTitleLabel).text = title
        findViewById<TextView>(R.id.sonosArtistRadioBroadcastLabel).apply {
            visibility = if (TextUtils.isEmpty(artist)) View.GONE else View.VISIBLE
        }.text = artist

        device?.let {
            IBAppHolder.getApp().sonosController.loadAlbumArtToView(it, song.cover, findViewById<AppCompatImageView>(R.id.sonosArtCover))
        }
    }

    private fun setupEmptySongView() {
        findViewById<TextView>(R.id.sonosSongTitleLabel).text = ""
        findViewById<TextView>(R.id.sonosArtistRadioBroadcastLabel).text = ""
        // The placeholder image replaces any cover left from the previous song.
        findViewById<AppCompatImageView>(R.id.sonosArtCover).setImageResource(R.drawable.icon_home_no_artwork)

        stopTimer()
        resetSongProgress()
    }

    private fun setupSongProgress(song: Song) {
        songDuration = song.duration
        // Takes the elapsed time reported by the device, with 0 when there is no device or no
        // value.
        songTimeElapsed = (device?.elapsed ?: 0).toLong()

        // A duration of 0 (for example a live stream) leaves the timer and slider untouched and
        // hides the progress views below.
        if (songDuration > 0) {
            if (device?.isOn() == true)
                // The progress is redrawn only while playing, so a paused song keeps its last
                // drawn position until the next tick or seek.
                updateSongProgress()

            toggleTimer()
        }

        // INVISIBLE rather than GONE keeps the space the views take, so the layout does not shift.
        val songVisibility: Int = if (songDuration > 0) View.VISIBLE else View.INVISIBLE
        findViewById<ExSeekBar>(R.id.sonosSongProgressSlider).visibility = songVisibility
        findViewById<TextView>(R.id.sonos_song_time).visibility = songVisibility
        findViewById<TextView>(R.id.sonos_song_remaining_time).visibility = songVisibility
    }

    private fun setupVolumeLevel() {
        findViewById<SonosVolumeView>(R.id.sonosVolumeSlider).update()
    }

    private fun setupSeekBars() {
        findViewById<ExSeekBar>(R.id.sonosSongProgressSlider).run {
            // SRC_ATOP tints the progress drawable with the gray color while keeping its shape.
            progressDrawable.setColorFilter(AppHolder.getColor(R.color.main_gray_color), PorterDuff.Mode.SRC_ATOP)
            setOnSeekBarChangeListener(mOnSeekBarChangeListener)
            setOnTouchListener(songProgressTouchListener)

            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            val volumeDotSize = AppHolder.getDimension(R.dimen.seekbar_dot_small_size).toInt()

            // The horizontal padding gives the thumb room at both ends, and the margin is reduced
            // by the same amount so the track still lines up with the standard margin. For
            // example, a 16px margin and an 8px dot give an 8px margin plus 8px padding.
            setPadding(volumeDotSize, 0, volumeDotSize, 0)
            val horizontalMargin = AppHolder.getDimension(R.dimen.common_standard_button_margins).toInt()
            layoutParams.marginStart = horizontalMargin - volumeDotSize
            layoutParams.marginEnd = horizontalMargin - volumeDotSize

            this.layoutParams = layoutParams
        }
    }

    private val mOnSeekBarChangeListener: OnSeekBarHintChangeListener = object : OnSeekBarHintChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // While dragging, only the elapsed-time label follows the finger. The device is sought
            // only when the touch ends.
            if (seekBar.id == R.id.sonosSongProgressSlider && fromUser) {
                updateSongElapsedTimeView(progress)
            }
        }

        override fun onHintTextChanged(seekBarHint: SeekBarHint, progress: Int): String {
            // The hint shows the slider position as a percentage.
            return "${getCapedProgress(progress)}%"
        }

        private fun getCapedProgress(progress: Int): Int {
            // With demo mode on, the hint never shows more than 25%. The slider value itself is
            // not changed.
            return if (AppDataManager.getInstance().demoModeIsEnabled && progress > 25) 25 else progress
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Blocks updateSong redraws for the whole drag.
            isUpdatingUI = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (seekBar.id == R.id.sonosSongProgressSlider) {
                // Sends the final position to the device, then starts the delay from
                // DelayedUIUpdatingView before redraws resume.
                setDeviceSongElapsedTime(seekBar.progress)
            }
            startUIUpdateDelay()
            refreshIndividualVolumeControl()
        }
    }

    private fun setupQueueAndRadioStation() {
        // Each flag below combines queue state with the radio and Spotify flags that updateSong
        // set. For example, a radio stream with an empty queue hides queue, shuffle and progress
        // controls, keeps play active, and leaves previous and next inactive.
        val isQueeEmptyOrRadioStation: Boolean = isQueeEmptyOrRadioStation()
        val isQueePresentOrRadioStation: Boolean = isQueePresentOrRadioStation()

        val isQueeEmptyOrRadioStationOrSpotifyStation: Boolean = isQueeEmptyOrRadioStation || isSpotifyStation
        val isQueePresentOrRadioStationOrSpotifyStation: Boolean = isQueePresentOrRadioStation || isSpotifyStation

        if (isSonosQueueSupported) {
            // The queue button is touched only when the controller supports queues; otherwise its
            // visibility is left as the layout defines it.
            findViewById<AppCompatImageView>(R.id.sonosQueueButton).visibility = if (isQueeEmptyOrRadioStation || isSpotifyStation) View.INVISIBLE else View.VISIBLE
        }
        findViewById<TextView>(R.id.sonosSongTitleLabel).visibility = if (isQueePresentOrRadioStationOrSpotifyStation) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.sonosArtistRadioBroadcastLabel).visibility = if (isQueePresentOrRadioStationOrSpotifyStation) View.VISIBLE else View.GONE
        // The no-music message shows exactly when the title and artist labels are hidden.
        findViewById<TextView>(R.id.sonos_no_music_info).visibility = if (isQueePresentOrRadioStationOrSpotifyStation) View.GONE else View.VISIBLE

        findViewById<AppCompatImageView>(R.id.sonosShuffleButton).visibility = if (isQueeEmptyOrRadioStationOrSpotifyStation) View.INVISIBLE else View.VISIBLE
        // A Spotify track keeps its time labels and slider even when the queue is empty or the
        // stream counts as radio.
        findViewById<TextView>(R.id.sonos_song_time).visibility = if (isQueeEmptyOrRadioStation && !isSpotifyStation) View.INVISIBLE else View.VISIBLE
        findViewById<TextView>(R.id.sonos_song_remaining_time).visibility = if (isQueeEmptyOrRadioStation && !isSpotifyStation) View.INVISIBLE else View.VISIBLE
        findViewById<ExSeekBar>(R.id.sonosSongProgressSlider).visibility = if (isQueeEmptyOrRadioStation && !isSpotifyStation) View.INVISIBLE else View.VISIBLE

        isSonosPrevButtonActive = !isQueeEmptyOrRadioStationOrSpotifyStation
        // Next is active with a queue and a non-radio track, or whenever the track is Spotify.
        isSonosNextButtonActive = isQueePresent() && !isRadioStream || isSpotifyStation
        isSonosPlayButtonActive = isQueePresentOrRadioStation || isSpotifyStation

        val colorInactive = AppHolder.getColor(R.color.pale_grey)
        val colorActive = AppHolder.getColor(R.color.main_gray_color)

        // Inactive buttons stay visible and only get the pale grey tint. Their click handlers
        // check the matching flags.
        findViewById<ExImageView>(R.id.sonosPreviousTrackButton).setColorFilter(if (isSonosPrevButtonActive) colorActive else colorInactive)
        findViewById<ExImageView>(R.id.sonosNextTrackButton).setColorFilter(if (isSonosNextButtonActive) colorActive else colorInactive)
        findViewById<ExImageView>(R.id.sonosPlayButton).setColorFilter(if (isSonosPlayButtonActive) colorActive else colorInactive)
        findViewById<ExImageView>(R.id.sonosPauseButton).setColorFilter(if (isSonosPlayButtonActive) colorActive else colorInactive)
    }

    private fun setupShuffle() {
        // Water blue marks shuffle as on; gray marks it as off.
        val shuffleColor: Int = AppHolder.getColor(if (DeviceUtils.isSonosShuffleOn(device)) R.color.water_blue else R.color.main_gray_color)
        findViewById<AppCompatImageView>(R.id.sonosShuffleButton).setColorFilter(shuffleColor)
    }

    private fun isQueeEmptyOrRadioStation(): Boolean {
        return !isQueePresent() || isRadioStream
    }

    private fun isQueePresentOrRadioStation(): Boolean {
        return isQueePresent() || isRadioStream
    }

    private fun isQueePresent(): Boolean {
        // A null device or null queue counts as no queue.
        return device?.queue.isNullOrEmpty().not()
    }

    private fun isSingleSongQueue(): Boolean {
        // A null queue gives false, so the previous and next handlers treat it like a multi-song
        // queue.
        return device?.queue?.size == 1
    }

    private fun onPlayPauseSongClicked() {
        if (!isSonosPlayButtonActive) {
            return
        } else {
            // After the toggle, if the device reports off, the timer stops and the progress is
            // redrawn at its current position, so the display stops advancing.
            DeviceUtils.toggleDeviceWithResult(device)
            if (device?.isOn() == false) {
                stopTimer()
                updateSongProgress()
            }
        }
    }

    private fun setPlayButton(isPlaying: Boolean) {
        // While playing, the pause button is shown; otherwise the play button.
        setPlayButtonVisibility(!isPlaying)
    }

    private fun setPlayButtonVisibility(isVisible: Boolean) {
        if (isVisible) {
            findViewById<ExImageView>(R.id.sonosPlayButton).visibility = View.VISIBLE
            findViewById<ExImageView>(R.id.sonosPauseButton).visibility = View.GONE
        } else {
            findViewById<ExImageView>(R.id.sonosPlayButton).visibility = View.GONE
            findViewById<ExImageView>(R.id.sonosPauseButton).visibility = View.VISIBLE
        }
    }

    private fun setDeviceSongElapsedTime(progress: Int) {
        // Converts the slider percentage to seconds. For example, progress 25 of a 240 s song
        // gives 60 s, which is then sent to the device.
        songTimeElapsed = getSongElapsedTimeFromProgress(progress).toLong()
        device?.setSeekTime(songTimeElapsed.toInt())
    }

    private fun updateSongElapsedTimeView(progress: Int) {
        songTimeElapsed = getSongElapsedTimeFromProgress(progress).toLong()
        updateActualTimeInUIThread()
    }

    private fun getSongElapsedTimeFromProgress(progress: Int): Int {
        // Multiplies before dividing, so small durations are not cut to zero. For example, 30 s at
        // 50% gives 1500 / 100 = 15.
        return (songDuration * progress / progressMaxValue).toInt()
    }

    private fun getTimeStringFromSeconds(seconds: Long): String {
        // The seconds become a Date at that many milliseconds after the epoch, and formatting that
        // Date gives minutes and seconds. For example, 125 s gives "02:05".
        val date: Date = Date(seconds * 1000)
        val df: SimpleDateFormat = SimpleDateFormat(timeFormat)
        // a duration, so no local time zone offset must be applied
        df.timeZone = TimeZone.getTimeZone("UTC")

        return df.format(date)
    }

    private fun toggleTimer() {
        // Ticks only while the device is on and the song has a known length; every other case
        // cancels the timer.
        if (device?.isOn() != true || songDuration <= 0)
            stopTimer()
        else
            startTimer()
    }

    private fun startTimer() {
        // At most one timer runs at a time, so repeated calls from setupSongProgress and
        // onAttachedToWindow do not speed up the count.
        if (timer != null)
            return

        val newTimer = Timer().also { timer = it }
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                // Fires every SONG_UPDATE_INTERVAL_MILISECONDS and is posted to the UI thread;
                // one tick adds one second to songTimeElapsed, so the interval and the increment
                // must change together.
                AppHolder.runOnUiThread {
                    // A tick from a timer that was stopped or replaced before its posted block ran
                    // is dropped, so it cannot add an extra second.
                    if (timer === newTimer) {
                        ++songTimeElapsed
                        // The count stops once it passes the duration. With a 240 s song, the tick
                        // that reaches 240 still draws, and the one reaching 241 stops the timer.
                        if (songTimeElapsed <= songDuration)
                            updateSongProgress()
                        else
                            stopTimer()
                    }
                }
            }
        }, 0, SONG_UPDATE_INTERVAL_MILISECONDS.toLong())
    }

    private fun stopTimer() {
        timer?.cancel()
        // Clearing the reference lets startTimer create a fresh timer and makes pending ticks fail
        // the identity check.
        timer = null
    }

    private fun updateSongProgress() {
        var elapsedPercentage = 0
        if (songDuration > 0) {
            // Integer math truncates. For example, 90 s of 240 s gives 9000 / 240 = 37.
            elapsedPercentage = (songTimeElapsed * progressMaxValue / songDuration).toInt()
        }

        findViewById<ExSeekBar>(R.id.sonosSongProgressSlider).progress = elapsedPercentage
        updateActualTimeInUIThread()
    }

    private fun updateActualTimeInUIThread() {
        // Posted to the UI thread so that TextViews are only touched there.
        AppHolder.runOnUiThread {
            findViewById<TextView>(R.id.sonos_song_time).text = getTimeStringFromSeconds(songTimeElapsed)
            // Despite the view name, this label shows the total song length, not the time left.
            findViewById<TextView>(R.id.sonos_song_remaining_time).text = getTimeStringFromSeconds(songDuration)
        }
    }

    private fun resetSongProgress() {
        // Stops the count before zeroing, so a pending tick does not move the slider to 1 s.
        stopTimer()
        songTimeElapsed = 0
        updateSongProgress()
    }

    private val onNextTrackButtonClickListener = OnClickListener {
        if (isSonosNextButtonActive) {
            // With a single-song queue, next does nothing. Previous instead seeks that song back
            // to the start.
            if (!isSingleSongQueue()) {
                device?.next()
                // The bar restarts from zero right away rather than waiting for the device to
                // report the new track.
                resetSongProgress()
            }
        }
    }

    private val onPlayButtonClickListener = OnClickListener {
        onPlayPauseSongClicked()
    }

    private val onPauseButtonClickListener = OnClickListener {
        onPlayPauseSongClicked()
    }

    private val onBrowseMusicButtonClickListener = OnClickListener {
        device?.let {
            // Favourites are requested before the list screen opens. That screen gets the device
            // through the DEVICE_ID extra.
            it.loadFavourites()
            val bundle = Bundle()
            bundle.putString("DEVICE_ID", it.id)
            NavigationUtils.changeActivity(FavoritesListActivity::class.java, bundle)
        }
    }

    private val onPreviousButtonClickListener = OnClickListener {
        if (isSonosPrevButtonActive) {
            if (isSingleSongQueue()) {
                // Setting isUpdatingUI and starting the delay with true keeps song redraws off
                // until the seek to 0 has taken effect on the device.
                isUpdatingUI = true
                device?.setSeekTime(0)
                startUIUpdateDelay(true)
            } else
                device?.prev()
            resetSongProgress()
        }
    }

    private val onShuffleButtonClickListener = OnClickListener {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_PlayShuffle))
        // Switches between normal play and shuffle without repeat, based on the device's current
        // shuffle state.
        device?.changePlayMode(if (DeviceUtils.isSonosShuffleOn(device)) DeviceSonos.PlayMode.NORMAL else DeviceSonos.PlayMode.SHUFFLE_NOREPEAT)
    }

    private val onQueueButtonClickListener = OnClickListener {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SongQueue))
        device?.let {
            val bundle = Bundle().apply { putString("DEVICE_ID", it.id) }
            NavigationUtils.changeActivity(QueueListActivity::class.java, bundle)
        }
    }

    private val onGroupButtonClickListener = OnClickListener {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SonosGrouping))
        // Without a device the current activity is closed, since there is nothing to group.
        val currentDevice: DeviceSonos = device ?: run {
            AppHolder.getCurrentActivity()?.finish()
            return@OnClickListener
        }
        val extras: Bundle = Bundle().apply {
            // The group's master id and member ids are passed only when the device is in a group;
            // DEVICE_ID is always added.
            currentDevice.getGroup()?.let {
                putString("masterId", it.masterId)
                putStringArrayList("SELECTED_DEVICE_RESULT_KEY", it.toList() as ArrayList<String?>)
            }
            putString("DEVICE_ID", currentDevice.id)
        }
        // Opened for a result so the caller can react to changed grouping using
        // GROUP_SONOS_RESULT.
        NavigationUtils.changeActivityForResults(SonosGroupAddRemoveDevicesActivity::class.java, extras, GROUP_SONOS_RESULT)
    }
}
