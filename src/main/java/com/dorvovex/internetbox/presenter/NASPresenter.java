/*
 * Takes the application object on bindView and builds the URL for a directory entry. The URL comes
 * either from the current NAS disk and path or, for entries with their own path, from a DLNA
 * resource path.
 */
package com.dorvovex.internetbox.presenter;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.log.Log;

import java.net.URISyntaxException;

public class NASPresenter extends BasePresenter {

    protected InternetBoxApplication app;

    @Override
    public void bindView(BaseUI ui) {
        super.bindView(ui);

        // app is only set here, so getDirEntryPath needs bindView to have run first.
        app = IBAppHolder.getApp();
    }

    public String getDirEntryPath(DirEntry entry) {
        return getDirEntryPath(entry, false);
    }

    public String getDirEntryPath(DirEntry entry, boolean transport) {
        String url = null;
        if (entry != null) {
            // Entries without their own path are addressed by the current disk and path; transport
            // adds a transport=stream query part, and an encoding failure is logged and gives
            // null.
            if (entry.getPath() == null) {
                String currentPath = app.getCurrentPath();
                try {
                    url = TextUtils.getEncodedUrlString(app.getCurrentDiskName(currentPath), currentPath,
                            entry.getName(), transport ? "transport=stream" : null);
                } catch (URISyntaxException e) {
                    Log.d(this, "Exception in build dir path for entry", entry.getName(), e);
                }
            } else {
                url = app.getDLNAReourcePath(entry.getId(), entry.getPath(), entry.getParentId(), transport);
            }
        }
        return url;
    }
}
