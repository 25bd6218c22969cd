/*
 * Forwards an activity's events to its PreviewView. Subclasses give the layout and the view id,
 * and onCreate finds the view and hands it the intent extras. Each later lifecycle, menu, download
 * and broadcast event is then passed on to the view. previewView is set only in onCreate, so every
 * forwarder relies on onCreate having run first.
 */
package com.dorvovex.internetbox.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.DownloadFileInterface;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.PreviewView;

/**
 * A screen that shows one NAS entry in the PreviewView of its layout: a picture, a song being
 * played or a file being downloaded. The extras of the intent name the entry.
 */
public abstract class PreviewActivity extends BaseActivity implements DownloadFileInterface, PreviewView.PreviewViewContainer {

    protected PreviewView previewView;

    protected abstract int getLayoutId();

    protected abstract int getPreviewViewId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, getLayoutId());
        Utils.prepareSupportActionBar(this, true);
        // The view is looked up only after the layout from getLayoutId has gone to the base
        // onCreate. A getPreviewViewId that is not in that layout leaves previewView null, and
        // setup throws.
        previewView = findViewById(getPreviewViewId());
        previewView.setup(getIntent().getExtras());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.preview_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        previewView.onResume();
    }

    @Override
    protected void onPause() {
        // This mirrors onResume in reverse: the preview pauses before the base class does, and it
        // is cleaned up before the base onDestroy runs.
        previewView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        previewView.cleanup();
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        previewView.updateActionBarMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The preview gets the first claim on a menu item. Only the items it does not handle fall
        // through to the base class.
        return previewView.actionBarMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void handleDownloadComplete(String filePathString) {
        previewView.handleDownloadComplete(filePathString);
    }

    @Override
    public void setPreviewTitle(String title) {
        setTitle(title);
    }

    @Override
    public void onFullscreenStateChanged(boolean isFullscreen) {
        // the preview hides and shows the action bar itself
    }

    /** The entry is gone (deleted): its preview closes. */
    @Override
    public void onPreviewEntryActionOkResult() {
        // Any progress dialog still open for the action is closed before the screen finishes.
        IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
        finish();
    }

    @Override
    public void downloadWithCheck(DirEntry dirEntry, int option, String destination) {
        previewView.processDownload(dirEntry, option, destination);
    }

    /**
     * Hands every broadcast the screen registers for to its preview.
     */
    protected BroadcastReceiver createBroadcastReceiver() {
        // The receiver is not registered here, so the subclass has to register it. Each action and
        // its extras go to the preview unchanged.
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                previewView.handleBroadcastAction(intent.getAction(), intent.getExtras());
            }
        };
    }
}
