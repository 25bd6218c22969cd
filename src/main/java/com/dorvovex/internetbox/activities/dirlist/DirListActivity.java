/*
 * Gives the NAS browser its layout and an up-button action bar, and fills the options menu from
 * dir_list_menu; everything else about the list comes from SimpleEntryListActivity.
 */
package com.dorvovex.internetbox.activities.dirlist;

import android.os.Bundle;
import android.view.Menu;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.Utils;

/**
 * The NAS file browser: disks, folders and files, with edit, move, rename and upload.
 */
public class DirListActivity extends SimpleEntryListActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dir_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.prepareSupportActionBar(this, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dir_list_menu, menu);
        // The menu is inflated first, so its items are in place when the list sets up its search
        // action on it.
        entryListView.setupSearchAction(menu);
        return super.onCreateOptionsMenu(menu);
    }
}
