/*
 * Wraps a SimpleExoPlayer bound to a PlayerView and drives its creation, pausing and release from
 * the host activity's lifecycle callbacks. A URL is parsed into a Uri, and initializePlayer builds
 * a progressive or HLS media source for it, restoring the saved play flag, window and position.
 * Audio focus gates playback: the player listener and the inner focus task pause the player while
 * focus is missing, and turn playback back on once focus is gained.
 * AndroidVersionUtil.isActivityStartStopAssured decides whether focus is requested on start or
 * resume, and whether playback stops on stop or pause.
 */
package com.dorvovex.internetbox.movieplayer

import android.content.Context
import android.net.Uri
import android.view.View

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.http.RequestParamsFactory
import com.dorvovex.internetbox.movieplayer.ExoPlayerManager2.Authorization.CIRCLE_CAM
import com.dorvovex.internetbox.movieplayer.ExoPlayerManager2.Authorization.NONE
import com.dorvovex.internetbox.movieplayer.ExoPlayerManager2.ScreenMode.FLAGS_UNTOUCHED
import com.dorvovex.internetbox.movieplayer.ExoPlayerManager2.ScreenMode.FULLSCREEN_WITH_NAVIGATION
import com.dorvovex.internetbox.movieplayer.ExoPlayerManager2.VideoType.HLS
import com.dorvovex.internetbox.movieplayer.ExoPlayerManager2.VideoType.MP4
import com.dorvovex.internetbox.utils.AndroidVersionUtil
import com.dorvovex.internetbox.utils.AudioController
import com.weldenor.commonutilityandroid.log.Log

class ExoPlayerManager2 @JvmOverloads constructor(
    private val context: Context,
    private val playerView: PlayerView,
    private val videoType: VideoType = MP4,
    private val authorizationType: Authorization = NONE,
    private val screenMode: ScreenMode = FLAGS_UNTOUCHED,
    private var url: String? = null
) : Player.EventListener {

    /**
     * Play intent kept across player instances; it is copied into each new player and saved back
     * from it on stop, pause or release.
     */
    var playWhenReady = true
    /**
     * Together with playbackPosition, this is written only by releasePlayer and restored through
     * seekTo when the next player is built.
     */
    var currentWindow = 0
    var playbackPosition = 0L
    var player: SimpleExoPlayer? = null
    var uri: Uri? = null
    private val audioFocusTask = RequestAudioFocusForVideoTask()

    /**
     * Parsing here lets onActivityResume build a player without a call to
     * setVideoUrlAndInitialize.
     */
    init {
        url?.let {
            uri = Uri.parse(it)
        }
    }

    /**
     * When start and stop callbacks are reliable, focus is requested here instead of in
     * onActivityResume; playback itself begins only when the focus task reports a gain.
     */
    fun onActivityStart() {
        if(AndroidVersionUtil.isActivityStartStopAssured){
            if(playWhenReady){
                audioFocusTask.gainAudioFocus()
            }
        }
    }

    fun onActivityResume() {
        hideUiElements()
        if(!AndroidVersionUtil.isActivityStartStopAssured){
            if(playWhenReady){
                audioFocusTask.gainAudioFocus()
            }
        }
        // A new player is built only when none exists; otherwise the listener is removed and
        // re-added so it is registered exactly once after pause or stop removed it.
        if(player == null) {
            initializePlayer()
        } else {
            player?.let {
                it.removeListener(this)
                it.addListener(this)
            }
        }
    }

    fun onActivityPause() {
        if(!AndroidVersionUtil.isActivityStartStopAssured) {
            // The player's intent is saved before it is forced off, so a resume restores it; with
            // no player the saved intent becomes false.
            playWhenReady = player?.playWhenReady ?: false
            player?.let {
                it.removeListener(this)
                it.playWhenReady = false
            }
        }
    }

    fun onActivityStop() {
        if(AndroidVersionUtil.isActivityStartStopAssured) {
            playWhenReady = player?.playWhenReady ?: false
            player?.let {
                it.removeListener(this)
                it.playWhenReady = false
            }
        }
    }

    fun onActivityDestroy() {
        releasePlayer()
    }

    fun forceRelease() {
        releasePlayer()
    }

    /**
     * The player is not touched here; it starts when the focus gain callback sets its play flag.
     */
    fun play() {
        playWhenReady = true
        audioFocusTask.gainAudioFocus()
    }

    fun pause() {
        playWhenReady = false
        player?.let {
            it.playWhenReady = false
        }
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * Returns null when there is no player, otherwise the result of seeking to window 0 at
     * position 0.
     */
    fun resetPosition() = player?.let {
        it.seekTo(0, 0)
    }

    fun setVideoUrlAndInitialize(url: String?) {
        // A rebuild is skipped only when the URL is unchanged and a player already exists.
        if(this.url == url && player != null) {
            return
        }

        // A null URL changes nothing; any other URL replaces the player outright.
        url?.let {
            this.url = url
            uri = Uri.parse(url)
            player?.removeListener(this)
            player?.release()
            initializePlayer()
        }
    }

    /**
     * Does nothing when uri is null. The view is attached and the play flag and seek are applied
     * before prepare.
     */
    private fun initializePlayer() {
        uri?.let {
            player = SimpleExoPlayer.Builder(context).build().apply {
                addListener(this@ExoPlayerManager2)
            }

            playerView.player = player

            val mediaSource = buildMediaSource(it)
            player?.let {
                it.playWhenReady = playWhenReady
            }
            player?.let {
                it.seekTo(currentWindow, playbackPosition)
            }
            player?.let {
                // Both flags false keep the position set by the earlier seekTo instead of
                // resetting to the start.
                it.prepare(mediaSource, false, false)
            }
            Log.d(this, "Init exoplayer with: $it")
        }
    }

    private fun playOnAudioFocusGained() {
        player?.let {
            it.playWhenReady = true
        }
    }

    /**
     * The when covers both VideoType values, so every type maps to a source.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return when(videoType) {
            HLS -> buildHLSMediaSource(uri)
            MP4 -> buildDefaultMediaSource(uri)
        }
    }

    private fun buildDefaultMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, getUserAgent())).createMediaSource(uri)
    }

    private fun buildHLSMediaSource(uri: Uri): MediaSource {
        // An HTTP factory is used so that request properties can be set; its default properties
        // are filled in before the HLS factory uses it.
        val dashChunkSourceFactory = DefaultHttpDataSourceFactory(getUserAgent())

        val props = dashChunkSourceFactory.defaultRequestProperties
        authorize(props)

        return HlsMediaSource
            .Factory(dashChunkSourceFactory)
            .setAllowChunklessPreparation(true)
            .createMediaSource(uri)
    }

    private fun authorize(requestProperties: HttpDataSource.RequestProperties) {
        when(authorizationType) {
            CIRCLE_CAM -> RequestParamsFactory.fillInLogitechExoPlayerAuthorizationRequestProperties(requestProperties)
            // No extra request properties are added.
            NONE -> { }
        }
    }

    private fun getUserAgent(): String {
        return Util.getUserAgent(context, context.getString(R.string.app_name));
    }

    private fun hideUiElements() {
        // FLAGS_UNTOUCHED gives 0, so the system UI and the controller are left as they are.
        if(getHidingFlags() == 0) return
        playerView.setSystemUiVisibility(getHidingFlags())
        playerView.hideController()
    }

    private fun getHidingFlags() =
        when(screenMode) {
            FULLSCREEN_WITH_NAVIGATION ->
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            FLAGS_UNTOUCHED -> 0
        }

    /**
     * Does nothing without a player. State is saved before release so the next initializePlayer
     * resumes at the same window and position. Focus is given up and the task is killed.
     */
    private fun releasePlayer() {
        player?.let {
            playWhenReady = it.playWhenReady
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            it.removeListener(this)
            audioFocusTask.abandonAudioFocus()
            audioFocusTask.kill()
            it.release()
            player = null
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Log.d(this, "play: $playWhenReady  playbackState: $playbackState")
        // If the player wants to play without focus, it is paused and focus is requested; a later
        // gain sets the player's play flag back to true.
        if(playWhenReady && audioFocusTask.isGotAudioFocus.not()) {
            pause()
            audioFocusTask.gainAudioFocus()
        }
    }


    /**
     * Declared inner so its callbacks can reach this manager's player through
     * playOnAudioFocusGained, isPlaying and pause.
     */
    inner class RequestAudioFocusForVideoTask: AudioController.RequestAudioFocusTask() {
        override fun isAudioFocusNeeded() = true

        override fun onAudioFocusGained() {
            gotAudioFocus = true
            playOnAudioFocusGained()
        }

        override fun onAudioFocusLost() {
            gotAudioFocus = false
            // only if playing: pause exo player and request audio focus again
            if(isPlaying()) {
                pause()
                gainAudioFocus()
            }
        }
    }

    enum class Authorization {
        CIRCLE_CAM, NONE
    }

    enum class ScreenMode {
        FULLSCREEN_WITH_NAVIGATION, FLAGS_UNTOUCHED
    }

    enum class VideoType {
        HLS, MP4
    }
}
