/*
 * Opens one document from the app's entry list and downloads it. setup builds a one-item media
 * list from currentIndex, and only if that succeeds does it show progress and download the current
 * entry. initPath builds the entry's encoded URL from the app's current disk and path.
 */
package com.dorvovex.internetbox.presenter;

import android.os.Bundle;

import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.utils.TextUtils;

import java.net.URISyntaxException;
import java.util.List;

public class DocumentPresenter extends PreviewPresenter {

    @Override
    public void setup(Bundle bundle) {
        super.setup(bundle);
        if (initializeMediaList()) {
            ui.showLoadingDialog();
            downloadWithCheck(getCurrent(), currentIndex);
        }
    }

    @Override
    protected boolean initializeMediaList() {
        List<DirEntry> entries = app.getEntries();
        // An out-of-range index returns false, so setup starts no download.
        if (currentIndex >= 0 && currentIndex < entries.size()) {
            DirEntry entry = entries.get(currentIndex);
            media.add(entry);
            // currentIndex becomes the entry's position in media, taken as the first equal
            // element.
            currentIndex = media.indexOf(entry);
            if (currentIndex != -1) {
                return true;
            }
        }
        return false;
    }

    public String initPath() throws URISyntaxException {
        DirEntry entry = getCurrent();
        if (entry != null) {
            String path = app.getCurrentPath();
            String diskName = app.getCurrentDiskName(path);
            return TextUtils.getEncodedUrlString(diskName, path, entry.getName(), null);
        }
        // Null when there is no current entry.
        return null;
    }
}
