/*
 * Forwards the activity events an entry list needs to its SimpleEntryListView: broadcast actions,
 * successful activity results, saved state, the options menu, the back key and teardown. The view
 * is made in onCreate by createEntryListView, which a subclass may override, and saved state goes
 * into it right after. In onResume the view names the broadcast actions it wants; a receiver is
 * registered only if it named at least one, and it is removed again in onPause. As the view's
 * container, the activity opens picked images, music, videos and downloads as separate preview
 * screens and finishes when the list is left.
 */
package com.dorvovex.internetbox.activities.dirlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.PreviewActivity;
import com.dorvovex.internetbox.activities.download.DownloadFileActivity;
import com.dorvovex.internetbox.activities.media.image.ImageActivity;
import com.dorvovex.internetbox.activities.media.music.MusicPlayerActivity;
import com.dorvovex.internetbox.activities.media.video.VideoPlayerActivity;
import com.dorvovex.internetbox.views.SimpleEntryListView;

/**
 * A screen that lists NAS entries in the SimpleEntryListView of its layout (id entry_list_view):
 * it hands the list its broadcasts, results and saved state, and opens the entries the list picks.
 */
public abstract class SimpleEntryListActivity extends BaseActivity implements SimpleEntryListView.EntryListContainer {

    /**
     * Set in onCreate and used by every later callback, so those callbacks rely on onCreate having
     * run.
     */
    protected SimpleEntryListView entryListView;
    /**
     * Lets onPause unregister only what onResume registered; unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private boolean receiverRegistered;

    /**
     * Only the action string of each broadcast reaches the list; the intent's extras are not
     * passed on.
     */
    private final BroadcastReceiver entryListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            entryListView.handleBroadcastAction(intent.getAction());
        }
    };

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before createEntryListView runs, because the default version finds the
        // view inside it.
        super.onCreate(savedInstanceState, getLayoutId());
        entryListView = createEntryListView();
        if (savedInstanceState != null) {
            entryListView.restoreState(savedInstanceState);
        }
    }

    /**
     * By default this is the list declared in the layout; an override can build the view in code
     * and add it to the layout instead.
     */
    protected SimpleEntryListView createEntryListView() {
        return findViewById(R.id.entry_list_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        entryListView.addBroadcastFilterActions(filter);
        // A filter with no actions is never registered: a list that asks for none gets no
        // receiver, and onPause then skips unregistering.
        if (filter.countActions() > 0) {
            registerReceiver(entryListReceiver, filter);
            receiverRegistered = true;
        }
        entryListView.prepare();
        // a directory list loads its folder here, or on coming back from a preview only if it changed
        entryListView.prepare(app.isMovedToPreview());
    }

    @Override
    protected void onPause() {
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(entryListReceiver);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        entryListView.cleanup();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        entryListView.saveState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results never reach the list.
        if (resultCode == RESULT_OK) {
            entryListView.handleActivityResult(requestCode, data);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        entryListView.updateActionBarMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The list gets first pick of each item; only an item it leaves unhandled, returning
        // false, goes on to the default handling.
        return entryListView.actionBarMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the screen by itself; the list
        // decides, for example by calling onLeaveEntryList.
        entryListView.onBackPressed();
    }

    @Override
    public void showImage(Bundle file) {
        startPreview(ImageActivity.class, file);
    }

    @Override
    public void playMusic(Bundle file) {
        startPreview(MusicPlayerActivity.class, file);
    }

    @Override
    public void playVideo(Bundle file) {
        startPreview(VideoPlayerActivity.class, file);
    }

    @Override
    public void downloadFile(Bundle extras) {
        startPreview(DownloadFileActivity.class, extras);
    }

    @Override
    public void cleanupPreview() {
        // the previews open as screens of their own
    }

    @Override
    public void onLeaveEntryList() {
        finish();
    }

    /**
     * Each preview is a new activity that carries the entry's bundle as its extras.
     */
    private void startPreview(Class<? extends PreviewActivity> preview, Bundle extras) {
        Intent intent = new Intent(this, preview);
        intent.putExtras(extras);
        startActivity(intent);
    }
}
