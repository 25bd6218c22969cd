package com.dorvovex.internetbox.activities.dirlist;

import com.dorvovex.internetbox.R;

/**
 * The NAS file browser: disks, folders and files, with edit, move, rename and upload.
 */
public class DirListActivity extends SimpleEntryListActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dir_list;
    }
}
