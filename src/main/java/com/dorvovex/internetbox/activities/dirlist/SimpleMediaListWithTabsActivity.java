package com.dorvovex.internetbox.activities.dirlist;

import android.os.Bundle;

import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.views.SimpleMediaListView;

/**
 * The NAS media lists (pictures, music): the list view of the layout is told the media type and
 * the tab to start on.
 */
public abstract class SimpleMediaListWithTabsActivity extends SimpleEntryListActivity implements SimpleMediaListView.OnDLNAStateChangeListener {

    protected abstract DLNA.MediaType getMediaType();

    protected abstract DLNA.ViewType getInitialViewType();

    protected abstract int getTitleResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleMediaListView mediaListView = (SimpleMediaListView) entryListView;
        mediaListView.setDefaultTitleId(getTitleResId());
        mediaListView.setMediaType(getMediaType());
        if (savedInstanceState == null) {
            mediaListView.setViewType(getInitialViewType());
        }
        setTitle(getTitleResId());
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
