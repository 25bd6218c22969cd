/*
 * Adds an action menu to the camera view: listen, talk, snapshot, siren, privacy and record
 * buttons that carry their CameraCommand as the view tag, plus more, settings, navigation and size
 * controls. Each action click reaches startCameraAction. It turns off a conflicting action,
 * toggles the command on the camera, tracks it and then syncs every button from camera state.
 * menuVisible holds the menu state, and the subclass applies it through setMenuVisibility. On
 * first display, a delayed task hides the menu unless a tap comes first. Privacy permissions,
 * audio checks, settings and warnings go through the client interface.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.library.baseAdapters.BR;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.weldenor.camerastreamlibrary.R2;
import com.weldenor.camerastreamlibrary.interfaces.CameraCommand;
import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.models.AcceptListener;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.ViewUtils;
import com.weldenor.commonutilityandroid.view.MenuAnimation;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class CameraWithMenuViewHolder extends CameraViewHolder implements AcceptListener {

    /**
     * Milliseconds the menu stays open on first display before the auto-hide runs.
     */
    private static final int SHOW_MENU_FIRST_TIME_DELAY = 5000;

    protected MenuAnimation menuAnimation;
    /**
     * Starts true, so the first prepareMenu asks to show the menu; the subclass may still refuse
     * through canChangeMenuVisibility.
     */
    protected boolean menuVisible = true;
    /**
     * While true, showing the live label schedules a one-time auto-hide. A tap on the frame clears
     * it, and a pending hide then does nothing.
     */
    protected boolean showMenuFirstTime;

    /**
     * Assigned only while null and never set back to null, so at most one auto-hide is ever
     * scheduled per holder.
     */
    private Disposable hideMenuTask;
    private CameraWithMenuViewHolderClientInterface listener;

    @Nullable
    @BindView(R2.id.action_listen)
    protected View listenView;
    @Nullable
    @BindView(R2.id.action_talk)
    protected View talkView;
    @Nullable
    @BindView(R2.id.action_snapshot)
    protected View snapshotView;
    @Nullable
    @BindView(R2.id.action_siren)
    protected View sirenView;
    @Nullable
    @BindView(R2.id.action_privacy)
    protected View privacyView;
    @Nullable
    @BindView(R2.id.action_record)
    protected View recordView;
    @Nullable
    @BindView(R2.id.flash)
    protected View flash;
    @Nullable
    @BindView(R2.id.change_size)
    protected View changeSize;
    @Nullable
    @BindView(R2.id.menu_image_wrapper)
    protected ViewGroup menuImageWrapper;
    @Nullable
    @BindView(R2.id.live_label)
    protected View liveLabel;
    /**
     * Set by block and never cleared here; subclasses such as the tile holder read it to ignore
     * input.
     */
    protected boolean blocked;
    private boolean snapshotDisabled;
    /**
     * Turns snapshot off for a short time after each shot and back on when its delay ends.
     */
    private BlockSnapshotActionTask blockSnapshotActionTask = new BlockSnapshotActionTask();

    public CameraWithMenuViewHolder(CameraViewInterface camera, View view, CameraWithMenuViewHolderClientInterface listener) {
        super(camera, view);
        this.listener = listener;
    }

    @Override
    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Prepares the view and menu, then refreshes the camera. Subclasses call it from their
     * constructor once the fields that setMenuVisibility uses exist.
     */
    protected void init() {
        prepareView();
        refreshCamera();
    }

    protected abstract void setMenuVisibility(boolean newVisibility, boolean withAnimation);

    @Override
    protected void prepareView() {
        super.prepareView();
        prepareMenu();
    }

    protected void prepareMenu() {
        setMenuVisibility(menuVisible, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hideMenuTask != null) {
            hideMenuTask.dispose();
        }
    }

    protected void setLiveLabelBlinking(boolean show) {
        if (liveLabel != null) {
            // The label shows only when asked, the camera is not recording and no progress is
            // visible.
            show = show && !camera.isRecording() && !isProgressVisible();

            liveLabel.setVisibility(show ? View.VISIBLE : View.GONE);
            // The auto-hide is scheduled the first time the label shows during the first-display
            // phase.
            if (show && showMenuFirstTime && hideMenuTask == null) {
                // delay runs on RxJava's computation scheduler, so observeOn brings the result
                // back to the main thread before the menu is touched. The showMenuFirstTime check
                // skips the hide if a tap already ended the first-display phase.
                hideMenuTask = Observable.just(this)
                        .delay(SHOW_MENU_FIRST_TIME_DELAY, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(holder -> {
                            if (showMenuFirstTime) {
                                showMenuFirstTime = false;
                                setMenuVisibility(false, true);
                            }
                        }, error -> Log.e(this, "setLiveLabelBlinking: ", error));
            }
        }
    }

    @Override
    protected void setRecordIndicatorView() {
        super.setRecordIndicatorView();
        // The label blinks only while the menu is open and no record indicator is visible.
        setLiveLabelBlinking(!isRecordIndicatorVisible() && menuVisible);
    }

    @Override
    protected void updateRecordIndicatorView() {
        super.updateRecordIndicatorView();
        setRecordButton();
    }

    @Override
    protected void setProgressVisible(boolean visible) {
        super.setProgressVisible(visible);

        // Progress hides the label. When progress ends, the label comes back only if the menu is
        // open.
        if (visible) {
            setLiveLabelBlinking(false);
        } else if (menuVisible) {
            setLiveLabelBlinking(true);
        }
    }

    @Override
    public boolean isPrivacyTurnOnEnabled() {
        return listener.isPrivacyTurnOnEnabled();
    }

    @Override
    public boolean isPrivacyTurnOffEnabled() {
        return listener.isPrivacyTurnOffEnabled();
    }

    @Override
    protected void setView() {
        super.setView();
        // A view that is not a video view may not keep an open menu, so the menu is closed without
        // animation.
        if (!isVideoView() && menuVisible) {
            setMenuVisibility(!menuVisible, false);
        }
    }

    @Override
    public void refreshCamera() {
        setActionsBtns();
        super.refreshCamera();
    }

    private void setActionsBtns() {
        // Syncs each action button's selected state with the camera, then notifies bindings for
        // recording and siren. The siren uses the pressed state when it is a
        // ToggleMultiLayerImageButton. Privacy is synced only when the client allows switching it
        // in at least one direction.
        updateLitenTalkActionBtns();
        setRecordButton();

        if (sirenView != null) {
            boolean sirenOn = isSirenOn();
            if (sirenView instanceof ToggleMultiLayerImageButton) {
                ((ToggleMultiLayerImageButton) sirenView).setButtonIsPressedState(sirenOn);
            } else {
                sirenView.setSelected(sirenOn);
            }
        }

        if (privacyView != null && (isPrivacyTurnOnEnabled() ||
                isPrivacyTurnOffEnabled())) {
            privacyView.setSelected(camera.isPrivacyOn());
        }
        notifyPropertyChanged(BR.recording);
        notifyPropertyChanged(BR.sirenOn);
    }

    private void setRecordButton() {
        if (recordView != null) {
            recordView.setSelected(isRecording());
        }
    }

    private void updateLitenTalkActionBtns() {
        if (listenView != null) {
            listenView.setSelected(isListening());
        }
        if (talkView != null) {
            talkView.setSelected(isTalking());
        }
        notifyPropertyChanged(BR.listening);
        notifyPropertyChanged(BR.talking);
    }

    @Override
    public void bringToFront() {
        // Raises the menu wrapper, then the flash and size controls, so the last one raised ends
        // on top.
        super.bringToFront();
        menuImageWrapper.bringToFront();
        if (flash != null)
            flash.bringToFront();
        if (changeSize != null)
            changeSize.bringToFront();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLitenTalkActionBtns();
    }

    @Override
    protected void destroyPreview() {
        // Before the preview goes away, an active listen or talk session is toggled off and the
        // audio buttons are synced again.
        if (isListening()) {
            camera.toggleMute();
        }
        if (isTalking()) {
            camera.toggleTalkToCamera();
        }
        updateLitenTalkActionBtns();
        super.destroyPreview();
    }

    public void togglePrivacy() {
        startCameraAction(privacyView);
    }

    public boolean shouldSpreadInside() {
        // Counts supported commands over every CameraCommand constant except the last one. Three
        // supported commands give a count of 3 and true; two give false.
        int count = 0;
        CameraCommand[] cameraCommands = CameraCommand.values();
        for (int i = 0; i < cameraCommands.length - 1; i++) {
            if (isCommandSupported(cameraCommands[i])) {
                count++;
            }
        }
        return count > 2;
    }

    @Optional
    @OnClick({R2.id.action_listen, R2.id.action_talk, R2.id.action_siren, R2.id.action_record, R2.id.action_snapshot, R2.id.action_privacy, R2.id.lost_connection})
    public void startCameraAction(View view) {
        // The command comes from the view tag; a view with no tag does nothing.
        CameraCommand command = (CameraCommand) view.getTag();
        if (command != null) {
            // If the button is not selected yet, stopCameraAction first turns off whatever
            // conflicts with the action being started.
            if (!view.isSelected()) {
                stopCameraAction(command);
            }
            switch (command) {
                case RECORD:
                    camera.toggleRecord();
                    TrackingHelper.trackAction("Recording");
                    view.setSelected(isRecording());
                    break;
                case SNAPSHOT:
                    // snapshotDisabled is set before the shot is taken, so the bound snapshot
                    // control is disabled until the delay ends.
                    blockSnapshotActionTask.resetAndRun(BlockSnapshotActionTask.BLOCK_ACTION_DELAY);
                    if (flash != null) {
                        ViewUtils.flashEffect(flash);
                    }
                    camera.toggleSnapshot();
                    TrackingHelper.trackAction("Snapshot");
                    break;
                case LISTEN:
                    cameraTalkListen(camera, false);
                    TrackingHelper.trackAction("Speaker");
                    view.setSelected(isListening());
                    break;
                case TALK:
                    cameraTalkListen(camera, true);
                    TrackingHelper.trackAction("Microphone");
                    view.setSelected(isTalking());
                    break;
                case SIREN:
                    camera.toggleSiren();
                    TrackingHelper.trackAction("Siren");
                    view.setSelected(isSirenOn());
                    break;
                case PRIVACY:
                    camera.togglePrivacy();
                    // Applies the current menu state again without animation, so the subclass
                    // checks visibility against the new privacy state.
                    setMenuVisibility(menuVisible, false);
                    break;
            }
            // Every button is synced from the camera after any command.
            refreshCamera();
        }
    }

    public boolean isCommandSupported(CameraCommand command) {
        return camera.isCommandSupported(command);
    }

    public void stopCameraAction(CameraCommand command) {
        // Talk and siren exclude each other: starting one toggles the other off if it is on.
        if (command == CameraCommand.TALK && isSirenOn()) {
            camera.toggleSiren();
        } else if (command == CameraCommand.SIREN && isTalking()) {
            camera.toggleTalkToCamera();
        }
    }

    public void cameraTalkListen(CameraViewInterface cameraViewInterface, boolean talk) {
        listener.cameraTalkListenWithCheck(cameraViewInterface, talk);
    }

    @Optional
    @OnClick(R2.id.action_settings)
    public void openSettings(View view) {
        listener.openSettings();
    }

    @Optional
    @OnClick({R2.id.menu_button_more, R2.id.menu_button_more_second_part})
    public void onMenuMoreClick(View view) {
    }

    @Optional
    @OnClick(R2.id.switch_to_grid_view)
    public void switchToGridView(View view) {
    }

    @Optional
    @OnClick(R2.id.next_camera)
    public void nextCamera(View view) {
    }

    @Optional
    @OnClick(R2.id.prev_camera)
    public void prevCamera(View view) {
    }

    @OnClick(R2.id.frame_layout)
    protected void onLayoutClick() {
        // With privacy on and no permission to turn it off, a tap only shows a warning. Otherwise
        // it ends the first-display phase and flips the menu with animation.
        if (camera.isPrivacyOn() && !isPrivacyTurnOffEnabled()) {
            listener.showPrivacyChangeDisabledWarning();
        } else {
            showMenuFirstTime = false;
            setMenuVisibility(!menuVisible, true);
        }
    }

    protected boolean canChangeMenuVisibility(boolean newVisibility) {
        // Hiding is always allowed. Showing needs a video view with no visible swipe panel, or a
        // privacy view whose privacy can be turned off.
        return !newVisibility || (isVideoView() && !isSwipeVisible()) || (isPrivacyView() && isPrivacyTurnOffEnabled());
    }

    protected abstract boolean isSwipeVisible();

    public void hideMenu() {
        hideMenu(false);
    }

    public void hideMenu(boolean withAnimation) {
        // Hides only an open menu, so a closed one gets no animation and no label update.
        if (menuVisible) {
            setMenuVisibility(false, withAnimation);
        }
    }

    public void block() {
        blocked = true;
        hideMenu();
    }

    @Bindable
    public boolean isListening() {
        return camera.isListening();
    }

    @Bindable
    public boolean isTalking() {
        return camera.isTalkToCamera();
    }

    @Bindable
    public boolean isSirenOn() {
        return camera.isSirenOn();
    }

    @Bindable
    public boolean isSnapshotDisabled() {
        return snapshotDisabled;
    }

    private void setSnapshotDisabled(boolean disabled) {
        snapshotDisabled = disabled;
        notifyPropertyChanged(BR.snapshotDisabled);
    }

    @Optional
    @OnClick({1715, R2.id.change_size})
    protected abstract void changeSize();

    class BlockSnapshotActionTask extends KillableRunnable {
        /**
         * Sets snapshotDisabled when scheduled and clears it in doWork after the delay.
         */
        private static final int BLOCK_ACTION_DELAY = 3000;

        @Override
        public void resetAndRun(long delay) {
            super.resetAndRun(delay);
            setSnapshotDisabled(true);
        }

        @Override
        protected void doWork() {
            setSnapshotDisabled(false);
        }
    }

    /**
     * Callbacks the hosting screen supplies for audio checks, settings, privacy permissions and
     * warnings.
     */
    public interface CameraWithMenuViewHolderClientInterface {
        void cameraTalkListenWithCheck(CameraViewInterface cameraViewInterface, boolean talk);

        void openSettings();

        boolean isPrivacyTurnOnEnabled();

        boolean isPrivacyTurnOffEnabled();

        boolean isLocalMode();

        void showPrivacyChangeDisabledWarning();
    }

    @Override
    public void onAccept() {
        // Accepting forces motion detection for recording, then runs the record action as if its
        // button had been tapped.
        camera.forceMotionDetectionForRecordVideo();
        startCameraAction(recordView);
    }

    @Override
    public void onDecline() {
    }
}
