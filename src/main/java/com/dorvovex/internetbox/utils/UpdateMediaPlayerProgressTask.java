/*
 * Polls a MediaPlayer and reports its progress to a MediaPlayerContainer, passing DELAY to
 * KillableRunnableOnUI. Each doWork reports only while the container says the player is prepared.
 * It calls repeat() only while the player is playing, so polling ends once playback stops.
 */
package com.dorvovex.internetbox.utils;

import android.media.MediaPlayer;

import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

public class UpdateMediaPlayerProgressTask extends KillableRunnableOnUI {

    private MediaPlayer mediaPlayer;
    private MediaPlayerContainer container;
    private static final int DELAY = 100;

    public UpdateMediaPlayerProgressTask(MediaPlayer mediaPlayer, MediaPlayerContainer container) {
        super(DELAY);
        this.mediaPlayer = mediaPlayer;
        this.container = container;
    }

    @Override
    protected void doWork() {
        if (mediaPlayer != null) {
            if (container.isPrepared()) {
                int totalDuration = mediaPlayer.getDuration();
                int currentDuration = mediaPlayer.getCurrentPosition();
                // Position minus duration, so zero or negative while playing, e.g. 30000 - 120000
                // = -90000 ms.
                int remainingDuration = currentDuration - totalDuration;
                int progress = getProgressPercentage(currentDuration, totalDuration);
                container.updateProgress(progress, currentDuration, remainingDuration);
            }
            if (mediaPlayer.isPlaying()) {
                repeat();
            }
        }
    }

    private int getProgressPercentage(long currentDuration, long totalDuration){
        int percentage;
        if(totalDuration > 0) {
            // E.g. 30000 of 120000 ms gives 25; a zero or negative duration gives 0 instead of a
            // division.
            percentage = Math.round((float)(100 * currentDuration)/totalDuration);
        } else {
            percentage = 0;
        }
        return percentage;
    }

    public interface MediaPlayerContainer {
        boolean isPrepared();
        void updateProgress(int percentage, int duration, int remain);
    }

}
