package com.dorvovex.internetbox.activities.media.video;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.media.SimpleMediaPlayerActivity;

/**
 * Video player of the NAS's videos: the screen that hosts VideoPlayerView, as MusicPlayerActivity
 * hosts the music player.
 */
public class VideoPlayerActivity extends SimpleMediaPlayerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected int getPreviewViewId() {
        return R.id.video_player;
    }
}
