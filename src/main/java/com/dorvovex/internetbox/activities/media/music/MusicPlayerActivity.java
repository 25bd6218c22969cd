/*
 * Music player screen that gives the shared media player base only its layout and the ID of its
 * player preview view.
 */
package com.dorvovex.internetbox.activities.media.music;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.media.SimpleMediaPlayerActivity;

public class MusicPlayerActivity extends SimpleMediaPlayerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_player;
    }

    @Override
    protected int getPreviewViewId() {
        return R.id.music_player;
    }
}
