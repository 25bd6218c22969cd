/*
 * Base for full-screen media players. It listens for the media player service ready broadcast only
 * while the activity is resumed, and prepares the preview view on every resume. It pauses that
 * view when the user leaves through Up or Back. Subclasses supply the layout and preview view, and
 * onCancelClick restarts the service behind a loading dialog.
 */
package com.dorvovex.internetbox.activities.media;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.MenuItem;

import com.dorvovex.internetbox.activities.PreviewActivity;

/**
 * Base MediaPlayerActivity.
 * <p>
 */
public abstract class SimpleMediaPlayerActivity extends PreviewActivity {
    /**
     * Created during field initialization, before any subclass fields are set, so an override of
     * createBroadcastReceiver cannot rely on them.
     */
    protected BroadcastReceiver broadcastReceiver = createBroadcastReceiver();
    private boolean broadcastReceiverRegistered;
    
    protected int layoutId;
    
    @Override
    protected void onResume() {
        super.onResume();
        registerBroadcastReceiver();
        previewView.prepare();
    }
    
    @Override
    protected void onPause() {
        unregisterBroadcastReceiver();
        super.onPause();
    }
    
    /**
     * Shared by the Up button and Back, so the preview view is paused before the base class
     * handles leaving the screen.
     */
    protected void onFinishActivity() {
        previewView.onPause();
    }
    
    /**
     * Registers the receiver for the media player service ready event, unless it is already registered.
     * It is registered in onResume() and unregistered in onPause().
     */
    protected void registerBroadcastReceiver() {
        // The flag makes repeated calls harmless in both directions, since Android throws when a
        // receiver that is not registered is unregistered.
        if (!broadcastReceiverRegistered) {
            broadcastReceiverRegistered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dorvovex.internetbox.debug.mediaPlayerServiceReady");
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }
    
    protected void unregisterBroadcastReceiver() {
        if (broadcastReceiverRegistered) {
            broadcastReceiverRegistered = false;
            unregisterReceiver(broadcastReceiver);
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onFinishActivity();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onBackPressed() {
        onFinishActivity();
        super.onBackPressed();
    }
    
    protected void onCancelClick() {
        showLoadingDialog();
        app.startMediaPlayerService();
    }
}
