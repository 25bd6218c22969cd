/*
 * Video list presenter that, once DLNA is ready, installs a VideoAdapter on the list and reloads
 * it.
 */
package com.dorvovex.internetbox.presenter;

import com.dorvovex.internetbox.activities.media.video.VideoAdapter;

public class VideoListPresenter extends SimpleMediaListPresenter {
    @Override
    protected void handleDLNAReady() {
        super.handleDLNAReady();
        setAdapterOnListView(new VideoAdapter(this, ui.getContext()));
        reload(null);
    }
}
