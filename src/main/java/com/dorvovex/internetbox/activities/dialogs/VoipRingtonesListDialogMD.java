/*
 * Single-choice dialog listing every ringtone in AudioController.RINGTONES, built from a Bundle by
 * create, which also sets the starting selection and the optional save and cancel buttons.
 * Selecting an item stops any playing sound and asks an inner task for audio focus; when focus is
 * gained the chosen ringtone plays at normal volume, and losing focus stops it. Without buttons, a
 * selection confirms at once; with buttons, the positive and negative actions notify the listener.
 * Dismissal releases focus, stops the sound and restores the volume.
 */
package com.dorvovex.internetbox.activities.dialogs;

import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.MaterialDialogListener;
import com.dorvovex.internetbox.model.Ringtone;
import com.dorvovex.internetbox.utils.AudioController;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VoipRingtonesListDialogMD extends MaterialDialog {


    /**
     * Index into AudioController.RINGTONES of the current choice; this is the value reported to
     * the listener on confirm.
     */
    protected int chosenItem;
    private boolean noButtons;
    private AudioController audioController;
    private MaterialDialogListener mListener;
    private RequestAudioFocusForRingtoneTask requestAudioFocusTask =
            new RequestAudioFocusForRingtoneTask();
    /**
     * Set just before dismissing after a confirm, so later selection callbacks neither replay nor
     * confirm again.
     */
    private boolean ignoreOnSelection = false;

    protected VoipRingtonesListDialogMD(Builder builder) {
        super(builder);
    }

    /**
     * Reads TITLE, DESCR, SELECTED (default 0), POSITIVE_BUTTON (0 selects the save label) and
     * NO_BUTTONS from args; missing strings become null.
     */
    public static VoipRingtonesListDialogMD create(final Builder builder, Bundle args) {

        String title = args.getString("TITLE", null);
        String description = args.getString("DESCR", null);

        int chosenItem = args.getInt("SELECTED", 0);
        int positiveButtonTitleId = args.getInt("POSITIVE_BUTTON", 0);

        boolean noButtons = args.getBoolean("NO_BUTTONS");
        int dialogResId = R.layout.list_dialog;
        // Back presses and outside taps do not close the dialog; only its actions or a no-button
        // selection do.
        builder.cancelable(false);

        if (dialogResId != 0) {
            builder.content(description);
        }

        builder.title(title);

        if (!noButtons) {
            builder.positiveText(positiveButtonTitleId != 0 ?
                    positiveButtonTitleId : R.string.save);
            builder.negativeText(R.string.Cancel);
        }
        Ringtone[] ringtones = AudioController.RINGTONES;
        CharSequence[] listElements = new CharSequence[ringtones.length];
        // Labels come from each ringtone's string resource in order, so list positions match
        // RINGTONES indexes.
        for (int i = 0; i < ringtones.length; i++) {
            String name = AppHolder.getString(ringtones[i].getNameId());
            listElements[i] = name;
        }

        builder.items(listElements);

        // The callback accepts every choice; playback and confirmation are handled in
        // onItemSelected.
        builder.itemsCallbackSingleChoice(chosenItem, (dialog, view, which, text) -> true)
                .alwaysCallSingleChoiceCallback();

        final VoipRingtonesListDialogMD dialog = new VoipRingtonesListDialogMD(builder);
        // These fields are set after construction, so setContents must run after them.
        dialog.noButtons = noButtons;
        dialog.chosenItem = chosenItem;

        dialog.setContents();

        return dialog;
    }

    /**
     * Each tap stores the position and restarts playback; in no-button mode it also confirms and
     * dismisses at once.
     */
    @Override
    public boolean onItemSelected(MaterialDialog dialog, View itemView, int position,
                                  CharSequence text, boolean longPress) {

        if (!this.ignoreOnSelection) {
            this.chosenItem = position;
            tryPlayRingtone();
            if (this.noButtons) {
                onPositiveListDialogClick();
            }
        }
        return super.onItemSelected(dialog, itemView, position, text, longPress);
    }

    /**
     * Same steps as the positive button: notify the listener, ignore further selections, then
     * dismiss.
     */
    private void onPositiveListDialogClick() {

        if (this.mListener != null) {
            this.mListener.onPositiveDialogClickWithItem(this, this.chosenItem);
        }
        this.ignoreOnSelection = true;
        this.dismiss();

    }

    /**
     * Button actions are registered only when buttons are shown; the negative action notifies the
     * listener but leaves ignoreOnSelection unchanged.
     */
    private void setContents() {

        if (!this.noButtons) {
            builder.onPositive((dialog, which) -> {
                if (this.mListener != null) {
                    this.mListener.onPositiveDialogClickWithItem(this, this.chosenItem);
                }
                this.ignoreOnSelection = true;
                this.dismiss();
            });

            builder.onNegative((dialog, which) -> {
                if (this.mListener != null) {
                    this.mListener.onNegativeDialogClick(this);
                }
                this.dismiss();
            });
        }
        // Runs on every close path, so focus and playback are released whether the user saved,
        // cancelled or picked with no buttons.
        setOnDismissListener((dialog) -> {
            requestAudioFocusTask.abandonAudioFocus();
            stopRingtone();
            if (audioController != null) {
                audioController.resetVolume();
            }
        });
    }

    public void setAudioController(AudioController audioController) {

        this.audioController = audioController;
    }

    /**
     * Playback starts only from onAudioFocusGained, not directly here.
     */
    private void tryPlayRingtone() {

        stopRingtone();
        requestAudioFocusTask.gainAudioFocus();
    }

    /**
     * This method and stopRingtone do nothing when no audio controller has been set.
     */
    private void playRingtone() {

        if (audioController != null) {
            audioController.setNormalVolume();
            audioController.playRingtone(chosenItem);
        }
    }

    private void stopRingtone() {

        if (audioController != null) {
            audioController.stopSound();
        }
    }

    public void setListener(MaterialDialogListener listener) {

        mListener = listener;
    }

    /**
     * Ties audio focus to the dialog: focus is needed only while the dialog is showing, gaining it
     * plays the chosen ringtone, and losing it stops the sound before the base handling runs.
     */
    class RequestAudioFocusForRingtoneTask extends AudioController.RequestAudioFocusTask {

        @Override
        protected boolean isAudioFocusNeeded() {

            return VoipRingtonesListDialogMD.this.isShowing();
        }

        @Override
        protected void onAudioFocusGained() {

            super.onAudioFocusGained();
            playRingtone();
        }

        @Override
        protected void onAudioFocusLost() {

            stopRingtone();
            super.onAudioFocusLost();
        }
    }

}
