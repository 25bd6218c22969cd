/*
 * Backs the download screen. setup keeps its bundle so that createDownloadFileFragment can build
 * the fragment from it later. The presenter then asks that fragment about support and completion.
 * prepare and stop are overridden as no-ops.
 */
package com.dorvovex.internetbox.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorvovex.internetbox.activities.download.DownloadFileFragment;
import com.dorvovex.internetbox.model.DirEntry;

import java.util.List;

public class DownloadPresenter extends PreviewPresenter {

    private DownloadFileFragment downloadFileFragment;
    private Bundle setupBundle;

    @Override
    public void setup(Bundle bundle) {
        super.setup(bundle);
        setupBundle = bundle;
        initializeMediaList();
    }

    @Override
    protected boolean initializeMediaList() {
        List<DirEntry> entries = app.getEntries();
        // Adds the entry at currentIndex to media and leaves currentIndex unchanged.
        if (currentIndex >= 0 && currentIndex < entries.size()) {
            DirEntry entry = entries.get(currentIndex);
            media.add(entry);
            return true;
        }
        return false;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void handleDownloadComplete(String filePath) {
        // Acts only once the fragment has been created and reports the file as unsupported.
        if (downloadFileFragment != null && !downloadFileFragment.isSupported()) {
            downloadFileFragment.handleUnsupportedDownload();
        }
    }

    public Fragment createDownloadFileFragment() {
        downloadFileFragment = DownloadFileFragment.newInstance(setupBundle);
        return downloadFileFragment;
    }

    public boolean isDone() {
        // True before any fragment is created, and afterwards whenever the fragment reports it has
        // finished.
        return downloadFileFragment == null || downloadFileFragment.isDownloadFinished();
    }
}
