/*
 * Base LinearLayout for file preview screens: it inflates the subclass layout, creates the
 * subclass presenter, and forwards lifecycle, menu, download and saved-state calls to it. It also
 * implements the presenter's UI callbacks using app-wide dialogs and casts of the hosting context
 * to Activity, BaseActivity, BaseActivityInterface or PreviewViewContainer, so the host must be
 * all of these. It runs a fullscreen toggle: startFullScreenTimer posts turnOnFullScreen after
 * FULL_SCREEN_TIMEOUT when auto fullscreen is allowed, a tap switches fullscreen on or off, and
 * turnOffFullScreen cancels any pending switch. The fullScreen, fullScreenDisabled, splitView and
 * isLandscape flags are shared by these paths.
 */
package com.dorvovex.internetbox.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.dirlist.DirChooserActivity;
import com.dorvovex.internetbox.dialog.ExtendedMaterialDialog;
import com.dorvovex.internetbox.dialog.utils.DialogInterface;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.PreviewPresenter;
import com.dorvovex.internetbox.utils.FileUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.utils.AppUtils;
import com.weldenor.commonutilityandroid.view.TouchImageView;

import java.io.File;

public abstract class PreviewView extends LinearLayout implements PreviewPresenter.PreviewUI, TouchImageView.TouchImageInterface {
    /**
     * Milliseconds, so auto fullscreen starts 3 seconds after startFullScreenTimer.
     */
    protected static final int FULL_SCREEN_TIMEOUT = 3000;

    protected PreviewPresenter presenter;

    /**
     * View ids hidden in fullscreen and shown again on leaving it; a null array means there are
     * none to toggle.
     */
    protected int[] controls;

    /**
     * Zero clears every system UI visibility flag, so the status and navigation bars come back.
     */
    protected int FULLSCREEN_OFF_FLAGS = 0;

    /**
     * Hides the status and navigation bars in sticky immersive mode, where a swipe shows them only
     * briefly.
     */
    protected int FULLSCREEN_ON_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | 0x00001000;

    protected boolean fullScreen;
    /**
     * When true, turnOnFullScreen refuses to switch and only cancels the timer.
     */
    protected boolean fullScreenDisabled;

    /**
     * Split view blocks auto fullscreen but not a fullscreen switch started by a tap.
     */
    protected boolean splitView;

    /**
     * Taken from the context in init and updated only by onOrientationChange.
     */
    private boolean isLandscape;

    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the one that was posted.
     */
    private Runnable fullScreenTask = this::turnOnFullScreen;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * A view built in code gets no onFinishInflate callback from the inflater, so this constructor
     * calls it directly to bind the presenter.
     */
    public PreviewView(Context context) {
        super(context);
        init(null);
        onFinishInflate();
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void prepare() {
        presenter.prepare();
    }

    public void handleBroadcastAction(String action, Bundle extras) {
        presenter.handleBroadcastAction(action, extras);
    }

    public void handleDownloadComplete(String downloadPath) {
        presenter.handleDownloadComplete(downloadPath);
    }

    public void onResume() {
        presenter.resume();
    }

    public void onPause() {
        presenter.stop();
    }

    public void processDownload(DirEntry entry, int option, String hostname) {
        presenter.download(entry, option, hostname);
    }

    public void onDownloadFailed() {
        presenter.onDownloadFailed();
    }

    /**
     * The layout is inflated before createPresenter runs, so the subclass views exist when the
     * presenter is later bound.
     */
    protected void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
        isLandscape = AndroidUtils.isLandscape(getContext());
        presenter = createPresenter();
    }

    protected abstract PreviewPresenter createPresenter();

    protected abstract int getLayoutResId();

    /**
     * Ids that are not found in this view are skipped.
     */
    private void setControlsVisibility(boolean visible) {
        if (controls != null) {
            for (Integer id : controls) {
                View view = findViewById(id);
                if (view != null)
                    view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If binding or setFullScreenFlags throws ClassCastException, for example when the context
        // is not an Activity, the rest is skipped and inflation still completes.
        try {
            presenter.bindView(this);
            setFullScreenFlags(false);
        } catch (ClassCastException ignored) {
        }
    }

    /**
     * Auto fullscreen is allowed only in landscape, outside split view, and when fullscreen is
     * neither active nor disabled.
     */
    protected boolean isAutoFullScreenEnabled() {
        return !fullScreen && !fullScreenDisabled && isLandscape() && !splitView;
    }

    protected void turnOnFullScreen() {
        // fullScreen is set before the window, action bar, controls and container are updated.
        if (!fullScreenDisabled) {
            fullScreen = true;

            Utils.setMusicBarVisibility();
            setFullScreenFlags(true);
            hideActionBar();
            setControlsVisibility(false);

            ((PreviewViewContainer) getContext()).onFullscreenStateChanged(true);

        } else {
            // When disabled, a pending timer is cancelled so it cannot fire again.
            stopFullScreenTimer();
        }
    }

    protected void hideActionBar() {
        ((BaseActivity)getContext()).hideActionBar();
    }

    protected void showActionBar() {
        ((BaseActivity)getContext()).showActionBar();
    }

    @Override
    public void turnOffFullScreen() {
        // The timer is cancelled even when fullscreen is not active, so a pending switch does not
        // happen after this call.
        stopFullScreenTimer();

        // The restore runs only when fullscreen was on, so repeated calls do nothing more.
        if (fullScreen) {
            setFullScreenFlags(false);
            setControlsVisibility(true);
            fullScreen = false;

            Utils.setMusicBarVisibility();
            ((PreviewViewContainer) getContext()).onFullscreenStateChanged(false);

            showActionBar();
        }
    }

    @Override
    public void handleTap() {
        if (fullScreen) {
            turnOffFullScreen();
        } else {
            turnOnFullScreen();
        }
    }

    /**
     * Requires the context to be an Activity.
     */
    private void setFullScreenFlags(boolean isFullScreen) {
        Window window = ((Activity) getContext()).getWindow();
        window.getDecorView().setSystemUiVisibility(isFullScreen ? FULLSCREEN_ON_FLAGS : FULLSCREEN_OFF_FLAGS);
        // Keep-screen-on is added in both modes and is not cleared here.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void stopFullScreenTimer() {
        this.removeCallbacks(fullScreenTask);
    }

    /**
     * Does nothing unless isAutoFullScreenEnabled; calling it again restarts the 3-second
     * countdown.
     */
    @Override
    public void startFullScreenTimer() {
        if(isAutoFullScreenEnabled()) {
            // Removing the task first leaves at most one fullscreen switch pending.
            stopFullScreenTimer();
            this.postDelayed(fullScreenTask, FULL_SCREEN_TIMEOUT);
        }
    }

    protected int getFailedMsgId() {
        return R.string.FileDownloadError;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Dismissing the notice clears the app's moved-to-preview flag through
     * handleDownloadAlertClick.
     */
    @Override
    public void showDownloadFailedDialog() {
        IBAppHolder.getDialogAPI().showFileCannotBeDownloadedErrorNotice(v -> handleDownloadAlertClick());
    }

    public void setup(Bundle bundle) {
        presenter.setup(bundle);
    }

    /**
     * For DLNA entries, the menu must contain the move and delete items, which are then hidden.
     */
    public void updateActionBarMenu(Menu menu) {
        if (presenter.isDLNA()) {
            MenuItem move = menu.findItem(R.id.item_move);
            move.setVisible(false);

            MenuItem delete = menu.findItem(R.id.item_delete);
            delete.setVisible(false);
        }
    }

    public void cleanup() {
        presenter.cleanup();
    }

    protected void handleDownloadAlertClick() {
        IBAppHolder.getApp().setMovedToPreview(false);
    }

    /**
     * Returns true only for the four handled items, so the host can pass other items on.
     */
    public boolean actionBarMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_download:
                showDownloadDialog(null);
                return true;
            case R.id.item_send:
                // Send starts the download at once with option 0; the download item first asks for
                // confirmation and then uses option 2.
                presenter.startDownload(0);
                return true;
            case R.id.item_move:
                showMoveDirChooser();
                return true;
            case R.id.item_delete:
                showDeleteDialog();
                return true;
        }
        return false;
    }

    /**
     * The NAS destination is reset before the chooser opens; a null bundle from the presenter
     * means no chooser is opened.
     */
    private void showMoveDirChooser() {
        IBAppHolder.getNASController().resetDestinationLocation();
        Bundle bundle = presenter.getMoveDirChooserBundle();
        if (bundle != null) {
            Intent i = new Intent(getContext(), DirChooserActivity.class);
            i.putExtras(bundle);
            getContext().startActivity(i);
        }
    }

    private void showDeleteDialog() {
        IBAppHolder.getDialogAPI().showConfirmDeleteFileDialog(v -> presenter.deleteItem());
    }

    /**
     * A null title id is passed straight to the dialog API; showCantOpenDownloadDialog supplies
     * CannotOpenFile instead.
     */
    protected void showDownloadDialog(Integer titleStrId) {
        IBAppHolder.getDialogAPI().showConfirmDownloadFileDialog(titleStrId, v -> presenter.startDownload(2));
    }

    protected void showCantOpenDownloadDialog() {
        showDownloadDialog(R.string.CannotOpenFile);
    }

    @Override
    public void showLoadingDialog() {
        ((BaseActivityInterface) getContext()).showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
    }

    @Override
    public void showErrorDialog() {
        IBAppHolder.getDialogAPI().showErrorHasOccurredNotice();
    }

    @Override
    public void saveInGallery(File file) {
        AppUtils.broadcastPictureAdded(file);
        IBAppHolder.getDialogAPI().showFileSuccessfullySavedNotice(v -> handleDownloadAlertClick());
    }

    @Override
    public void saveInDownloads(File file) {
        IBAppHolder.getDialogAPI().showFileSuccessfullySavedNotice(v -> handleDownloadAlertClick());
    }

    @Override
    public void loadFile(int option, File file) {
        // no file to load here
    }

    @Override
    public void sendFile(String title, File file) {
        Uri sharedUri = FileUtils.getFileUri(file);
        ((PreviewViewContainer) getContext()).runFileInExternalApp(sharedUri, title, null, true);
    }

    @Override
    public void onEntryActionOkResult() {
        ((PreviewViewContainer) getContext()).onPreviewEntryActionOkResult();
    }

    @Override
    public void showFileFolderAlreadyExistsDialog() {
        IBAppHolder.getDialogAPI().showFileFolderAlreadyExistsNotice();
    }

    @Override
    public void showDownloadProgressDialog(int type) {
        // Cancelling the dialog tells the presenter which download type was stopped.
        IBAppHolder.getDialogAPI().showDownloadFileProgressPreloaderDialog(dialog -> {
            presenter.onDownloadCanceled(type);
            return null;
        });
    }

    /**
     * Expects progress as a fraction from 0 to 1; with maxProgress 100 and progress 0.42, the bar
     * is set to 42 and the text shows 42.
     */
    @Override
    public void updateDownloadProgressDialog(double progress) {
        DialogInterface currentDialog = IBAppHolder.getDialogAPI().getCurrentVisibleSingleGlobalDialog();
        // Only a showing ExtendedMaterialDialog, as the current global dialog, is updated;
        // otherwise the update is ignored.
        if (currentDialog instanceof ExtendedMaterialDialog) {
            ExtendedMaterialDialog materialDialog = (ExtendedMaterialDialog) currentDialog;
            if (materialDialog.isShowing()) {
                Integer maxProgress = materialDialog.getMaxProgress();
                // Casting to int truncates, so progress 0.999 with max 100 gives 99.
                materialDialog.setProgress((int) (progress * maxProgress));
                materialDialog.setContent(String.format(AppHolder.getString(R.string.DownloadingFile), (int)(progress * 100)));
                // Once the bar reaches its maximum, the progress dialog is dismissed here.
                if (materialDialog.getCurrentProgress() == maxProgress) {
                    IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
                }
            }
        }
    }

    @Override
    public void refreshActionBarMenu() {
    }

    @Override
    public void handleProgress(double progress) {
        //do nothing
    }

    @Override
    public void setTitle(String title) {
        ((PreviewViewContainer) getContext()).setPreviewTitle(title);
    }

    @Override
    public void saveState(Bundle bundle) {
        presenter.saveState(bundle);
    }

    @Override
    public void restoreState(Bundle bundle) {
        presenter.restoreState(bundle);
    }

    /**
     * Only the cached flag changes; a pending fullscreen timer and the current fullscreen state
     * are left as they are.
     */
    public void onOrientationChange(Configuration newConfig) {
        isLandscape = AndroidUtils.isLandscape(newConfig);
    }

    public void setSplitView(boolean splitView) {
        this.splitView = splitView;
    }

    /**
     * Dialog callback that has the same effect as the lambdas passed to the dialog API above.
     */
    class DownloadAlertOnClickListener implements MaterialDialog.SingleButtonCallback {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            handleDownloadAlertClick();
        }
    }

    /**
     * The hosting activity must implement this, because several methods cast getContext() to it.
     */
    public interface PreviewViewContainer {
        boolean runFileInExternalApp(Uri uri, String title, String packageName, boolean resetContentType);
        void setPreviewTitle(String title);
        void onFullscreenStateChanged(boolean isFullscreen);
        void setRunExternalAppChooser(boolean showChooser);
        void onPreviewEntryActionOkResult();
        void downloadWithCheck(DirEntry dirEntry, int option, String hostname);
        FragmentManager getSupportFragmentManager();
        void handleDownloadComplete(String path);
    }
}
