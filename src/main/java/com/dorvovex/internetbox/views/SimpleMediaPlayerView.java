/*
 * Abstract media player view that binds its controls with ButterKnife and hands each user action
 * to a SimpleMediaPlayerPresenter, which calls back through the SimpleMediaPlayerUI methods to
 * update progress, volume, the play/pause icon and the error state. Subclasses only supply the
 * portrait and landscape layouts. The previous and next buttons take raw touches. A short press
 * becomes a normal click, while holding past LONG_PRESS_TIME starts a task that steps backward or
 * forward until release. The visibility of unsupportedInfo doubles as the error flag that turns
 * that touch logic off.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.SimpleEntryListActivity;
import com.dorvovex.internetbox.presenter.SimpleMediaPlayerPresenter;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import java.util.Date;

public abstract class SimpleMediaPlayerView extends PreviewView implements SimpleMediaPlayerPresenter.SimpleMediaPlayerUI {

    /**
     * Milliseconds: both the delay before a held previous/next button starts stepping and the
     * cutoff under which a release still counts as a click.
     */
    public static final int LONG_PRESS_TIME = 500;

    @BindView(R.id.current_duration_label) protected TextView currentDurationLabel;
    @BindView(R.id.remaining_duration_label) protected TextView remainingDurationLabel;
    @BindView(R.id.progressBar) protected SeekBar progressBar;
    @BindView(R.id.btnPlayUnsupported) protected ImageButton btnPlayUnsupported;
    @BindView(R.id.btnPlay) protected ImageButton btnPlay;
    @BindView(R.id.btnNext) protected ImageButton btnNext;
    @BindView(R.id.btnPrevious) protected ImageButton btnPrevious;
    @BindView(R.id.volumeLevel) protected SeekBar volumeControl;
    @BindView(R.id.seekbarView) protected View seekbarView;
    @BindView(R.id.unavailableInfo) protected TextView unsupportedInfo;
    @BindView(butterknife.R.id.title) protected TextView titleLabel;

    /**
     * Time of the last ACTION_DOWN on previous or next, shared by both buttons; touch() compares
     * the release time against it.
     */
    protected long buttonPressedStartTime;

    /**
     * Held-button tasks: back steps via onBackwardClick, forward via onForwardClick; starting
     * either one kills both first, so at most one is running.
     */
    protected LongKeyPressedTask backLongPressEvent = new LongKeyPressedTask(false);

    protected LongKeyPressedTask forwardLongPressEvent = new LongKeyPressedTask(true);

    public SimpleMediaPlayerView(Context context) {
        super(context);
    }

    public SimpleMediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMediaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setup(Bundle parameters) {
        super.setup(parameters);
        // Assigned after super.setup, so whatever the base setup leaves here is replaced and this
        // player stays out of full screen.
        fullScreenDisabled = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        btnPlayUnsupported.setImageDrawable(Utils.getColoredDrawable(R.drawable.img_question));

        // The presenter itself is the seek listener, so it must implement
        // SeekBar.OnSeekBarChangeListener or this cast throws.
        progressBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) presenter);

        btnPlay.setOnClickListener(new SimpleMediaPlayerView.PlayButtonClickListener());
        btnNext.setOnClickListener(new NextButtonClickListener());
        btnPrevious.setOnClickListener(new PreviousButtonClickListener());

        // The touch listeners consume every event (touch returns true), so the click listeners
        // above only run when touch() calls performClick.
        btnPrevious.setOnTouchListener((v, event) -> touch(v, event, backLongPressEvent));

        btnNext.setOnTouchListener((v, event) -> touch(v, event, forwardLongPressEvent));

        // The 0..100 range matches the percentages passed to updateProgress and
        // setDownloadProgress.
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

    @Override
    public void initMediaPlayerView() {
        // Max is set before progress because a SeekBar clamps progress to its current max; the
        // listener is attached last so these initial values are not sent back to the presenter as
        // volume changes.
        volumeControl.setMax(((SimpleMediaPlayerPresenter) presenter).getMaxVolume());
        volumeControl.setProgress(((SimpleMediaPlayerPresenter) presenter).getVolume());
        volumeControl.setOnSeekBarChangeListener(mVolumeControlChangeListener);
    }

    @Override
    public void setPlayerView() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        btnPlayUnsupported.setVisibility(INVISIBLE);
        btnPlay.setVisibility(VISIBLE);
        unsupportedInfo.setVisibility(GONE);

        if (isLandscape()) {
            setViewLandscape();
        } else {
            setViewPortrait();
        }
    }

    @Override
    public void setErrorView(boolean unsupported) {
        // Showing unsupportedInfo is what isUnsupportedError() later reads, for both unsupported
        // files and download errors.
        btnPlayUnsupported.setVisibility(VISIBLE);
        btnPlay.setVisibility(INVISIBLE);
        unsupportedInfo.setVisibility(VISIBLE);

        if (unsupported) {
            unsupportedInfo.setText(R.string.FileUnsupported);
        } else {
            unsupportedInfo.setText(R.string.FileDownloadError);
        }

        updateUI();
    }

    @Override
    public void updateUI() {
        String currentLabel = ((SimpleMediaPlayerPresenter) presenter).getCurrentLabel();
        // With no current label nothing changes; otherwise the title is set, the icon becomes
        // pause and progress restarts at 0.
        if (currentLabel != null) {
            titleLabel.setText(currentLabel);
            btnPlay.setImageResource(R.drawable.icon_001_pause);
            progressBar.setProgress(0);
        }
    }

    @Override
    public void updateProgress(int percentage, int current, int remaining) {
        // percentage is on the 0..100 scale set in onFinishInflate; current and remaining are
        // milliseconds formatted as timers.
        progressBar.setProgress(percentage);
        currentDurationLabel.setText(TextUtils.msToTimer(current));
        remainingDurationLabel.setText(TextUtils.msToTimer(remaining));
    }

    @Override
    public void setDownloadProgress(int percentage) {
        // Secondary progress shows how much of the file has downloaded, on the same 0..100 scale.
        progressBar.setSecondaryProgress(percentage);
    }

    @Override
    public void setVolume(int volume) {
        // The null checks let the presenter call these before ButterKnife has bound the views.
        if (volumeControl != null) {
            volumeControl.setProgress(volume);
        }
    }

    @Override
    public void setPlayPauseControl(boolean showPlay) {
        if (btnPlay != null) {
            // showPlay true shows the start icon, false the pause icon.
            btnPlay.setImageResource(showPlay ? R.drawable.icon_dorvovex_247_start : R.drawable.icon_001_pause);
        }
    }

    @Override
    public int getMediaPlayerProgress() {
        return progressBar.getProgress();
    }

    @Override
    public boolean isUnsupportedError() {
        // Error state is read from the view itself: true once setErrorView has shown the message,
        // false after setPlayerView hides it or before binding.
        return unsupportedInfo != null && unsupportedInfo.getVisibility() == VISIBLE;
    }

    public boolean touch(View v, MotionEvent event, LongKeyPressedTask task) {
        // In the error state the long-press logic is skipped and the touch goes straight to
        // performClick.
        if (SimpleMediaPlayerView.this.isUnsupportedError()) {
            v.performClick();
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Example: down at t, up at t+300 ms gives 300 < 500, so performClick runs
                    // next/previous and the not-yet-fired timer is killed. Held 800 ms, the task
                    // has already stepped from about t+500, and 800 >= 500 means no click.
                    buttonPressedStartTime = new Date().getTime();
                    startLongPressTimer(task);
                    break;
                case MotionEvent.ACTION_UP:
                // OUTSIDE and CANCEL end the press the same way as UP, so a finger dragged off the
                // button still stops stepping.
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_CANCEL:
                    stopLongPressTimer();
                    // a short press counts as a normal click
                    if (new Date().getTime() - buttonPressedStartTime < LONG_PRESS_TIME) {
                        v.performClick();
                    }
                    break;
            }
        }
        return true;
    }

    private void startLongPressTimer(LongKeyPressedTask task) {
        // Kills both tasks first, so a timer started by the other button cannot keep running
        // alongside the new one.
        stopLongPressTimer();
        task.resetAndRun(LONG_PRESS_TIME);
    }

    private void stopLongPressTimer() {
        // Both are killed because touch() does not track which button started a task.
        backLongPressEvent.kill();
        forwardLongPressEvent.kill();
    }

    @Override
    public boolean isReady() {
        // True once binding has filled progressBar, which happens in onFinishInflate.
        return progressBar != null;
    }

    @Override
    public void showAudioNotSupportedDialog(String path, String extension) {
        IBAppHolder.getDialogAPI().showAudioNotSupportedDialog(positive -> ((SimpleMediaPlayerPresenter) presenter).onPlayMutedClick(),
                negative -> ((PreviewViewContainer) getContext()).runFileInExternalApp(Uri.parse(path), extension, "video/*", false));
    }

    @Override
    public void onProgressivePlaybackError() {
        // Posted through AppHolder.runOnUiThread so the dialog is shown on the UI thread, whatever
        // thread calls this.
        AppHolder.runOnUiThread(() -> {
            showCantOpenDownloadDialog();
        });
    }

    @Override
    protected void handleDownloadAlertClick() {
        // The base handling runs first, then the presenter is told.
        super.handleDownloadAlertClick();
        ((SimpleMediaPlayerPresenter) presenter).onDownloadAlertClick();
    }

    @Override
    public void hideProgressDialog() {
        AppHolder.runOnUiThread(() -> {
            dismissProgressDialog();
        });
    }

    @Override
    public void showAlertDialog(Integer headerId) {
        IBAppHolder.getDialogAPI().showSimpleMediaPlayerAlertDialog(headerId);
    }

    @Override
    public void enableShuffleButton(boolean enable, boolean withUi) {
    }

    protected abstract void setViewPortrait();

    protected abstract void setViewLandscape();

    protected boolean isLandscape(final Configuration newConfig) {
        // The landscape layout is never used inside SimpleEntryListActivity, even when the device
        // reports landscape.
        return AndroidUtils.isLandscape(newConfig) && !(getContext() instanceof SimpleEntryListActivity);
    }

    /**
     * fromUser is not checked, so changes made through setVolume also reach onVolumeChange.
     */
    protected SeekBar.OnSeekBarChangeListener mVolumeControlChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            ((SimpleMediaPlayerPresenter) presenter).onVolumeChange(progress);
        }
    };

    /**
     * Stepping task for a held button: each doWork moves one step in its direction and then calls
     * repeat(); stopLongPressTimer's kill() ends it on release.
     */
    class LongKeyPressedTask extends KillableRunnable {

        boolean forward;

        public LongKeyPressedTask(boolean forward) {
            super(LONG_PRESS_TIME);
            this.forward = forward;

        }

        @Override
        protected void doWork() {
            if (forward) {
                ((SimpleMediaPlayerPresenter) presenter).onForwardClick();
            } else {
                ((SimpleMediaPlayerPresenter) presenter).onBackwardClick();
            }
            repeat();
        }
    }

    /**
     * Next and previous reach these listeners through touch() via performClick; each listener just
     * forwards to the presenter.
     */
    class NextButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((SimpleMediaPlayerPresenter) presenter).onNextClick();
        }
    }

    class PreviousButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((SimpleMediaPlayerPresenter) presenter).onPrevClick();
        }
    }

    class PlayButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((SimpleMediaPlayerPresenter) presenter).onPlayClick();
        }
    }
}
