/*
 * A non-cancelable dialog fragment showing a description and a progress bar, whose maximum and
 * text are read from the arguments bundle that its Builder fills. Callers read and move the bar
 * through getProgress and setProgress, which are safe to call before the views are bound. The
 * window's keep-screen-on flag is set only while the dialog is resumed. On dismiss, a target
 * fragment, if one is set, is told with the stored tag.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

public class DialogProgressView extends BaseDialogFragment {

    /**
     * Settings travel in the arguments bundle instead of fields, so they are still there when the
     * fragment is recreated.
     */
    private static final String DIALOG_MAX_PROGRESS_KEY = "DIALOG_MAX_PROGRESS_KEY";
    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";
    private static final String DIALOG_DESCRIPTION_KEY = "DIALOG_DESCRIPTION_KEY";

    @BindView(R.id.dialog_progress_text)
    TextView dialogDescriptionTextView;
    @BindView(R.id.dialog_progress_progressbar)
    ProgressBar dialogProgressBar;

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_dialog, container, false);
        ButterKnife.bind(this, view);

        // The text is set only when the Builder stored a description, so the layout's own text
        // stays otherwise.
        if (getArguments().containsKey(DIALOG_DESCRIPTION_KEY)) {
            dialogDescriptionTextView.setText(getArguments().getString(DIALOG_DESCRIPTION_KEY));
        }

        // The Builder always stores this key, with 0 when setMaxProgress was never called.
        dialogProgressBar.setMax(getArguments().getInt(DIALOG_MAX_PROGRESS_KEY));

        return view;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This Builder never sets a target fragment, so this callback runs only when one is set by
        // other means; the target must implement OnDialogClickListener or the cast fails.
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt(DIALOG_TAG_KEY);
            ((OnDialogClickListener) getTargetFragment()).onDismiss(tag);
        }
    }

    /**
     * Returns 0 while the bar is unbound, for example before onCreateView. The helper then sees 0
     * as below its freeze point and calls setProgress, which does nothing in that state.
     */
    public int getProgress() {
        if (dialogProgressBar != null) {
            return dialogProgressBar.getProgress();
        }
        return 0;
    }

    public void setProgress(int progress) {
        if (dialogProgressBar != null) {
            dialogProgressBar.setProgress(progress);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the screen is held on only while the dialog is in the
        // foreground.
        startKeepScreenOn();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopKeepScreenOn();
    }

    private void startKeepScreenOn() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void stopKeepScreenOn() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static class Builder {
        /**
         * Stays -1 when setDialogTag is not called, and that value is stored as the tag.
         */
        private int dialogTag = -1;
        private String dialogDescription;
        private int maxProgress;
        private String analyticsState;

        public Builder setDialogDescription(String dialogDescription) {
            this.dialogDescription = dialogDescription;
            return this;
        }

        public Builder setDialogTag(int dialogTag) {
            this.dialogTag = dialogTag;
            return this;
        }

        public Builder setMaxProgress(int progress) {
            this.maxProgress = progress;
            return this;
        }

        public Builder setAnalyticsState(String analyticsState) {
            this.analyticsState = analyticsState;
            return this;
        }

        /**
         * Leaves out the description when it is null, so the containsKey check in onCreateView
         * keeps the layout text. Makes the dialog non-cancelable, so back presses and outside taps
         * do not close it; only dismiss calls do.
         */
        public DialogProgressView build() {
            DialogProgressView dialogProgressView = new DialogProgressView();
            Bundle bundle = new Bundle();

            if (dialogDescription != null) {
                bundle.putString(DIALOG_DESCRIPTION_KEY, dialogDescription);
            }

            bundle.putInt(DIALOG_MAX_PROGRESS_KEY, maxProgress);

            dialogProgressView.putAnalyticsState(bundle, analyticsState);

            bundle.putInt(DIALOG_TAG_KEY, dialogTag);
            dialogProgressView.setArguments(bundle);

            dialogProgressView.setCancelable(false);

            return dialogProgressView;
        }
    }
}
