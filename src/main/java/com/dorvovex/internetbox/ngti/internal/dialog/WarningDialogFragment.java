/*
 * Shows a non-cancelable warning or info dialog with an optional title, icon, description and up
 * to three buttons, and reports clicks and dismissal to a target fragment. The nested Builder
 * writes each value that was set into an argument Bundle. onCreateView reads the same keys to fill
 * the views, pick the icon and decide button visibility, then wires the buttons. A click tracks
 * its analytics action, calls the matching OnDialogClickListener method with the stored tag and
 * dismisses the dialog, after which onDismiss sends a final callback; tracking and callbacks
 * happen only when a target fragment is set.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.dialog.utils.IconType;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class WarningDialogFragment extends BaseDialogFragment {

    private static final String DIALOG_TITLE_KEY = "DIALOG_TITLE_KEY";
    private static final String DIALOG_ICON_TYPE_KEY = "DIALOG_ICON_TYPE_KEY";
    private static final String DIALOG_DESCRIPTION_KEY = "DIALOG_DESCRIPTION_KEY";
    private static final String DIALOG_BUTTON_OK_TEXT_KEY = "DIALOG_BUTTON_OK_TEXT_KEY";
    private static final String DIALOG_BUTTON_OK_VISIBILITY_KEY = "DIALOG_BUTTON_OK_VISIBILITY_KEY";
    private static final String DIALOG_BUTTON_SECONDARY_TEXT_KEY = "DIALOG_BUTTON_SECONDARY_TEXT_KEY";
    private static final String DIALOG_BUTTON_CANCEL_TEXT_KEY = "DIALOG_BUTTON_CANCEL_TEXT_KEY";
    private static final String DIALOG_BUTTON_CANCEL_VISIBILITY_KEY = "DIALOG_BUTTON_CANCEL_VISIBILITY_KEY";
    private static final String DIALOG_OKACTION_KEY = "OK_ACTION";
    private static final String DIALOG_SECONDARYACTION_KEY = "SECONDARY_ACTION";
    private static final String DIALOG_CANCELACTION_KEY = "CANCEL_ACTION";
    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";

    @BindView(R.id.header)
    protected TextView header;
    @BindView(R.id.header_image)
    protected ImageView headerImage;
    @BindView(R.id.description)
    TextView dialogDescriptionTextView;
    @BindView(R.id.button_first_accept)
    Button okBtn;
    @BindView(R.id.button_second_accept)
    Button secondaryBtn;
    @BindView(R.id.button_cancel)
    Button cancelBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRetainInstance(true);
        View view = inflater.inflate(com.dorvovex.internetbox.R.layout.view_warning_dialog, container, false);
        ButterKnife.bind(this, view);

        if(getArguments().containsKey(DIALOG_TITLE_KEY)) {
            header.setText(getArguments().getString(DIALOG_TITLE_KEY));
        }
        // GREEN_INFO maps to the info drawable tinted jade green, and WARNING maps to the small
        // warning drawable tinted orange. Any other value leaves both ids at 0, and the tint is
        // applied only when a color id was chosen.
        if(getArguments().containsKey(DIALOG_ICON_TYPE_KEY)) {
            int iconResId = 0;
            int iconColorResId = 0;
            // build() stores this key only for a non-null type, so the switch below gets a value
            // whenever the key exists.
            IconType iconType = (IconType) getArguments().getSerializable(DIALOG_ICON_TYPE_KEY);
            switch (iconType) {
                case GREEN_INFO:
                    iconResId = com.dorvovex.internetbox.R.drawable.icon_home_info;
                    iconColorResId = com.dorvovex.internetbox.R.color.jade_green;
                    break;
                case WARNING:
                    iconResId = com.dorvovex.internetbox.R.drawable.icon_home_warning_small;
                    iconColorResId = com.dorvovex.internetbox.R.color.interaction_orange;
                    break;
            }
            headerImage.setImageResource(iconResId);
            if(iconColorResId != 0) {
                headerImage.setColorFilter(AppHolder.getColor(iconColorResId));
            }
        }
        if(getArguments().containsKey(DIALOG_DESCRIPTION_KEY)) {
            dialogDescriptionTextView.setText(getArguments().getString(DIALOG_DESCRIPTION_KEY));
        }

        if(getArguments().containsKey(DIALOG_BUTTON_OK_TEXT_KEY)) {
            okBtn.setText(getArguments().getString(DIALOG_BUTTON_OK_TEXT_KEY));
        }
        // build() stores a visibility only when it differs from 0, which is View.VISIBLE, so an
        // absent key means visible. Example: setButtonOkVisibility(View.GONE) stores 8, which is
        // read here and hides the button. setButtonOkVisibility(View.VISIBLE) stores nothing, and
        // the else branch shows the button anyway.
        if(getArguments().containsKey(DIALOG_BUTTON_OK_VISIBILITY_KEY)) {
            int okButtonVisibilityValue = getArguments().getInt(DIALOG_BUTTON_OK_VISIBILITY_KEY);
            setButtonVisibility(okBtn, okButtonVisibilityValue);
        } else {
            setButtonVisibility(okBtn, View.VISIBLE);
        }

        // The secondary button has no visibility setting of its own. It appears when a text was
        // given and is removed from the layout (GONE) otherwise.
        if(getArguments().containsKey(DIALOG_BUTTON_SECONDARY_TEXT_KEY)) {
            secondaryBtn.setText(getArguments().getString(DIALOG_BUTTON_SECONDARY_TEXT_KEY));
            setButtonVisibility(secondaryBtn, View.VISIBLE);
        } else {
            setButtonVisibility(secondaryBtn, View.GONE);
        }

        if(getArguments().containsKey(DIALOG_BUTTON_CANCEL_TEXT_KEY)) {
            cancelBtn.setText(getArguments().getString(DIALOG_BUTTON_CANCEL_TEXT_KEY));
        }
        // Same rule as the OK button: the button is visible unless a nonzero visibility was passed
        // to the Builder.
        if(getArguments().containsKey(DIALOG_BUTTON_CANCEL_VISIBILITY_KEY)) {
            int cancelButtonVisibilityValue = getArguments().getInt(DIALOG_BUTTON_CANCEL_VISIBILITY_KEY);
            setButtonVisibility(cancelBtn, cancelButtonVisibilityValue);
        } else {
            setButtonVisibility(cancelBtn,View.VISIBLE);
        }

        // The cast holds for targets set by the Builder, whose type bound requires an
        // OnDialogClickListener. getString returns null when no OK action was set, and that null
        // is what trackAnalyticsAction receives. dismiss() runs whether or not there is a target.
        okBtn.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_OKACTION_KEY));
                int dialogTag = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onOkButtonClicked(dialogTag);
            }
            dismiss();
        });

        // Works like the OK handler, but with the secondary action and onSecondaryButtonClicked.
        secondaryBtn.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_SECONDARYACTION_KEY));
                int dialogTag = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onSecondaryButtonClicked(dialogTag);
            }
            dismiss();
        });

        // Works like the OK handler, but with the cancel action and onCancelButtonClicked.
        cancelBtn.setOnClickListener(view1 -> {
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_CANCELACTION_KEY));
                int dialogTag = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onCancelButtonClicked(dialogTag);
            }
            dismiss();
        });

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int dialogTag = getArguments().getInt(DIALOG_TAG_KEY);
            ((OnDialogClickListener) getTargetFragment()).onDismiss(dialogTag);
        }
    }

    private void setButtonVisibility(Button button, int value) {
        button.setVisibility(value);
    }

    /**
     * The bound makes the listener both a Fragment, so it can become the target fragment, and an
     * OnDialogClickListener, so the casts in the click handlers hold.
     */
    public static class Builder<T extends Fragment & OnDialogClickListener> {

        private String dialogTitle;
        private IconType dialogIconType;
        private String dialogDescription;
        private String buttonOkText;
        /**
         * Ints default to 0, which build() treats as not set and onCreateView then shows as
         * visible.
         */
        private int buttonOkVisibility;
        private String buttonSecondaryText;
        private String buttonCancelText;
        private int buttonCancelVisibility;
        //analytics
        private String analyticsState;
        private String okAction;
        private String secondaryAction;
        private String cancelAction;
        /**
         * -1 is stored when no tag was set, and the listener receives it as is.
         */
        private int dialogTag = -1;
        private T onCLickListener;

        public Builder<T> setOnClickListener(T onClickListener){
            this.onCLickListener = onClickListener;
            return this;
        }

        public Builder<T> setDialogTitle(String title) {
            this.dialogTitle = title;
            return this;
        }

        public Builder<T> setDialogIconType(IconType dialogIconType) {
            this.dialogIconType = dialogIconType;
            return this;
        }

        public Builder<T> setDialogDescription(String description) {
            this.dialogDescription = description;
            return this;
        }

        public Builder<T> setButtonOkText(String okText) {
            this.buttonOkText = okText;
            return this;
        }

        public Builder<T> setButtonOkVisibility(int buttonOkVisibility) {
            this.buttonOkVisibility = buttonOkVisibility;
            return this;
        }

        public Builder<T> setButtonSecondaryText(String buttonSecondaryText) {
            this.buttonSecondaryText = buttonSecondaryText;
            return this;
        }

        public Builder<T> setButtonCancelText(String buttonCancelText) {
            this.buttonCancelText = buttonCancelText;
            return this;
        }

        public Builder<T> setButtonCancelVisibility(int buttonCancelVisibility) {
            this.buttonCancelVisibility = buttonCancelVisibility;
            return this;
        }

        public Builder<T> setDialogTag(int tag) {
            this.dialogTag = tag;
            return this;
        }

        public Builder<T> setAnalyticsState(String analyticsScreenName) {
            this.analyticsState = analyticsScreenName;
            return this;
        }

        public Builder<T> setAnalyticsOkAction(String analyticsAction) {
            this.okAction = analyticsAction;
            return this;
        }

        public Builder<T> setAnalyticsSecondaryAction(String analyticsAction) {
            this.secondaryAction = analyticsAction;
            return this;
        }

        public Builder<T> setAnalyticsCancelAction(String analyticsAction) {
            this.cancelAction = analyticsAction;
            return this;
        }

        /**
         * Only non-null strings, a non-null icon and nonzero visibilities reach the Bundle. That
         * is what lets onCreateView use containsKey to mean "this value was set".
         */
        public WarningDialogFragment build() {
            final WarningDialogFragment dialogConfirmationView = new WarningDialogFragment();
            Bundle args = new Bundle();

            if(dialogTitle != null) {
                args.putString(DIALOG_TITLE_KEY, dialogTitle);
            }
            if(dialogIconType != null) {
                args.putSerializable(DIALOG_ICON_TYPE_KEY, dialogIconType);
            }
            if(dialogDescription != null) {
                args.putString(DIALOG_DESCRIPTION_KEY, dialogDescription);
            }
            if(buttonOkText != null) {
                args.putString(DIALOG_BUTTON_OK_TEXT_KEY, buttonOkText);
            }
            if(buttonOkVisibility != 0) {
                args.putInt(DIALOG_BUTTON_OK_VISIBILITY_KEY, buttonOkVisibility);
            }
            if(buttonSecondaryText != null) {
                args.putString(DIALOG_BUTTON_SECONDARY_TEXT_KEY, buttonSecondaryText);
            }
            if(buttonCancelText != null) {
                args.putString(DIALOG_BUTTON_CANCEL_TEXT_KEY, buttonCancelText);
            }
            if(buttonCancelVisibility != 0) {
                args.putInt(DIALOG_BUTTON_CANCEL_VISIBILITY_KEY, buttonCancelVisibility);
            }

            // The listener is kept as the target fragment with request code 0, not in the Bundle.
            // Without it, clicks only dismiss the dialog.
            if(onCLickListener != null){
                dialogConfirmationView.setTargetFragment(onCLickListener, 0);
            }

            if (okAction != null) {
                args.putString(DIALOG_OKACTION_KEY, okAction);
            }
            if (secondaryAction != null) {
                args.putString(DIALOG_SECONDARYACTION_KEY, secondaryAction);
            }
            if (cancelAction != null) {
                args.putString(DIALOG_CANCELACTION_KEY, cancelAction);
            }

            dialogConfirmationView.putAnalyticsState(args, analyticsState);
            args.putInt(DIALOG_TAG_KEY, dialogTag);

            dialogConfirmationView.setArguments(args);
            // A back press or an outside tap will not close the dialog, so it closes through its
            // buttons.
            dialogConfirmationView.setCancelable(false);

            return dialogConfirmationView;
        }
    }

}
