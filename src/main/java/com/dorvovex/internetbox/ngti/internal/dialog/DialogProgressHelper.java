/*
 * Drives a progress dialog shown through a FragmentManager, moving its bar forward on a timer and
 * reporting each step to a listener. showProgress closes any dialog already under dialogTag, shows
 * a new DialogProgressView and starts a one-second timer that raises the bar by one until it
 * reaches freezeAtPercent of maxProgress, then keeps reporting the frozen value. finishProgress
 * replaces that timer with a 25 ms one that runs the bar up to maxProgress and then reports
 * onFinish. Both timers share the single disposable field, so starting either one disposes the
 * other. Each tick finds the dialog again by its tag instead of holding a reference to it.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DialogProgressHelper {

    /**
     * Update the progress bar with this interval
     */
    private int UPDATE_INTERVAL_PAIRING_PROGRESS_BAR = 1;

    /**
     * The finish update progress bar interval
     */
    private int FINISH_UPDATE_INTERVAL_PAIRING_PROGRESS_BAR = 25;

    private final DialogProgressHelperListener listener;
    private final int maxProgress;
    /**
     * Percentage of maxProgress, normally 0 to 100, at which the slow timer stops advancing the
     * bar.
     */
    private final int freezeAtPercent;
    /**
     * Fragment tag used to add the dialog and to find it again on every tick.
     */
    private final String dialogTag;
    private final FragmentManager fragmentManager;
    /**
     * Identifier handed to the dialog and to every listener callback, so one listener can tell
     * several helpers apart.
     */
    private final int progressTag;

    /**
     * The one running timer, or null when none runs; only start, finish and stop replace it.
     */
    private Disposable disposable;

    public DialogProgressHelper(DialogProgressHelperListener listener, FragmentManager fragmentManager,
                                int maxProgress, int freezeAtPercent, String dialogTag, int progressTag) {
        this.listener = listener;
        this.maxProgress = maxProgress;
        this.freezeAtPercent = freezeAtPercent;
        this.dialogTag = dialogTag;
        this.fragmentManager = fragmentManager;
        this.progressTag = progressTag;
    }

    /**
     * Calling hideProgress first ensures at most one dialog sits under dialogTag and that no old
     * timer keeps ticking. showNow adds the fragment at once, so the immediate first tick can
     * already find it.
     */
    public void showProgress(String message, String analyticsState) {
        hideProgress();

        new DialogProgressView.Builder()
                .setAnalyticsState(analyticsState)
                .setDialogTag(progressTag)
                .setMaxProgress(maxProgress)
                .setDialogDescription(message)
                .build()
                .showNow(fragmentManager, dialogTag);

        // Ticking starts right after show, once the fragment is added; ticks without a
        // DialogProgressView are skipped.
        startUpdateProgress();
    }

    /**
     * The timer is stopped only when a DialogProgressView is found under dialogTag; if none is
     * found, nothing changes.
     */
    public void hideProgress() {
        Fragment fragment = fragmentManager.findFragmentByTag(dialogTag);
        if (fragment instanceof DialogProgressView) {
            stopUpdateProgress();
            ((DialogProgressView) fragment).dismiss();
        }
    }

    /**
     * Start to update the progress dialog
     */
    private void startUpdateProgress() {
        stopUpdateProgress();
        // The initial delay of 0 makes the first tick fire at once. observeOn moves each tick to
        // the main thread because the handler reads and changes views.
        disposable = Observable.interval(0, UPDATE_INTERVAL_PAIRING_PROGRESS_BAR, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        numberOfSeconds -> {
                            Fragment fragmentByTag = fragmentManager.findFragmentByTag(dialogTag);

                            if (fragmentByTag instanceof DialogProgressView) {
                                DialogProgressView dialog = (DialogProgressView) fragmentByTag;
                                // The float cast avoids integer division: with freezeAtPercent 90
                                // and maxProgress 200, 90f / 100 * 200 = 180, whereas 90 / 100 in
                                // int would be 0 and the bar would never move.
                                int stopProgressAt = Math.round((float) freezeAtPercent / 100 * maxProgress);

                                // Three cases: below the freeze point the bar steps and reports
                                // stopped=false; at or past maxProgress it reports onFinish; in
                                // between it reports the unchanged value with stopped=true. With
                                // freezeAtPercent 100 the freeze point equals maxProgress, so the
                                // middle case is never reached.
                                if (dialog.getProgress() < stopProgressAt) {
                                    dialog.setProgress(dialog.getProgress() + UPDATE_INTERVAL_PAIRING_PROGRESS_BAR);
                                    listener.onProgress(progressTag, dialog.getProgress(), false);
                                } else if (dialog.getProgress() >= maxProgress) {
                                    listener.onFinish(progressTag);
                                } else {
                                    listener.onProgress(progressTag, dialog.getProgress(), true);
                                }
                            }
                        },
                        e -> listener.onFinish(progressTag)
                );
    }

    /**
     * Update the progress to 100% in a quick steps
     */
    public void finishProgress() {
        stopUpdateProgress();

        disposable = Observable.interval(0, FINISH_UPDATE_INTERVAL_PAIRING_PROGRESS_BAR, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        numberOfSeconds -> {
                            Fragment fragmentByTag = fragmentManager.findFragmentByTag(dialogTag);
                            if (fragmentByTag instanceof DialogProgressView) {
                                DialogProgressView dialog = (DialogProgressView) fragmentByTag;
                                if (dialog.getProgress() < maxProgress) {
                                    dialog.setProgress(dialog.getProgress() + UPDATE_INTERVAL_PAIRING_PROGRESS_BAR);
                                } else {
                                    listener.onFinish(progressTag);
                                }
                            }
                        },
                        e -> listener
                                .onFinish(progressTag)
                );
    }

    /**
     * Stop the progress dialog updating
     */
    private void stopUpdateProgress() {
        RxUtils.dispose(disposable);
        // Clearing the field after disposal marks that no timer is running.
        disposable = null;
    }

    /**
     * Both callbacks carry progressTag and run on the main thread, from the timer handlers.
     */
    public interface DialogProgressHelperListener {

        /**
         * Called to update the progress number
         *
         * @param progress the progresses number
         * @param stopped  is the progressbar stopped?
         */
        void onProgress(int tag, int progress, boolean stopped);

        /**
         * Called when the progress bar finished
         */
        void onFinish(int tag);
    }

}
