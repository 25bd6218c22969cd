package com.dorvovex.internetbox.activities.dirlist;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.Broadcasts;
import com.dorvovex.internetbox.views.DirChooserView;
import com.dorvovex.internetbox.views.SimpleEntryListView;

/**
 * Picks the NAS folder that the entries named in the extras are moved to; the NAS content
 * controller reports how the move went.
 */
public class DirChooserActivity extends SimpleEntryListActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dir_chooser;
    }

    /** Built once the screen has its views, as the chooser looks up the screen's hint while it is made. */
    @Override
    protected SimpleEntryListView createEntryListView() {
        DirChooserView chooser = new DirChooserView(this);
        ((ViewGroup) findViewById(R.id.entry_list_container)).addView(chooser);
        return chooser;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // closed, with the chooser screens under it, once the move is done (killChooserActivities)
        killReceiverActions = new String[]{Broadcasts.KILL_CHOOSER_ACTION};
        super.onCreate(savedInstanceState);
    }

    /** The NAS client's answer to a folder moved to another disk goes to the chooser, as its other moves do. */
    public void handleMoveSuccess() {
        ((DirChooserView) entryListView).handleMoveSuccess();
    }

    public void handleMoveFailure() {
        ((DirChooserView) entryListView).handleMoveFailure();
    }
}
