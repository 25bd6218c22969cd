/*
 * Shows a non-cancelable dialog with a description and an optional OK button, configured only
 * through its arguments Bundle. The nested Builder writes just the values that were set into that
 * Bundle and links the listener fragment as the target fragment. onCreateView reads the same keys
 * back onto the bound views. It also wires the OK button to record an analytics action, report the
 * tag to the target and dismiss. onDismiss then reports the same tag to the target again.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

public class DialogLoadingView extends BaseDialogFragment {

    /**
     * Bundle keys shared by build() and onCreateView, so both sides must keep using the same
     * constant; the OK action key stores under "OK_ACTION" rather than its constant name.
     */
    private static final String DIALOG_DESCRIPTION_KEY = "DIALOG_DESCRIPTION_KEY";
    private static final String DIALOG_OK_BUTTON_TEXT_KEY = "DIALOG_OK_BUTTON_TEXT_KEY";
    private static final String DIALOG_OK_BUTTON_VISIBILITY_KEY = "DIALOG_OK_BUTTON_VISIBILITY_KEY";
    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";
    private static final String DIALOG_OK_ACTION_KEY = "OK_ACTION";


    /**
     * Filled by the generated view binding when ButterKnife.bind runs in onCreateView, so these
     * are null before that call.
     */
    @BindView(R.id.dialog_loading_desc)
    TextView dialogDescriptionTextView;
    @BindView(R.id.dialog_loading_ok_button)
    Button dialogOkButton;

    /**
     * The listener must be both a Fragment, so it can become the target fragment, and an
     * OnDialogClickListener, because the click and dismiss code casts the target to that
     * interface.
     */
    public static class Builder<T extends Fragment & OnDialogClickListener> {

        private String dialogDescription;
        private String dialogOkButtonText;
        /**
         * Zero counts as unset, and View.VISIBLE is also 0, so asking for VISIBLE stores nothing
         * and leaves the layout's own visibility.
         */
        private int dialogOkButtonVisibility;
        private String analyticsState;
        private String okAction;
        private T onCLickListener;
        /**
         * Defaults to -1 so a listener still receives a tag when setDialogTag was never called.
         */
        private int dialogTag = -1;

        @NonNull
        public Builder<T> setOnClickListener(T onClickListener) {
            onCLickListener = onClickListener;
            return this;
        }

        @NonNull
        public Builder<T> setDialogDescription(String dialogDescription) {
            this.dialogDescription = dialogDescription;
            return this;
        }

        @NonNull
        public Builder<T> setDialogOkButtonText(String dialogOkButtonText) {
            this.dialogOkButtonText = dialogOkButtonText;
            return this;
        }

        @NonNull
        public Builder<T> setDialogOkAction(String action) {
            this.okAction = action;
            return this;
        }

        @NonNull
        public Builder<T> setDialogOkButtonVisibility(int dialogOkButtonVisibility) {
            this.dialogOkButtonVisibility = dialogOkButtonVisibility;
            return this;
        }

        public Builder<T> setDialogTag(int dialogTag) {
            this.dialogTag = dialogTag;
            return this;
        }

        public Builder<T> setAnalyticsState(String modalAction) {
            this.analyticsState = modalAction;
            return this;
        }

        public DialogLoadingView build() {
            DialogLoadingView dialogFragment = new DialogLoadingView();
            Bundle bundle = new Bundle();
            // Null strings are left out of the Bundle, so onCreateView's containsKey checks keep
            // the layout's default text.
            if (this.dialogDescription != null) {
                bundle.putString(DIALOG_DESCRIPTION_KEY, dialogDescription);
            }
            if (this.dialogOkButtonText != null) {
                bundle.putString(DIALOG_OK_BUTTON_TEXT_KEY, dialogOkButtonText);
            }

            if (this.okAction != null) {
                bundle.putString(DIALOG_OK_ACTION_KEY, this.okAction);
            }
            if (this.dialogOkButtonVisibility != 0) {
                bundle.putInt(DIALOG_OK_BUTTON_VISIBILITY_KEY, dialogOkButtonVisibility);
            }
            // Request code 0 is unused here; without a target, the click and dismiss callbacks are
            // skipped entirely.
            if (this.onCLickListener != null) {
                dialogFragment.setTargetFragment(onCLickListener, 0);
            }

            // The analytics state goes into the same Bundle before it becomes the arguments, so it
            // survives fragment recreation with the rest.
            dialogFragment.putAnalyticsState(bundle, this.analyticsState);
            // Always written, even as -1, so getInt in the callbacks reads a real value.
            bundle.putInt(DIALOG_TAG_KEY, dialogTag);
            dialogFragment.setArguments(bundle);
            // Back press and outside touches do not close the dialog, so it closes only through
            // dismiss().
            dialogFragment.setCancelable(false);
            return dialogFragment;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the dialog framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_loading_dialog, container, false);
        // Must run before the fields below are touched, since it is what assigns them.
        ButterKnife.bind(this, view);

        // check if description is set
        if (getArguments().containsKey(DIALOG_DESCRIPTION_KEY)) {
            // Relies on arguments being present, which build() always ensures.
            dialogDescriptionTextView.setText(getArguments().getString(DIALOG_DESCRIPTION_KEY));
        }

        // check if ok button text is set
        if (getArguments().containsKey(DIALOG_OK_BUTTON_TEXT_KEY)) {
            dialogOkButton.setText(getArguments().getString(DIALOG_OK_BUTTON_TEXT_KEY));
        }
        // check if ok button visibility is set
        if (getArguments().containsKey(DIALOG_OK_BUTTON_VISIBILITY_KEY)) {
            // Only the three View constants are applied; any other stored int leaves the inflated
            // visibility as is.
            int visibility = getArguments().getInt(DIALOG_OK_BUTTON_VISIBILITY_KEY);
            if (visibility == View.VISIBLE) {
                dialogOkButton.setVisibility(View.VISIBLE);
            } else if (visibility == View.INVISIBLE) {
                dialogOkButton.setVisibility(View.INVISIBLE);
            } else if (visibility == View.GONE) {
                dialogOkButton.setVisibility(View.GONE);
            }
        }

        dialogOkButton.setOnClickListener(v -> {

            // Analytics and the callback need a target, but dismiss() below runs either way.
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_OK_ACTION_KEY));
                int dialogTag1 = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onOkButtonClicked(dialogTag1);
            }
            // Dismissing also triggers onDismiss, so a target gets onOkButtonClicked and then
            // onDismiss with the same tag.
            dismiss();

        });

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal handling runs first; the target is told afterwards on every
        // dismissal, including the OK path.
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int dialogTag = getArguments().getInt(DIALOG_TAG_KEY);
            ((OnDialogClickListener) getTargetFragment()).onDismiss(dialogTag);
        }
    }
}
