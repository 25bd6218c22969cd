package com.dorvovex.internetbox.activities.dirlist;

import android.content.Intent;

import com.dorvovex.internetbox.R;

/**
 * Picks the NAS folder that the entries named in the extras are moved to; the NAS content
 * controller reports how the move went.
 */
public class DirChooserActivity extends SimpleEntryListActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dir_chooser;
    }

    public void handleMoveSuccess() {
        entryListView.dismissProgressDialog();
        Intent intent = new Intent(this, DirListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void handleMoveFailure() {
        entryListView.dismissProgressDialog();
        entryListView.showErrorDialog();
    }
}
