/*
 * Sets up the video list on the shared entry list screen. The list gets its default title, the
 * VIDEOS media type and, on a fresh start, the all-videos view, and the DLNA state shows or
 * dismisses the loading dialog.
 */
package com.dorvovex.internetbox.activities.media.video;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.SimpleEntryListActivity;
import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.views.SimpleMediaListView;

/**
 * The videos on the NAS.
 */
public class VideoListActivity extends SimpleEntryListActivity implements SimpleMediaListView.OnDLNAStateChangeListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleMediaListView videoListView = (SimpleMediaListView) entryListView;
        videoListView.setDefaultTitleId(R.string.Videos);
        videoListView.setMediaType(DLNA.MediaType.VIDEOS);
        // Only on a fresh start, because super.onCreate has already restored the saved view type
        // and this call would overwrite it.
        if (savedInstanceState == null) {
            videoListView.setViewType(DLNA.ViewType.ALL_VIDEOS);
        }
        setTitle(R.string.Videos);
    }

    @Override
    public void onDLNAReady() {
        clearLoadingDialogDelayAndDismissIt();
    }

    @Override
    public void onDLNAOff() {
        showLoadingDialog();
    }
}
