/*
 * Plays ring sounds from raw resources on the ring stream through one MediaPlayer, and also reads
 * the ringer mode, changes the ring volume and requests audio focus. Ringtone-based calls resolve
 * a resource id with getSoundId, then the synchronized playSound bumps soundGeneration, releases
 * any old player, creates a new one and starts it. Timed playback schedules a RingtoneTimer, which
 * stops the sound only if no newer sound has started since. setNormalVolume must run before
 * resetVolume, because it saves the volume that resetVolume restores. isSilent and
 * isRingerModeNormal cache the ringer mode that isRecentRingerModeSilent later reads.
 */
package com.dorvovex.internetbox.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Ringtone;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

public class AudioController {

    protected static final String TAG = "AudioController";
    /**
     * Both the player's legacy stream type and every volume read or write use the ring stream, so
     * the volume changes apply to these sounds.
     */
    private static final int STREAM_TYPE = AudioManager.STREAM_RING;

    private MediaPlayer mediaPlayer;

    /**
     * Incremented under the object lock by each playSound call. A RingtoneTimer captures it when
     * constructed and compares it later to tell whether its sound is still the current one.
     */
    private int soundGeneration;

    private static AudioManager audioManager;

    /**
     * playRingtone indexes this array directly, so valid ids are 0 to 13; any other id throws
     * ArrayIndexOutOfBoundsException. The second argument is the raw resource name that getSoundId
     * looks up.
     */
    public static final Ringtone RINGTONES[] = new Ringtone[]{
            new Ringtone(R.string.BoraBoraRingtone, "bora_bora"),
            new Ringtone(R.string.ChillChillRingtone, "chill_chill"),
            new Ringtone(R.string.ClubBeatsRingtone, "club_beats"),
            new Ringtone(R.string.CoolHouseRingtone, "cool_house"),
            new Ringtone(R.string.DrringDrringRingtone, "drring_drring"),
            new Ringtone(R.string.FrenchTouchRingtone, "french_touch"),
            new Ringtone(R.string.FunTimesRingtone, "fun_times"),
            new Ringtone(R.string.FunkyToneRingtone, "funky_tone"),
            new Ringtone(R.string.JamaicaSunRingtone, "jamaica_sun"),
            new Ringtone(R.string.JazzyBlueRingtone, "jazzy_blue"),
            new Ringtone(R.string.LittleBellsRingtone, "little_bells"),
            new Ringtone(R.string.SoftGuitarRingtone, "soft_guitar"),
            new Ringtone(R.string.SwissAlpsRingtone, "swiss_alps"),
            new Ringtone(R.string.SwissFolkRingtone, "swiss_folk"),
    };

    /**
     * Last ringer mode read by isSilent or isRingerModeNormal, or set through setRecentRingerMode.
     */
    private int recentRingerMode;
    /**
     * Saved by setNormalVolume. It stays 0 until then, so calling resetVolume first sets the ring
     * stream to 0.
     */
    private int originalVolume;
    /**
     * Player volumes on MediaPlayer's 0 to 1 scale: looping sounds play at full volume, single
     * plays at 0.35.
     */
    private static final float DEFAULT_RINGTONE_VOLUME_LOOP = 1f;
    private static final float DEFAULT_RINGTONE_VOLUME_SINGLE = 0.35f;

    static {
        audioManager = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * getIdentifier returns 0 when no raw resource has that name. The error is logged, but 0 is
     * still returned and the callers here pass it on unchecked.
     */
    public static int getSoundId(Ringtone ringtone, Context context) {

        int id = context.getResources().getIdentifier(ringtone.getFileName(),
                "raw", context.getPackageName());

        if (id == 0) {
            Log.e(TAG, "getSoundId: no resource found for:" + ringtone.getFileName());
        }

        return id;
    }

    private void loadSound(int uri) {

        // Releasing the previous player first means the controller never holds more than one
        // MediaPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .setLegacyStreamType(STREAM_TYPE)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build();

        // MediaPlayer.create returns null on failure; playSound checks mediaPlayer before startSound.
        mediaPlayer = MediaPlayer.create(AppHolder.getContext(), uri, audioAttributes, audioManager.generateAudioSessionId());
    }

    /**
     * A single, non-looping play at the 0.35 volume.
     */
    public void playRingtone(int id){
        playRingtone(id, false);
    }

    public void playRingtone(int id, boolean loop) {
        // Example: loop true plays at 1.0 and repeats until stopSound; loop false plays once at
        // 0.35 and then releases itself through the completion listener.
        playSound(RINGTONES[id], loop ? DEFAULT_RINGTONE_VOLUME_LOOP : DEFAULT_RINGTONE_VOLUME_SINGLE, loop);
    }

    private void setVolume(int value) {
        try {
            // A flags value of 0 changes the volume without showing any system UI. A
            // SecurityException leaves the volume unchanged and is only logged.
            audioManager.setStreamVolume(STREAM_TYPE, value, 0);
        } catch (SecurityException exception) {
            Log.d(this, "Probably dont disturb mode");
        }
    }

    public boolean isRingerModeNormal() {
        // Besides answering, this overwrites recentRingerMode.
        recentRingerMode = audioManager.getRingerMode();
        return recentRingerMode == AudioManager.RINGER_MODE_NORMAL;
    }

    private int getCurrentVolume() {
        return audioManager.getStreamVolume(STREAM_TYPE);
    }

    public void playSound(int uri, boolean loop) {
        // Always plays at full volume, whether or not loop is set.
        playSound(uri, DEFAULT_RINGTONE_VOLUME_LOOP, loop);
    }

    /**
     * Plays the sound looped, then schedules a stop after duration. A null ringtone is ignored
     * without logging. Example: sound A starts with generation 1; sound B starts before A's timer
     * fires, raising the generation to 2; A's timer then sees 1 ≠ 2 and leaves B playing.
     */
    public void playSound(Ringtone ringtone, float defaultVolume, int duration) {

        if (ringtone != null) {

            int sound = AudioController.getSoundId(ringtone, AppHolder.getContext());
            playSound(sound, defaultVolume, true);
            // The timer is built after playSound, so its generation field captures the value that
            // call just incremented.
            new RingtoneTimer().resetAndRun(duration);
        }
    }

    private class RingtoneTimer extends KillableRunnable {
        private final int generation = soundGeneration;

        @Override
        protected void doWork() {
            // Locks the same monitor as playSound and stopSound, so a new sound cannot start
            // between the comparison and the stop.
            synchronized (AudioController.this) {
                if (generation == soundGeneration) {
                    stopSound();
                }
            }
        }
    }

    public void playSound(Ringtone ringtone, float defaultVolume, boolean loop) {

        if (ringtone != null) {

            int sound = AudioController.getSoundId(ringtone, AppHolder.getContext());
            playSound(sound, defaultVolume, loop);
        } else {
            Log.e(this, "playSound: ringtone is null!");
        }
    }

    /**
     * Synchronized with stopSound so a stop cannot release mediaPlayer between load and start.
     */
    private synchronized void playSound(int uri, float defaultVolume, boolean loop) {

        // Incremented before loading, so pending timers for earlier sounds are invalidated even if
        // the new player cannot be created.
        soundGeneration++;
        loadSound(uri);
        if (mediaPlayer == null) {
            Log.e(this, "playSound: player could not be created");
            return;
        }
        startSound(defaultVolume, loop);
    }

    /**
     * Requires a non-null mediaPlayer and runs inside the lock held by playSound.
     */
    private void startSound(float defaultVolume, boolean loop) {

        mediaPlayer.setLooping(loop);
        mediaPlayer.setVolume(defaultVolume, defaultVolume);

        if (!loop) {
            // Only one-shot sounds release themselves when finished. A looping sound keeps playing
            // until stopSound or a RingtoneTimer ends it.
            mediaPlayer.setOnCompletionListener(mp -> stopSound());
        }
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

                if (mediaPlayer != null) {
                    // The lambda parameter shadows the field, so only the player that reported the
                    // error is reset.
                    mediaPlayer.reset();
                }

                Log.w(this, "setOnErrorListener: onError: what:", what, "extra:", extra);

                // Returning false tells MediaPlayer that the error was not handled, which makes it
                // call the completion listener. For a one-shot sound, that listener runs
                // stopSound.
                return false;
            }
        });

        mediaPlayer.start();

        Log.d(this, "startSound");
    }

    public synchronized void stopSound() {

        Log.d(this, "stopSound");

        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } finally {
                // The field is cleared even if stop or release throws, so later calls never touch
                // a half-released player.
                mediaPlayer = null;
            }
        }
    }

    public boolean isSilent() {
        recentRingerMode = audioManager.getRingerMode();
        return (recentRingerMode == AudioManager.RINGER_MODE_SILENT);
    }

    public boolean isRecentRingerModeSilent() {
        // Reads only the cached mode and does not query AudioManager.
        return (recentRingerMode == AudioManager.RINGER_MODE_SILENT);
    }

    public void resetVolume() {
        setVolume(originalVolume);
    }

    public void setNormalVolume() {

        originalVolume = getCurrentVolume();
        int maxVolume = audioManager.getStreamMaxVolume(STREAM_TYPE);
        // Sets 70% of the maximum, truncated. Example: a maximum of 7 gives 4.9, which becomes 4;
        // a maximum of 15 gives 10.5, which becomes 10.
        int newVolume = (int) (maxVolume * 0.7);
        setVolume(newVolume);
    }

    public int getRecentRingerMode() {
        return recentRingerMode;
    }

    public void setRecentRingerMode(int recentRingerMode) {
        this.recentRingerMode = recentRingerMode;
    }

    public boolean isPlaying() {
        // False whenever the player has been released, including after a one-shot sound completes.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * A UI task that keeps requesting transient audio focus by calling repeat() until the request
     * is granted, as long as the subclass reports that focus is needed. 500L is the value handed
     * to the KillableRunnableOnUI constructor. Each instance owns its own listener, which feeds
     * focus changes back into this task.
     */
    public abstract static class RequestAudioFocusTask extends KillableRunnableOnUI {

        private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;
        protected boolean gotAudioFocus;

        public RequestAudioFocusTask() {
            super(500L);
            audioFocusChangeListener = new AudioFocusListener(this);
        }

        @Override
        protected void doWork() {
            if (isAudioFocusNeeded()) {
                // Nothing happens while focus is already held. A refused request, or
                // tryRequestAudioFocus returning false, schedules another attempt.
                if (!gotAudioFocus) {
                    Log.d(this, "try to request audio focus");
                    if (tryRequestAudioFocus()) {
                        // The assignment inside the log call stores the grant result before it is
                        // logged and tested.
                        Log.d(this, "request audio focus", gotAudioFocus = requestAudioFocus(AppHolder.getContext(), audioFocusChangeListener));
                        if (gotAudioFocus) {
                            onAudioFocusGained();
                        } else {
                            repeat();
                        }
                    } else {
                        repeat();
                    }
                }
            }
        }
        
        protected void onAudioFocusGained() {
            gotAudioFocus = true;
        }

        /**
         * Losing focus of any kind, including a duckable loss, starts requesting it again.
         */
        protected void onAudioFocusLost() {
            gotAudioFocus = false;
            gainAudioFocus();
        }

        /**
         * If focus is already held, only the gained callback is rerun. Otherwise the task starts,
         * unless it is already started, which avoids running two retry loops.
         */
        public void gainAudioFocus() {
            if (gotAudioFocus) {
                onAudioFocusGained();
            } else {
                if (!isStarted()) {
                    resetAndRun();
                }
            }
        }

        /**
         * The context is only checked for null; the request itself goes through the static
         * AudioManager for the music stream with transient gain.
         */
        public boolean requestAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener afListener) {
            if (context == null) {
                return false;
            } else {
                int result =
                        audioManager.requestAudioFocus(
                                afListener,
                                AudioManager.STREAM_MUSIC,
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.d(TAG, "Audiofocus granted");
                    return true;
                } else {
                    Log.e(TAG, "Audiofocus not granted");
                    return false;
                }
            }
        }

        public void abandonAudioFocus() {
            // Gives up focus for this task's own listener and clears the flag. It does not stop a
            // pending retry.
            audioManager.abandonAudioFocus(audioFocusChangeListener);
            gotAudioFocus = false;
        }

        protected boolean tryRequestAudioFocus() {
            return true;
        }

        protected abstract boolean isAudioFocusNeeded();

        public boolean isGotAudioFocus() {
            return gotAudioFocus;
        }
    }

    /**
     * Routes the three loss kinds to onAudioFocusLost and the two gain kinds to
     * onAudioFocusGained; any other focus change is ignored.
     */
    static class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

        private RequestAudioFocusTask task;

        public AudioFocusListener(RequestAudioFocusTask task) {
            this.task = task;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                    Log.i(this, "Lost audiofocus");
                    task.onAudioFocusLost();
                    break;
                }
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT: {
                    Log.i(this, "Gained audiofocus");
                    task.onAudioFocusGained();
                    break;
                }
            }
        }
    }

}
