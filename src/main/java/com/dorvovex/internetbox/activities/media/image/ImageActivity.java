/*
 * Image viewer screen that names its layout and preview view and allows rotation on phones. It
 * passes the download-complete and tap callbacks of TouchImageView straight to the preview view.
 */
package com.dorvovex.internetbox.activities.media.image;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.PreviewActivity;
import com.weldenor.commonutilityandroid.view.TouchImageView;

public class ImageActivity extends PreviewActivity implements TouchImageView.TouchImageInterface {
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }
    
    @Override
    protected int getPreviewViewId() {
        return R.id.image_preview;
    }
    
    @Override
    protected boolean isSmartphoneRotationSupported() {
        return true;
    }

    @Override
    public void handleDownloadComplete(String name) {
        previewView.handleDownloadComplete(name);
    }

    @Override
    public void handleTap() {
        previewView.handleTap();
    }
}
