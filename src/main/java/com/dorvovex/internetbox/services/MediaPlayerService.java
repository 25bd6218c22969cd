/*
 * Plays a list of DirEntry items, music or video, through one MediaPlayer inside a bound Android
 * service. It streams each item from its download path. init creates the player, audio manager and
 * notification, and must run before any playback call. A client hands over the list with
 * setPlayList. startPlay, or a surface callback, then calls play(), which prepares asynchronously,
 * and onPrepared starts playback once audio focus is held. Track changes from completion or
 * prev/next clicks go through newTrack, which resets the player, asks the device to stop caching
 * the old path, moves the index and re-reads metadata. Shared flags such as preparing,
 * loadingTrack and errorOccurred gate these steps, and state is mirrored to the attached UI, a
 * RemoteControlClient and an ongoing notification.
 */
package com.dorvovex.internetbox.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RemoteControlClient;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.MediaPlayerServiceUI;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.receivers.MusicIntentReceiver;
import com.dorvovex.internetbox.receivers.NotificationIntentReceiver;
import com.dorvovex.internetbox.utils.AudioController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.NotificationWithAppIconBuilder;
import com.dorvovex.internetbox.utils.UpdateMediaPlayerProgressTask;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the player and surface listener interfaces so that MediaPlayer callbacks and video
 * surface events arrive directly on this instance. It also acts as the container that
 * UpdateMediaPlayerProgressTask reports progress through.
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, UpdateMediaPlayerProgressTask.MediaPlayerContainer {

    /**
     * Equals Integer.MIN_VALUE. onPrepared passes it as the extra when a video reports no size,
     * and the Integer.MIN_VALUE case in onError then marks the media as unsupported.
     */
    private static final int MEDIA_ERROR_UNSUPPORTED = 0x80000000;

    /**
     * Set to null by stop(). isPlaying, changeProgress and handlePrevNext check for null before
     * using it.
     */
    public MediaPlayer mp;

    /**
     * True from prepareAsync until onPrepared. While it is set, start() returns without playing,
     * and onCompletion and handlePrevNext reset the player to drop the pending prepare.
     */
    private boolean preparing;
    private AudioManager audioManager;
    /**
     * Holds the caller's list itself, so shuffle() reorders that list in place.
     */
    private List<DirEntry> media;
    /**
     * A copy of the list in its original order, which unshuffle() copies back into media.
     */
    protected List<DirEntry> mediaNotShuffled;
    /**
     * When true, the next initMedia treats the audio as already checked and skips
     * updateAfterLoadMedia. initMedia clears it each time.
     */
    private boolean resumed;
    /**
     * Passed to changeProgress as a percentage, and applied once in startMedia. onPrepared then
     * sets it back to 0.
     */
    private int startPosition;
    private boolean stopPlay;
    private int currentIndex;
    protected String path;
    private int maxVolume;
    private boolean isRepeat;
    private boolean isShuffle;
    private boolean isDLNA;
    private RemoteControlClient mRemoteControlClient;
    private ComponentName mMediaButtonReceiverComponent;
    protected String id;
    protected String name;
    protected String extension;
    protected String label;
    protected String artist;
    protected String album;
    protected int duration;
    /**
     * Once true, needAudioCheck returns false, so CheckAudioTask stops checking the current track.
     */
    private boolean audioChecked;
    /**
     * Limits the stalled-video notice to one showing per track. initMedia clears it for tracks
     * that are not resumed.
     */
    private boolean videoDisplayedWithInterruptionsShow;
    protected Handler handler = new Handler();
    private NotificationCompat.Builder builder;
    private RemoteViews content;

    private MediaPlayer.OnInfoListener mediaPlayerInfoListener = createMediaPlayerInfoListener();

    private UpdateMediaPlayerProgressTask updateProgressTask;
    private SettingsContentObserver settingsContentObserver;
    /**
     * Set when onError shows the error view for a track the user chose. While it is set,
     * onCompletion does not restart or advance, and handlePrevNext skips the seek.
     */
    private boolean errorOccurred;
    /**
     * Set when a track started automatically fails. onCompletion then keeps playPrev, so the skip
     * continues in the same direction as the move that hit the failing track.
     */
    private boolean errorInAutomaticPlay;
    /**
     * True when the current track was reached without the user at a visible screen (completion,
     * lockscreen or no UI). onError then fails quietly instead of showing an error view.
     */
    private boolean songPlayedAutomatically;
    private boolean playPrev;

    /**
     * The volume that setMute(false) restores. The settings observer updates it whenever the UI is
     * not muted.
     */
    private int volumeBeforeMute;
    /**
     * While true, handlePrevNext ignores clicks, so a second prev/next cannot start before the
     * track being loaded is ready.
     */
    private boolean loadingTrack;
    /**
     * A BehaviorSubject, so a UI that subscribes in setMediaPlayerUI first receives the last
     * buffering percent.
     */
    private BehaviorSubject<Integer> cachingProgressSubject = BehaviorSubject.create();
    /**
     * Set by play() and cleared by reset(). startPlayerIfNeeded only starts playback while it is
     * false, and onCompletion only repeats or advances while it is true.
     */
    private boolean playerStarted;
    private CheckAudioTask checkAudioTask = new CheckAudioTask();
    private RequestAudioFocusForMusicTask requestAudioFocusForMusicTask = new RequestAudioFocusForMusicTask();
    private static final int CHECK_AUDIO_DELAY = 100;

    /**
     * May be null when no screen is attached. Code then falls back to the notification and the
     * music bar.
     */
    protected MediaPlayerServiceUI mediaPlayerUI;
    private CompositeDisposable disposables = new CompositeDisposable();
    private Disposable cachingProgressDisposable;

    /**
     * A Picasso target that writes the cover into the notification's RemoteViews. The new image
     * shows the next time updateNotification posts the notification.
     */
    class NotificationAlbumArtTarget implements Target {
        private int bitmapId = R.id.notification_cover;
        private int placeholderId = R.drawable.list_music_album;

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            Log.d(this, "onBitmapLoaded");
            content.setImageViewBitmap(bitmapId, bitmap);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            Log.d(this, "onBitmapFailed");
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            Log.d(this, "onPrepareLoad");
            setPlaceholder();
        }

        public void setPlaceholder() {
            content.setImageViewResource(bitmapId, placeholderId);
        }
    }

    /**
     * Also writes the cover to a player ImageView. Its placeholderId is separate from the parent's
     * private one, so the notification keeps its own placeholder.
     */
    class PlayerAlbumArtTarget extends NotificationAlbumArtTarget {
        private ImageView image;
        private int placeholderId;

        public PlayerAlbumArtTarget(ImageView image, int placeholderId) {
            this.image = image;
            this.placeholderId = placeholderId;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            super.onBitmapLoaded(bitmap, loadedFrom);
            image.setImageBitmap(bitmap);
        }

        @Override
        public void setPlaceholder() {
            super.setPlaceholder();
            image.setImageResource(placeholderId);
        }
    }

    /**
     * Ties audio focus to this player. Focus is only needed while a MediaPlayer exists, and a
     * request is allowed only when no other music is active and no VoIP call is in progress.
     */
    class RequestAudioFocusForMusicTask extends AudioController.RequestAudioFocusTask {

        @Override
        protected boolean isAudioFocusNeeded() {
            return mp != null;
        }

        @Override
        protected boolean tryRequestAudioFocus() {
            return !audioManager.isMusicActive() && !app.getVoipController().isInCall();
        }

        @Override
        protected void onAudioFocusGained() {
            // Re-enters start(), which branches on isGotAudioFocus() and can now start the player.
            super.onAudioFocusGained();
            // The player's own gain is kept at full; loudness follows the music stream volume.
            mp.setVolume(1.0f, 1.0f);
            MediaPlayerService.this.start();
            updateMusicBar();
        }

        @Override
        protected void onAudioFocusLost() {
            // Focus is re-requested only if playback was active, so a paused player does not wait
            // to regain focus.
            gotAudioFocus = false;
            if (isPlaying()) {
                MediaPlayerService.this.pause();
                updateMusicBar();
                gainAudioFocus();
            }
        }
    }

    /**
     * Checks video tracks for audio once playback passes 1000 ms. If the system reports no music
     * active, it pauses and shows the unsupported-audio dialog; otherwise it unmutes. Before that
     * position it reschedules itself with repeat().
     */
    private class CheckAudioTask extends KillableRunnableOnUI {
        private static final int MEDIA_POSSITION_TO_START_CHECK = 1000;

        public CheckAudioTask() {
            super(CHECK_AUDIO_DELAY);
        }

        @Override
        protected void doWork() {
            if (mp != null) {
                Log.d(this, "Audio check:", mp.getCurrentPosition());
                if (needAudioCheck()) {
                    if (mp.getCurrentPosition() > MEDIA_POSSITION_TO_START_CHECK) {
                        if (!audioStreamOk()) {
                            Log.d(this, "Audio not supported");
                            MediaPlayerService.this.pause();

                            if (mediaPlayerUI != null) {
                                mediaPlayerUI.showAudioNotSupportedDialog(path, extension);
                            }
                        } else {
                            setMute(false);
                        }
                        audioChecked = true;
                    } else {
                        repeat();
                    }
                }
            }
        }
    }

    /**
     * Used as the id for every notify and cancel, so each update replaces the same notification.
     */
    private static final int NOTIFICATION_TAG = 53254552;

    /**
     * In handlePrevNext, "previous" pressed more than 3000 ms into a track restarts that track
     * instead of moving back.
     */
    private final static int SONG_BEGIN_TIME = 3000;
    private static final int MEDIA_PLAYER_ILLEGAL_STATE = -38;
    private static final int MEDIA_INFO_BUFFER_END = 703;

    /**
     * Watches all system settings for changes and reacts only when the music stream volume differs
     * from the last seen value. For example, with previous 7 and current 5, delta is 2, so the UI
     * gets 5 and previousVolume becomes 5. Other settings changes give delta 0 and are ignored.
     */
    public class SettingsContentObserver extends ContentObserver {
        int previousVolume;

        public SettingsContentObserver(Handler handler) {
            super(handler);
            // init creates this observer before it assigns audioManager, so on first use
            // previousVolume stays 0 until the first change.
            if (audioManager != null) {
                previousVolume = getVolume();
            }
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            int currentVolume = getVolume();

            if (mediaPlayerUI != null && !mediaPlayerUI.isMuted()) {
                volumeBeforeMute = currentVolume;
            }

            int delta = previousVolume - currentVolume;

            if (delta != 0) {
                updateVolumeControlState(currentVolume);
            }
        }

        private void updateVolumeControlState(int currentVolume) {
            previousVolume = currentVolume;

            if (mediaPlayerUI != null) {
                mediaPlayerUI.setVolume(currentVolume);
            }
        }
    }

    private final IBinder mBinder = new ServiceBinder();

    @Override
    public IBinder onBind(Intent arg0) {
        return mBinder;
    }

    /**
     * Lets a client in the same process get the service instance and call its public methods
     * directly.
     */
    public class ServiceBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d(this, "MediaPlayerService destroyed");

        // Tasks and subscriptions are stopped first so none of them can call back into a player
        // that is about to be released. pause() runs before stop() so controls and the
        // notification are updated while mp still exists.
        DisposableUtils.clear(disposables);
        checkAudioTask.kill();
        requestAudioFocusForMusicTask.kill();
        pause();
        stop();

        updateMusicBar();
        requestAudioFocusForMusicTask.abandonAudioFocus();
        if (mRemoteControlClient != null) {
            audioManager.unregisterRemoteControlClient(mRemoteControlClient);
            audioManager.unregisterMediaButtonEventReceiver(mMediaButtonReceiverComponent);
        }
        super.onDestroy();
    }

    /**
     * Set by init. It is null before init, which stop() and onTaskRemoved check for.
     */
    protected InternetBoxApplication app;

    public void init(InternetBoxApplication app) {
        this.app = app;
        // Registered with descendants included, so volume changes stored under Settings.System
        // reach SettingsContentObserver.
        settingsContentObserver = new SettingsContentObserver(new Handler());
        app.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver);

        prepareNotification();

        mp = new MediaPlayer();
        mp.setOnPreparedListener(this);
        mp.setOnCompletionListener(this);
        mp.setOnErrorListener(this);
        mp.setOnInfoListener(mediaPlayerInfoListener);

        // Forwards buffering percentages to the UI and reports 100 only once. For example, 40 is
        // sent; 100 is sent and sets complete; a repeated 100 is skipped; a later 90 is sent and
        // clears complete.
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            private boolean complete;

            @Override
            public void onBufferingUpdate(MediaPlayer arg0, int percent) {
                if (percent >= 100 && complete) {
                    // already reported as complete
                } else {
                    complete = percent == 100;
                    cachingProgressSubject.onNext(percent);
                }
            }
        });

        // The progress task is built around this mp instance and is reused for every track.
        updateProgressTask = new UpdateMediaPlayerProgressTask(mp, this);

        audioManager = (AudioManager) AppHolder.getSystemService(AUDIO_SERVICE);
        volumeBeforeMute = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        mMediaButtonReceiverComponent = new ComponentName(this, MusicIntentReceiver.class);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * Registers the media-button receiver on each call, but builds the RemoteControlClient only
     * once. Each call replaces the lock-screen metadata with the current entry; editMetadata(true)
     * clears the old values first. It is called from initMedia, where current() is non-null.
     */
    private void setUpRemoteControlClient() {
        audioManager.registerMediaButtonEventReceiver(mMediaButtonReceiverComponent);
        if (mRemoteControlClient == null) {
            Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            mediaButtonIntent.setComponent(mMediaButtonReceiverComponent);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, 0);
            mRemoteControlClient = new RemoteControlClient(pendingIntent);
            audioManager.registerRemoteControlClient(mRemoteControlClient);
            if (isPlaying()) {
                mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
            } else {
                mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
            }
        }

        mRemoteControlClient.setTransportControlFlags(RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE
                | RemoteControlClient.FLAG_KEY_MEDIA_NEXT | RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS);

        RemoteControlClient.MetadataEditor metadataEditor = mRemoteControlClient.editMetadata(true);
        metadataEditor.putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, current().getArtist());
        metadataEditor.putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, current().getAlbum());
        metadataEditor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, current().getName());
        metadataEditor.apply();

        Log.i("RemoteControl", "Remote control set up");
    }

    /**
     * Starts the chosen item from the beginning and autoplays. resumed is cleared so initMedia
     * treats the item as new and runs the audio check.
     */
    public void setPlayList(MediaPlayerServiceUI mediaPlayerUI, List<DirEntry> data, int index) {
        setPlayList(mediaPlayerUI, data, index, 0, false);
        resumed = false;
    }

    /**
     * Resets the player and attaches the UI, but neither loads nor plays anything. resumed is
     * true, so the next initMedia skips the audio check, as for a track being restored. stopPlay
     * keeps the track paused after preparing.
     */
    public void setPlayList(MediaPlayerServiceUI playerUI, List<DirEntry> data, int currentIndex, int startPosition, boolean stopPlay) {
        reset();
        setMediaPlayerUI(playerUI);
        media = data;
        mediaNotShuffled = new ArrayList<>(data);
        this.currentIndex = currentIndex;
        this.startPosition = startPosition;
        this.stopPlay = stopPlay;
        resumed = true;
    }

    /**
     * Shows the loading indicator and posts play() to the handler, so the caller returns before
     * preparing begins.
     */
    public void startPlay() {
        setLoadingTrack(true);
        handler.postDelayed(this::play, 0);
    }

    /**
     * Plays from the path set by initMedia, which must run first. setDataSource needs an idle
     * player, which reset() provides. Any exception is routed to onError with
     * MEDIA_PLAYER_ILLEGAL_STATE.
     */
    public synchronized void play() {
        try {
            playerStarted = true;

            preparing = true;
            mp.setDataSource(path);
            mp.prepareAsync();

            mp.setOnVideoSizeChangedListener((mediaPlayer, width, height) -> {
                if (mediaPlayerUI != null) {
                    mediaPlayerUI.resizeVideoViewIfNeeded();
                }
            });

        } catch (Exception e) {
            onError(mp, MEDIA_PLAYER_ILLEGAL_STATE, 0);
        }
    }

    /**
     * Runs at the end of each track, and also after onError returns false. With repeat on, the
     * same track restarts. For music, the next track is played, or the previous one if an
     * automatic error happened while moving back. For video, the player rewinds to 0 and stays
     * paused.
     */
    @Override
    public synchronized void onCompletion(MediaPlayer arg0) {
        if (!errorOccurred) {
            setLoadingTrack(true);
        }

        if (preparing) {
            mp.reset();
            preparing = false;
        }

        if (!errorInAutomaticPlay) {
            playPrev = false;
        }

        songPlayedAutomatically = false;
        errorInAutomaticPlay = false;
        pause();

        if (playerStarted && !errorOccurred) {
            if (isRepeat) {
                start();
            } else if (isMusicActivity()) {
                songPlayedAutomatically = true;
                newTrack(!playPrev);
                return;
            } else {
                mp.seekTo(0);
                startUpdateProgress();
            }

        } else {
            updateMusicBar();
        }

        if (!errorOccurred) {
            setLoadingTrack(false);
        }
    }

    /**
     * cancelCache runs before initMedia so that it still uses the old track's path. The index
     * moves before the UI is told about it.
     */
    private void newTrack(boolean forward) {
        reset();
        sendCancelCacheRequest();
        if (forward) {
            next();
        } else {
            previous();
        }

        if (mediaPlayerUI != null) {
            mediaPlayerUI.setCurrentIndex(currentIndex);
        }

        initMedia();
        play();
    }

    public boolean isMusicActivity() {
        // True when no UI is attached or the UI has no video stream, so a service running without
        // a screen is always treated as music.
        return !(mediaPlayerUI != null && mediaPlayerUI.hasVideoStream()); // mediaPlayerUI may not be set yet
    }

    public boolean videoStreamOk() {
        // For video, the prepared player must report a positive width and height; music always
        // passes.
        return isMusicActivity() || (mp.getVideoWidth() > 0 && mp.getVideoHeight() > 0);
    }

    public boolean audioStreamOk() {
        // Uses the system-wide "music active" flag as the only sign that the track produces sound.
        return audioManager.isMusicActive();
    }

    /**
     * The parameter hides the mp field. A video without size goes to onError as unsupported.
     * stopPlay and startPosition are cleared after one use, so later prepares start at 0 and play.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(this, "onPrepared");
        preparing = false;
        if (videoStreamOk()) {
            Log.d(this, "onPrepared: Media start");
            startMedia();
        } else {
            onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_UNSUPPORTED);
        }
        stopPlay = false;
        startPosition = 0;
    }

    private void startMedia() {
        if (mediaPlayerUI != null) {
            mediaPlayerUI.resizeVideoViewIfNeeded();
        }
        if (startPosition > 0) {
            // startPosition is a percentage. For example, 25 on a 200000 ms track seeks to 50000
            // ms.
            changeProgress(startPosition);
        }

        if (!stopPlay) {
            start();
        }

        if (mediaPlayerUI != null) {
            mediaPlayerUI.startFullScreenTimer();
        } else {
            updateMusicBar();
        }

        setLoadingTrack(false);
    }

    public void onPlayClick() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /**
     * Without audio focus, this only requests it. onAudioFocusGained then calls start() again to
     * play. While a prepare is pending, it does nothing.
     */
    public void start() {
        if (preparing) {
            Log.d(this, "start() not called - preparing");
            return;
        }

        Log.d(this, "start() called");
        if (requestAudioFocusForMusicTask.isGotAudioFocus()) {
            requestAudioFocusForMusicTask.kill();
            mp.start();

            if (needAudioCheck()) {
                checkAudioTask.resetAndRun(CHECK_AUDIO_DELAY);
            }

            startUpdateProgress();
            if (mediaPlayerUI != null) {
                mediaPlayerUI.setPlayPauseControl(false);
            }
            if (mRemoteControlClient != null) {
                mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
            }
            updateNotification();
        } else {
            requestAudioFocusForMusicTask.gainAudioFocus();
        }
    }

    public void setMute(boolean mute) {
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
        if (mediaPlayerUI != null) {
            mediaPlayerUI.setMuted(mute);
        }
        if (!mute) {
            // Restores the stored volume, since unmuting alone may leave the stream at a lower
            // level.
            setVolume(volumeBeforeMute);
        }
    }

    public void onNextClick() {
        Log.d(this, "onNextClick");
        handlePrevNext(true);
    }

    public void onPrevClick() {
        Log.d(this, "onPrevClick");
        handlePrevNext(false);
    }

    /**
     * Ignored while a track is loading. The position is read before any reset. A one-item list, or
     * "previous" after SONG_BEGIN_TIME, restarts the current track. After an error, the seek is
     * skipped because onError has already reset the player, and the UI is switched back to the
     * player view before the move.
     */
    private synchronized void handlePrevNext(boolean forward) {
        if (mp == null) {
            Log.d(this, "MediaPlayer destroyed");
            return;
        }

        if (loadingTrack) {
            Log.d(this, "loadingTrack");
            return;
        }

        setLoadingTrack(true);

        // Clicks from the lockscreen or with no UI count as automatic, so a failure on the new
        // track is silent.
        songPlayedAutomatically = mediaPlayerUI == null || mediaPlayerUI.isLockscreen();
        int currentPosition = mp.getCurrentPosition();
        if (preparing) {
            Log.d(this, "Preparing unfinished");
            mp.reset();
            preparing = false;
        }
        pause();

        if (!errorOccurred) {
            Log.d(this, "seek to start");
            mp.seekTo(0);
        }

        if (!errorOccurred && (media.size() == 1 || (!forward && (currentPosition > SONG_BEGIN_TIME)))) {
            Log.d(this, "repeat media");
            start();
            setLoadingTrack(false);
            return;
        } else {
            Log.d(this, "change media");
            if (errorOccurred && mediaPlayerUI != null) {
                mediaPlayerUI.setPlayerView();
            }
            newTrack(forward);
        }
    }

    private void next() {
        playPrev = false;
        // Wraps around; for example, index 4 of 5 becomes 0.
        currentIndex = (currentIndex + 1) % media.size();
    }

    private void previous() {
        playPrev = true;
        int size = media.size();
        // Adding size keeps the operand non-negative; for example, index 0 of 5 gives (0+5-1)%5 =
        // 4.
        currentIndex = (currentIndex + size - 1) % size;
    }

    /**
     * Each forward or backward step moves 2% of the total duration.
     */
    private double BACK_FWD_PERCENT = 0.02;

    public void forward() {
        changeProgressByPercent(BACK_FWD_PERCENT);
    }

    public void backward() {
        changeProgressByPercent(-BACK_FWD_PERCENT);
    }

    /**
     * Moves by a fraction of the duration, clamped to the track. For example, at 5000 ms of a
     * 300000 ms track, backward gives 5000-6000 = -1000, which is clamped to 0.
     */
    private void changeProgressByPercent(double percent) {
        stopUpdateProgress();

        int currentPosition = mp.getCurrentPosition();
        int totalDuration = getTotalDuration();

        int toSeek = (int) (totalDuration * percent);
        int newPosition = currentPosition + toSeek;

        newPosition = Math.min(Math.max(0, newPosition), totalDuration);

        mp.seekTo(newPosition);
        startUpdateProgress();
    }

    private void shuffle() {
        DirEntry current = current();
        Collections.shuffle(media);
        // indexOf relies on DirEntry equality, so the playing entry keeps its place in the new
        // order; with duplicates, the first match wins.
        currentIndex = media.indexOf(current);
    }

    private void unshuffle() {
        DirEntry current = current();
        media.clear();
        media.addAll(mediaNotShuffled);
        currentIndex = media.indexOf(current);
    }

    /**
     * Can be called when nothing is playing. It still stops progress updates and refreshes the UI,
     * remote control and notification to the paused state.
     */
    public void pause() {
        stopUpdateProgress();
        if (isPlaying()) {
            mp.pause();
        }
        if (mediaPlayerUI != null) {
            mediaPlayerUI.setPlayPauseControl(true);
        }
        if (mRemoteControlClient != null) {
            mRemoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
        }
        updateNotification();
    }

    /**
     * Returns mp to the idle state so a new data source can be set, and clears playerStarted and
     * errorOccurred for the next track.
     */
    public void reset() {
        pause();
        mp.reset();
        playerStarted = false;
        errorOccurred = false;
        closeNotifications();
        updateMusicBar();
    }

    public void stop() {
        // finally sets mp to null even if stop or release throws; the exception still propagates.
        // After this, only init can make the service play again.
        if (mp != null) {
            try {
                mp.stop();
                mp.release();
            } finally {
                mp = null;
            }
            sendCancelCacheRequest();
        }

        closeNotifications();

        if (app != null) {
            app.getContentResolver().unregisterContentObserver(settingsContentObserver);
        }

        DisposableUtils.dispose(cachingProgressDisposable);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public DirEntry current() {
        // Returns null when no list is set or the index is past its end.
        if (media != null && media.size() > currentIndex) {
            return media.get(currentIndex);
        }
        return null;
    }

    public List<DirEntry> getMedia() {
        return media;
    }

    /**
     * Precondition: current() is non-null, since its fields are read directly. Copies the entry's
     * fields into this service; path is what play() uses next. Pending audio checks and focus
     * requests for the old track are cancelled.
     */
    public void initMedia() {
        DirEntry media = current();
        id = media.getId();
        name = media.getName();
        extension = media.getExtension();
        label = media.getLabel();
        artist = media.getArtist();
        album = media.getAlbum();
        duration = media.getDurationMs();
        path = media.getDownloadPath();

        checkAudioTask.kill();
        requestAudioFocusForMusicTask.kill();

        if (!resumed) {
            audioChecked = false;
            videoDisplayedWithInterruptionsShow = false;

            if (mediaPlayerUI != null) {
                mediaPlayerUI.updateAfterLoadMedia();
            }
        } else {
            audioChecked = true;
        }
        resumed = false;

        updateNotification();
        setMute(false);
        setUpRemoteControlClient();

        if (isMusicActivity()) {
            if (mediaPlayerUI != null) {
                mediaPlayerUI.downloadAlbumArt();
            } else {
                downloadNotificationAlbumArt();
            }
        }

        Log.d(this, "Media", name, "url=", path, "initialized");
    }

    /**
     * Resets the player first in every case. A repeated error only hides the loading indicator. An
     * error on an automatic track, or with no UI, only marks errorInAutomaticPlay so onCompletion
     * skips on. Otherwise the error view is shown. Returning false makes MediaPlayer call
     * onCompletion next, while the two branches that return true do not.
     */
    @Override
    public boolean onError(MediaPlayer mp, int whatError, int extra) {
        mp.reset();
        if (errorOccurred) {
            setLoadingTrack(false);
        } else if (songPlayedAutomatically || mediaPlayerUI == null) {
            errorInAutomaticPlay = true;
            setLoadingTrack(false);
        } else {
            errorOccurred = true;

            boolean unsupported = false;
            Log.w(this, "onError: what=" + whatError + " extra=" + extra);
            DirEntry currentPlayedFileEntry = current();
            boolean canDisplay =
                currentPlayedFileEntry != null && Utils.canDisplayFile(this, currentPlayedFileEntry.getExtension(), false) && Utils.checkSDCard();
            switch (whatError) {
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    Log.d(this, "MEDIA_ERROR_SERVER_DIED");
                    break;
                case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                    Log.d(this, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                    if (canDisplay) {
                        mediaPlayerUI.onProgressivePlaybackError();
                        setLoadingTrack(false);
                        return true;
                    }
                    break;
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                    Log.d(this, "MEDIA_ERROR_UNKNOWN");
                    switch (extra) {
                        // Matches the MEDIA_ERROR_UNSUPPORTED extra that onPrepared sends for a
                        // video without size.
                        case Integer.MIN_VALUE:
                        case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                            Log.w(this, "Media unsupported");
                            unsupported = true;
                            break;
                        case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                            Log.w(this, "MediaPlayer time out");
                            // A timeout is not counted as an error, so later clicks and completion
                            // work as usual.
                            errorOccurred = false;
                            setLoadingTrack(false);
                            return true;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            mediaPlayerUI.setErrorView(unsupported);
            // For unsupported media, the file is offered to an external app. If that launch
            // reports success, the loading indicator stays visible.
            if (!unsupported || !mediaPlayerUI.runFileInExternalApp(Uri.parse(path), extension, false)) {
                setLoadingTrack(false);
            }
        }

        return false;
    }

    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public int getMaxVolume() {
        return maxVolume;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean isRepeat) {
        this.isRepeat = isRepeat;
    }

    public boolean isShuffle() {
        return isShuffle;
    }

    /**
     * Reorders the list around the current entry and tells the UI the new index. An empty or
     * missing list only stores the flag.
     */
    public void setShuffle(boolean isShuffle) {
        this.isShuffle = isShuffle;
        if (media != null && !media.isEmpty()) {
            if (isShuffle) {
                shuffle();
            } else {
                unshuffle();
            }
            if (mediaPlayerUI != null) {
                mediaPlayerUI.setCurrentIndex(currentIndex);
            }
        }
    }

    public boolean isDLNA() {
        return isDLNA;
    }

    public void setDLNA(boolean isDLNA) {
        this.isDLNA = isDLNA;
    }

    /**
     * progress is a percentage. For example, 50 on a 240000 ms track seeks to 120000 ms.
     */
    public void changeProgress(int progress) {
        if (mp != null) {
            stopUpdateProgress();

            int totalDuration = getTotalDuration();
            int currentPosition = progressToTimer(progress, totalDuration);

            mp.seekTo(currentPosition);
            startUpdateProgress();
        }
    }

    private int progressToTimer(int progress, int totalDuration) {
        return (int) Math.round(totalDuration * (progress / 100.0));
    }

    public void stopUpdateProgress() {
        if (updateProgressTask != null) {
            updateProgressTask.kill();
        }
    }

    public void startUpdateProgress() {
        updateProgressTask.resetAndRun();
    }

    private int getTotalDuration() {
        // A duration of -1 from the entry means it is unknown, so the player's own value is used.
        return duration == -1 ? mp.getDuration() : duration;
    }

    /**
     * Only video that has size, holds audio focus, is playing and has not yet been checked gets an
     * audio check.
     */
    private boolean needAudioCheck() {
        return !audioChecked && !isMusicActivity() && videoStreamOk() && requestAudioFocusForMusicTask.isGotAudioFocus() && isPlaying();
    }

    /**
     * Requires an attached UI, since mediaPlayerUI is used without a null check.
     */
    public void updateSurface() {
        SurfaceHolder surfaceHolder = mediaPlayerUI.getSurfaceHolder();
        if (surfaceHolder != null) {
            mp.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        Log.d(this, "Surface changed");
        startPlayerIfNeeded();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.d(this, "Surface created");
        startPlayerIfNeeded();
    }

    /**
     * Attaches the UI's surface each time it is called, but starts playback only for the first
     * surface event after a reset.
     */
    public void startPlayerIfNeeded() {
        if (mediaPlayerUI == null) {
            return;
        }

        if (mp != null) {
            mp.setDisplay(mediaPlayerUI.getSurfaceHolder());
        }
        if (!playerStarted) {
            startPlay();
        }
    }

    /**
     * Detaches the display so the player is not left drawing to a surface that no longer exists.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        Log.d(this, "Surface destroyed");
        if (mp != null) {
            mp.setDisplay(null);
        }
    }

    public boolean isPlaying() {
        return mp != null && mp.isPlaying();
    }

    public void setErrorOccurred(boolean errorOccurred) {
        this.errorOccurred = errorOccurred;
    }

    /**
     * Drops the previous UI's subscription first. The filter skips progress values once the UI has
     * been cleared to null.
     */
    public void setMediaPlayerUI(MediaPlayerServiceUI mediaPlayerUI) {
        this.mediaPlayerUI = mediaPlayerUI;
        DisposableUtils.dispose(cachingProgressDisposable);
        cachingProgressDisposable = cachingProgressSubject
                .filter(p -> this.mediaPlayerUI != null)
                .subscribe(progress -> this.mediaPlayerUI.setDownloadProgress(progress),
                        error -> Log.e(this, "error during caching progress", error.getMessage()));
    }

    /**
     * When the app's task is removed from recents, the application is asked to stop this service.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (app != null) {
            app.stopMediaPlayerService();
        }
    }

    /**
     * Builds the notification view once. Its next, previous, play/pause and close buttons send
     * broadcasts with distinct actions; because the actions differ, the four PendingIntents stay
     * separate even though all use request code 0. Tapping the cover opens the home activity.
     */
    private void prepareNotification() {
        content = new RemoteViews(getPackageName(), R.layout.music_notification);

        Intent next = new Intent(this, NotificationIntentReceiver.class);
        next.setAction("com.dorvovex.internetbox.NEXT");
        PendingIntent nextIntent = PendingIntent.getBroadcast(this, 0, next, PendingIntent.FLAG_UPDATE_CURRENT);
        content.setOnClickPendingIntent(R.id.notification_next, nextIntent);

        Intent prev = new Intent(this, NotificationIntentReceiver.class);
        prev.setAction("com.dorvovex.internetbox.PREV");
        PendingIntent prevIntent = PendingIntent.getBroadcast(this, 0, prev, PendingIntent.FLAG_UPDATE_CURRENT);
        content.setOnClickPendingIntent(R.id.notification_prev, prevIntent);

        Intent playPause = new Intent(this, NotificationIntentReceiver.class);
        playPause.setAction("com.dorvovex.internetbox.PAUSE_PLAY");
        PendingIntent pausePlayIntent = PendingIntent.getBroadcast(this, 0, playPause, PendingIntent.FLAG_UPDATE_CURRENT);
        content.setOnClickPendingIntent(R.id.notification_play_pause, pausePlayIntent);

        Intent close = new Intent(this, NotificationIntentReceiver.class);
        close.setAction("com.dorvovex.internetbox.CLOSE");
        PendingIntent closeIntent = PendingIntent.getBroadcast(this, 0, close, PendingIntent.FLAG_UPDATE_CURRENT);
        content.setOnClickPendingIntent(R.id.notification_close, closeIntent);

        Intent cover = new Intent(this, NavigationUtils.getHomeActivityClass());
        PendingIntent coverIntent = PendingIntent.getActivity(this, 0, cover, PendingIntent.FLAG_UPDATE_CURRENT);
        content.setOnClickPendingIntent(R.id.notification_cover, coverIntent);

        builder = new NotificationWithAppIconBuilder(this, "music")
                .setContent(content)
                .setAutoCancel(false)
                .setOngoing(true);
    }

    private void closeNotifications() {
        IBAppHolder.getNotificationManager().cancel(NOTIFICATION_TAG);
    }

    /**
     * Shown only for music with a current entry; otherwise it is cancelled. The title is "artist -
     * name", or just the name when the artist is null.
     */
    private void updateNotification() {
        DirEntry current = current();

        if (isMusicActivity() && current != null) {
            String title = "";
            if (current.getArtist() != null) {
                title = current.getArtist() + " - ";
            }
            title += current.getName();

            content.setTextViewText(R.id.notification_title, title);

            if (isPlaying()) {
                content.setImageViewResource(R.id.notification_play_pause, R.drawable.icon_001_pause);
            } else {
                content.setImageViewResource(R.id.notification_play_pause, R.drawable.icon_dorvovex_247_start);
            }

            IBAppHolder.getNotificationManager().notify(NOTIFICATION_TAG, builder.build());

        } else {
            closeNotifications();
        }
    }

    /**
     * Shows the music bar only when music plays with no player screen attached. A
     * ClassCastException from that call is logged and ignored.
     */
    private void updateMusicBar() {
        try {
            if (isMusicActivity() && mediaPlayerUI == null) {
                Utils.setMusicBarVisibility();
            }
        } catch (ClassCastException e) {
            Log.d(this, e);
        }
    }

    /**
     * With a UI attached, this only pauses; without one, it stops the whole service.
     */
    public void pauseAndCancelNotification() {
        if (mediaPlayerUI != null) {
            if (isPlaying()) {
                onPlayClick();
            }

        } else {
            app.stopMediaPlayerService();
        }
        closeNotifications();
    }

    private void videoDisplayedWithInterruptions() {
        // Skipped for local tunnel connections. Otherwise it pauses and shows the stalled-video
        // notice once per track.
        if (!videoDisplayedWithInterruptionsShow && !app.getNasController().isLocalTunnelType()) {
            videoDisplayedWithInterruptionsShow = true;
            pause();
            IBAppHolder.getDialogAPI().showVideoStalledNotice();
        }
    }

    private MediaPlayer.OnInfoListener createMediaPlayerInfoListener() {
        return new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer arg0, int what, int extra) {
                Log.w(this, "onInfo: what=" + what + " extra=" + extra);

                // Only video reacts to info codes. MEDIA_INFO_BUFFER_END triggers the
                // stalled-video handling, and track lagging is only logged. Returning false leaves
                // other handling unchanged.
                if (!isMusicActivity()) {
                    if (what == MEDIA_INFO_BUFFER_END) {
                        Log.d(this, "Internet connection too slow.");
                        videoDisplayedWithInterruptions();
                    } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING) {
                        Log.d(this, "The video is too complex for the decoder: it can't decode frames fast enough.");
                    }
                }

                return false;
            }
        };
    }

    public int getVideoWidth() {
        return mp.getVideoWidth();
    }

    public int getVideoHeight() {
        return mp.getVideoHeight();
    }

    public String getPath() {
        return path;
    }

    private void sendCancelCacheRequest() {
        // Tells the device to stop caching the file at the current path. The subscription is kept
        // in disposables and cleared in onDestroy.
        disposables.add(DeviceRetrofitAPIHelper.getInstance()
                .cancelCache(path)
                .subscribe(
                        () -> Log.d(this, "Cancel cache request success"),
                        error -> Log.e(this, "Canceling cache error", error.getMessage())));
    }

    /**
     * Falls back to the placeholder when the entry has no thumb or does not support thumbnails.
     */
    public void downloadAlbumArt(Integer width, Integer height, NotificationAlbumArtTarget target) {
        DirEntry media = current();
        String thumb = media.getThumb();

        if (thumb != null && media.supportsThumbnails()) {
            thumb = getThumbUrl(media, width, height);
            InternetBoxApplication.getPicassoManager().load(thumb, target);
        } else {
            target.setPlaceholder();
        }
    }

    public void downloadNotificationAlbumArt() {
        downloadAlbumArt(null, null, new NotificationAlbumArtTarget());
    }

    public void downloadAlbumArt(ImageView image, Integer width, Integer height, int placeholderId) {
        downloadAlbumArt(width, height, new PlayerAlbumArtTarget(image, placeholderId));
    }

    private String getThumbUrl(DirEntry media, Integer width, Integer height) {
        String thumb = media.getThumb();
        if (thumb != null && width != null && height != null) {
            // Adds size limits only when both are given. For example, 200x200 appends
            // "&wmax=200&hmax=200&querypath=yes". Notification requests pass nulls and get the
            // bare thumb URL.
            thumb += "&wmax=" + width + "&hmax=" + height + "&querypath=yes";
        }
        return thumb;
    }

    /**
     * Besides driving the dialog, the flag makes handlePrevNext ignore clicks while it is true.
     */
    public void setLoadingTrack(boolean flag) {
        loadingTrack = flag;

        if (flag) {
            if (mediaPlayerUI != null) {
                mediaPlayerUI.showLoadingDialog();
            }
        } else {
            if (mediaPlayerUI != null) {
                mediaPlayerUI.hideProgressDialog();
            }
        }
    }

    @Override
    public boolean isPrepared() {
        // Returns true whenever a UI is attached, whatever state the player is in.
        return mediaPlayerUI != null;
    }

    @Override
    public void updateProgress(int currentProgress, int currentDuration, int totalDuration) {
        if (mediaPlayerUI != null) {
            mediaPlayerUI.updateProgress(currentProgress, currentDuration, totalDuration);
        }
    }
}
