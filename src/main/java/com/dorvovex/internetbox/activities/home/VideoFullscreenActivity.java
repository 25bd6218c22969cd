/*
 * Plays the video at the URL in the intent over the whole screen. Playback starts on each resume
 * and pauses on each pause, and the screen closes itself when playback completes.
 */
package com.dorvovex.internetbox.activities.home;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;

/**
 * Plays the movie of the EmptyScreenMovieUrl extra over the whole screen.
 */
public class VideoFullscreenActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_video_fullscreen);
        videoView = findViewById(R.id.video_fullscreen);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("EmptyScreenMovieUrl")));
        // Finishing on completion returns to the screen that opened this one.
        videoView.setOnCompletionListener(mediaPlayer -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    protected void onPause() {
        videoView.pause();
        super.onPause();
    }
}
