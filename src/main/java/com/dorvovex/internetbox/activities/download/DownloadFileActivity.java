/*
 * Screen that shows one download: it supplies its layout and the id of its download view to the
 * parent class.
 */
package com.dorvovex.internetbox.activities.download;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.PreviewActivity;
import com.dorvovex.internetbox.views.DownloadView;

public class DownloadFileActivity extends PreviewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    protected int getPreviewViewId() {
        return R.id.download_view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes itself on return once the download is done, unless the inherited redirect flag is
        // set.
        if (!redirect && ((DownloadView)previewView).isDone()) finish();
    }

}
