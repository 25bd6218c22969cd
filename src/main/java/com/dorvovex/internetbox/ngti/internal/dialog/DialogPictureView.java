/*
 * Shows a non-cancelable dialog with a title, description, image and up to three buttons: OK, a
 * secondary action, and cancel. The nested Builder stores only the values that were set into the
 * arguments Bundle, forces the secondary button hidden when it has no text, and links the listener
 * as the target fragment. onCreateView applies those arguments to the bound views and wires each
 * button to record its analytics action and report the tag to the target. OK and cancel then
 * dismiss; the secondary button leaves the dialog open. onDismiss reports the tag once more on
 * every dismissal.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

public class DialogPictureView extends BaseDialogFragment {

    /**
     * Keys shared by build() and onCreateView; the three analytics action keys store under shorter
     * strings than their constant names.
     */
    private static final String DIALOG_DESCRIPTION_KEY = "DIALOG_DESCRIPTION_KEY";
    private static final String DIALOG_TITLE_KEY = "DIALOG_TITLE_KEY";
    private static final String DIALOG_OK_BUTTON_TEXT_KEY = "DIALOG_OK_BUTTON_TEXT_KEY";
    private static final String DIALOG_ACTION2_BUTTON_TEXT_KEY = "DIALOG_ACTION2_BUTTON_TEXT_KEY";
    private static final String DIALOG_OK_BUTTON_VISIBILITY_KEY = "DIALOG_OK_BUTTON_VISIBILITY_KEY";
    private static final String DIALOG_ACTION2_BUTTON_VISIBILITY_KEY = "DIALOG_ACTION2_BUTTON_VISIBILITY_KEY";
    private static final String DIALOG_CANCEL_BUTTON_VISIBILITY_KEY = "DIALOG_CANCEL_BUTTON_VISIBILITY_KEY";
    private static final String DIALOG_CANCEL_BUTTON_TEXT_KEY = "DIALOG_CANCEL_BUTTON_TEXT_KEY";
    private static final String DIALOG_IMAGE_RESOURCE_KEY = "DIALOG_IMAGE_RESOURCE_KEY";
    private static final String DIALOG_IMAGE_VISIBILITY_KEY = "DIALOG_IMAGE_VISIBILITY_KEY";
    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";
    private static final String DIALOG_OKACTION_KEY = "OK_ACTION";
    private static final String DIALOG_CANCELACTION_KEY = "CANCEL_ACTION";
    private static final String DIALOG_ACTION2ACTION_KEY = "ACTION2_ACTION";

    /**
     * Assigned by the generated view binding during ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.dialog_picture_title)
    TextView dialogTitleTextView;

    @BindView(R.id.dialog_picture_desc)
    TextView dialogDescriptionTextView;

    @BindView(R.id.dialog_picture_cancel_button)
    Button dialogCancelButton;

    @BindView(R.id.dialog_picture_image)
    ImageView dialogImageView;

    @BindView(R.id.dialog_picture_ok_button)
    Button dialogOkButton;

    @BindView(R.id.dialog_picture_action2_button)
    Button dialogAction2Button;


    /**
     * The listener must be a Fragment to become the target and an OnDialogClickListener because
     * the callbacks cast the target to it.
     */
    public static class Builder<T extends Fragment & OnDialogClickListener> {

        private String dialogTitle;
        private String dialogDescription;
        private String dialogOkButtonText;
        private String dialogAction2ButtonText;
        /**
         * For all visibility fields, 0 means unset and is skipped by build(); since View.VISIBLE
         * is 0, requesting VISIBLE keeps the layout default.
         */
        private int dialogOkButtonVisibility;
        private int dialogAction2ButtonVisibility;
        private int dialogCancelButtonVisibility;
        private String dialogCancelButtonText;
        /**
         * Zero is skipped, leaving the layout's own image; Android resource ids are never 0.
         */
        private int dialogImageResource;
        private int dialogImageVisibility;
        private String analyticsState;
        private T onCLickListener;
        /**
         * Defaults to -1 so callbacks always receive a tag.
         */
        private int dialogTag = -1;
        private String okAction;
        private String cancelAction;
        private String action2Action;

        public Builder() {
        }

        @NonNull
        public Builder<T> setOnClickListener(T onClickListener) {
            onCLickListener = onClickListener;
            return this;
        }

        @NonNull
        public Builder<T> setDialogTitle(String text) {
            this.dialogTitle = text;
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
        public Builder<T> setOkButtonVisibility(int visibility) {
            this.dialogOkButtonVisibility = visibility;
            return this;
        }

        @NonNull
        public Builder<T> setDialogAction2ButtonText(String text) {
            this.dialogAction2ButtonText = text;
            return this;
        }

        @NonNull
        public Builder<T> setAction2ButtonVisibility(int visibility) {
            this.dialogAction2ButtonVisibility = visibility;
            return this;
        }

        @NonNull
        public Builder<T> setCancelButtonText(String dialogCancelButtonText) {
            this.dialogCancelButtonText = dialogCancelButtonText;
            return this;
        }

        @NonNull
        public Builder<T> setCancelButtonVisibility(int visibility) {
            this.dialogCancelButtonVisibility = visibility;
            return this;
        }

        @NonNull
        public Builder<T> setDialogImageResource(int resourceId) {
            this.dialogImageResource = resourceId;
            return this;
        }

        @NonNull
        public Builder<T> setDialogImageVisibility(int visibility) {
            this.dialogImageVisibility = visibility;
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

        public Builder<T> setAnalyticsOkAction(String action) {
            this.okAction = action;
            return this;
        }

        public Builder<T> setAnalyticsCancelAction(String action) {
            this.cancelAction = action;
            return this;
        }

        public Builder<T> setAnalyticsAction2Action(String action) {
            this.action2Action = action;
            return this;
        }

        /**
         * Each optional value reaches the Bundle only when set, so onCreateView can use
         * containsKey to tell set from unset.
         */
        public DialogPictureView build() {
            DialogPictureView dialogFragment = new DialogPictureView();
            Bundle bundle = new Bundle();
            if (this.dialogTitle != null) {
                bundle.putString(DIALOG_TITLE_KEY, dialogTitle);
            }
            if (this.dialogDescription != null) {
                bundle.putString(DIALOG_DESCRIPTION_KEY, dialogDescription);
            }
            if (this.dialogOkButtonText != null) {
                bundle.putString(DIALOG_OK_BUTTON_TEXT_KEY, dialogOkButtonText);
            }
            if (this.dialogOkButtonVisibility != 0) {
                bundle.putInt(DIALOG_OK_BUTTON_VISIBILITY_KEY, dialogOkButtonVisibility);
            }
            // Secondary visibility is only honoured when text exists. For example, a VISIBLE or
            // INVISIBLE request without text still stores GONE, and VISIBLE with text stores
            // nothing.
            if (this.dialogAction2ButtonText != null) {
                bundle.putString(DIALOG_ACTION2_BUTTON_TEXT_KEY, dialogAction2ButtonText);
                if (this.dialogAction2ButtonVisibility != 0) {
                    bundle.putInt(DIALOG_ACTION2_BUTTON_VISIBILITY_KEY, dialogAction2ButtonVisibility);
                }
            } else {
                // in case Action2 text is absent, the button must be automatically hidden
                bundle.putInt(DIALOG_ACTION2_BUTTON_VISIBILITY_KEY, View.GONE);
            }
            if (this.dialogCancelButtonText != null) {
                bundle.putString(DIALOG_CANCEL_BUTTON_TEXT_KEY, dialogCancelButtonText);
            }
            if (this.dialogCancelButtonVisibility != 0) {
                bundle.putInt(DIALOG_CANCEL_BUTTON_VISIBILITY_KEY, dialogCancelButtonVisibility);
            }
            if (this.dialogImageResource != 0) {
                bundle.putInt(DIALOG_IMAGE_RESOURCE_KEY, dialogImageResource);
            }
            if (this.dialogImageVisibility != 0) {
                bundle.putInt(DIALOG_IMAGE_VISIBILITY_KEY, dialogImageVisibility);
            }
            // Without a target, every button and dismiss callback is skipped, though OK and cancel
            // still close the dialog.
            if (this.onCLickListener != null) {
                dialogFragment.setTargetFragment(onCLickListener, 0);
            }
            if (this.okAction != null) {
                bundle.putString(DIALOG_OKACTION_KEY, this.okAction);
            }
            if (this.cancelAction != null) {
                bundle.putString(DIALOG_CANCELACTION_KEY, this.cancelAction);
            }
            if (this.action2Action != null) {
                bundle.putString(DIALOG_ACTION2ACTION_KEY, this.action2Action);
            }
            // The analytics state is written before setArguments so it is kept with the other
            // arguments.
            dialogFragment.putAnalyticsState(bundle, this.analyticsState);
            // Written unconditionally, even as -1.
            bundle.putInt(DIALOG_TAG_KEY, dialogTag);
            dialogFragment.setArguments(bundle);
            // Back press and outside touches cannot close it, so only the OK and cancel buttons or
            // outside code dismiss it.
            dialogFragment.setCancelable(false);
            return dialogFragment;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs on every view creation and keeps this fragment instance across activity recreation
        // instead of rebuilding it.
        setRetainInstance(true);

        View view = inflater.inflate(R.layout.fragment_picture_dialog, container, false);
        // Must precede the view accesses below, since it assigns the fields.
        ButterKnife.bind(this, view);
        // check if title is set
        if (getArguments().containsKey(DIALOG_TITLE_KEY)) {
            dialogTitleTextView.setText(getArguments().getString(DIALOG_TITLE_KEY));
        }

        // check if description is set
        if (getArguments().containsKey(DIALOG_DESCRIPTION_KEY)) {
            dialogDescriptionTextView.setText(getArguments().getString(DIALOG_DESCRIPTION_KEY));
        }
        // check if image resource is set
        if (getArguments().containsKey(DIALOG_IMAGE_RESOURCE_KEY)) {
            dialogImageView.setImageResource(getArguments().getInt(DIALOG_IMAGE_RESOURCE_KEY));
        }
        // check if image visibility is set
        if (getArguments().containsKey(DIALOG_IMAGE_VISIBILITY_KEY)) {
            // Applied unfiltered, unlike the loading dialog's button, so any int stored by the
            // Builder goes straight to setVisibility.
            int visibility = getArguments().getInt(DIALOG_IMAGE_VISIBILITY_KEY);
            dialogImageView.setVisibility(visibility);
        }

        // check if ok button text is set
        if (getArguments().containsKey(DIALOG_OK_BUTTON_TEXT_KEY)) {
            dialogOkButton.setText(getArguments().getString(DIALOG_OK_BUTTON_TEXT_KEY));
        }
        // check if Action2 button text is set
        if (getArguments().containsKey(DIALOG_ACTION2_BUTTON_TEXT_KEY)) {
            dialogAction2Button.setText(getArguments().getString(DIALOG_ACTION2_BUTTON_TEXT_KEY));
        }
        // check if Ok button visibility is set
        if (getArguments().containsKey(DIALOG_OK_BUTTON_VISIBILITY_KEY)) {
            int visibility = getArguments().getInt(DIALOG_OK_BUTTON_VISIBILITY_KEY);
            setButtonVisibility(dialogOkButton, visibility);
        }
        // check if Action2 button visibility is set
        if (getArguments().containsKey(DIALOG_ACTION2_BUTTON_VISIBILITY_KEY)) {
            int visibility = getArguments().getInt(DIALOG_ACTION2_BUTTON_VISIBILITY_KEY);
            setButtonVisibility(dialogAction2Button, visibility);
        }
        // check if cancel button text is set
        if (getArguments().containsKey(DIALOG_CANCEL_BUTTON_TEXT_KEY)) {
            dialogCancelButton.setText(getArguments().getString(DIALOG_CANCEL_BUTTON_TEXT_KEY));
        }

        // check if cancel button visibility is set
        if (getArguments().containsKey(DIALOG_CANCEL_BUTTON_VISIBILITY_KEY)) {
            int visibility = getArguments().getInt(DIALOG_CANCEL_BUTTON_VISIBILITY_KEY);
            setButtonVisibility(dialogCancelButton, visibility);
        }

        dialogOkButton.setOnClickListener(v -> {

            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_OKACTION_KEY));
                int dialogTag1 = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onOkButtonClicked(dialogTag1);
            }
            dismiss();

        });
        // No dismiss here: the dialog stays open after onSecondaryButtonClicked, and onDismiss
        // does not follow.
        dialogAction2Button.setOnClickListener(v -> {

            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_ACTION2ACTION_KEY));
                int dialogTag2 = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onSecondaryButtonClicked(dialogTag2);
            }

        });
        dialogCancelButton.setOnClickListener(v -> {

            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_CANCELACTION_KEY));
                int dialogTag3 = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onCancelButtonClicked(dialogTag3);
            }
            // Dismissal also calls onDismiss, so the target gets onCancelButtonClicked and then
            // onDismiss with the same tag.
            dismiss();

        });

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal, after OK or cancel and also when dismissed by other code, so
        // the target may receive onDismiss right after a button callback.
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int dialogTag = getArguments().getInt(DIALOG_TAG_KEY);
            ((OnDialogClickListener) getTargetFragment()).onDismiss(dialogTag);
        }
    }

    /**
     * Passes the stored value through unchanged, so it must be one of the View visibility
     * constants.
     */
    private void setButtonVisibility(Button button, int visibility) {
        button.setVisibility(visibility);
    }
}
