/*
 * Shows a confirmation dialog with a description and two buttons, configured only through an
 * arguments Bundle that Builder.build writes and onCreateView reads. Each optional key is written
 * only when its value is set and applied only when present, so otherwise the layout's own text,
 * visibility, background and color stay in place. A button click records an analytics action,
 * passes the dialog tag to the target fragment's OnDialogClickListener callback and then
 * dismisses; dismissal also reports onDismiss with the same tag. Builder's type bound guarantees
 * the target fragment implements the listener the casts rely on.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

public class DialogConfirmationView extends BaseDialogFragment {

    /**
     * Bound by ButterKnife.bind in onCreateView, so these views are null before the view is
     * created.
     */
    @BindView(R.id.dialog_confirm_desc)
    TextView dialogDescriptionTextView;
    @BindView(R.id.dialog_confirm_button1)
    Button dialogButton1;
    @BindView(R.id.dialog_confirm_button2)
    Button dialogButton2;

    /**
     * Bundle keys shared between Builder.build, which writes them, and onCreateView and the click
     * handlers, which read them.
     */
    private static final String DIALOG_DESCRIPTION_KEY = "DIALOG_DESCRIPTION_KEY";
    private static final String DIALOG_BUTTON_1_TEXT_KEY = "DIALOG_BUTTON_1_TEXT_KEY";
    private static final String DIALOG_BUTTON_1_VISIBILITY_KEY = "DIALOG_BUTTON_1_VISIBILITY_KEY";
    private static final String DIALOG_BUTTON_2_TEXT_KEY = "DIALOG_BUTTON_2_TEXT_KEY";
    private static final String DIALOG_BUTTON_2_VISIBILITY_KEY = "DIALOG_BUTTON_2_VISIBILITY_KEY";
    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";
    private static final String DIALOG_BUTTON_1_BACKGROUND_KEY = "DIALOG_BUTTON_1_BACKGROUND_KEY";
    private static final String DIALOG_BUTTON_1_TEXT_COLOR_KEY = "DIALOG_BUTTON_1_TEXT_COLOR_KEY";
    private static final String DIALOG_BUTTON_2_BACKGROUND_KEY = "DIALOG_BUTTON_2_BACKGROUND_KEY";
    private static final String DIALOG_BUTTON_2_TEXT_COLOR_KEY = "DIALOG_BUTTON_2_TEXT_COLOR_KEY";
    /**
     * These action strings are read only when a button is clicked, to name the analytics action.
     */
    private static final String DIALOG_OKACTION_KEY = "OK_ACTION";
    private static final String DIALOG_CANCELACTION_KEY = "CANCEL_ACTION";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setRetainInstance(true) keeps this fragment instance across configuration changes.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.fragment_confirmation_dialog, container, false);
        // Binding has to happen before any of the arguments below are applied to the views.
        ButterKnife.bind(this, view);

        // getArguments() is expected to be non-null, as it is for dialogs made by Builder.build.
        if (getArguments().containsKey(DIALOG_DESCRIPTION_KEY)) {
            dialogDescriptionTextView.setText(getArguments().getString(DIALOG_DESCRIPTION_KEY));
        }
        if (getArguments().containsKey(DIALOG_BUTTON_1_TEXT_KEY)) {
            dialogButton1.setText(getArguments().getString(DIALOG_BUTTON_1_TEXT_KEY));
        }
        if (getArguments().containsKey(DIALOG_BUTTON_1_VISIBILITY_KEY)) {
            int visibility = getArguments().getInt(DIALOG_BUTTON_1_VISIBILITY_KEY);
            setButtonVisibility(dialogButton1, visibility);
        }
        if (getArguments().containsKey(DIALOG_BUTTON_1_BACKGROUND_KEY)) {
            int backgroundRes = getArguments().getInt(DIALOG_BUTTON_1_BACKGROUND_KEY);
            dialogButton1.setBackgroundResource(backgroundRes);
        }
        if (getArguments().containsKey(DIALOG_BUTTON_1_TEXT_COLOR_KEY)) {
            int textColorResId = getArguments().getInt(DIALOG_BUTTON_1_TEXT_COLOR_KEY);
            // The stored value is a color resource id, and getColor turns it into the color value
            // that setTextColor expects.
            int resId = getColor(textColorResId);
            dialogButton1.setTextColor(resId);
        }
        if (getArguments().containsKey(DIALOG_BUTTON_2_TEXT_KEY)) {
            dialogButton2.setText(getArguments().getString(DIALOG_BUTTON_2_TEXT_KEY));
        }
        if (getArguments().containsKey(DIALOG_BUTTON_2_VISIBILITY_KEY)) {
            int visibility = getArguments().getInt(DIALOG_BUTTON_2_VISIBILITY_KEY);
            setButtonVisibility(dialogButton2, visibility);
        }
        if (getArguments().containsKey(DIALOG_BUTTON_2_BACKGROUND_KEY)) {
            int backgroundRes = getArguments().getInt(DIALOG_BUTTON_2_BACKGROUND_KEY);
            dialogButton2.setBackgroundResource(backgroundRes);
        }
        if (getArguments().containsKey(DIALOG_BUTTON_2_TEXT_COLOR_KEY)) {
            int textColorResId = getArguments().getInt(DIALOG_BUTTON_2_TEXT_COLOR_KEY);
            int resId = getColor(textColorResId);
            dialogButton2.setTextColor(resId);
        }


        // With no target fragment, both the analytics call and the callback are skipped, but the
        // dialog is still dismissed.
        dialogButton1.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_OKACTION_KEY));
                // The tag is always present, because build() writes it unconditionally; its
                // default is -1.
                int tag = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onOkButtonClicked(tag);
            }
            // Dismissing runs onDismiss, so the target receives the click callback first and then
            // onDismiss.
            dismiss();
        });
        dialogButton2.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_CANCELACTION_KEY));
                int tag = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onCancelButtonClicked(tag);
            }
            dismiss();
        });

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs before the target is notified.
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt(DIALOG_TAG_KEY);
            ((OnDialogClickListener) getTargetFragment()).onDismiss(tag);
        }
    }


    private void setButtonVisibility(Button button, int visibility) {
        button.setVisibility(visibility);
    }


    /**
     * Builder to create a {@link DialogConfirmationView}
     */
    public static class Builder<T extends Fragment & OnDialogClickListener> {
        /**
         * Every field stays unset until its setter is called; build() writes only values that are
         * non-null, or non-zero for ints.
         */
        private String dialogDescription;
        private String dialogButton1Text;
        /**
         * Zero means unset. Because View.VISIBLE is 0, a VISIBLE value never reaches the Bundle,
         * and the layout's own visibility is kept.
         */
        private int button1Visibility;
        private int button1Background = 0;
        private int button1TextColor = 0;
        private String button2Text;
        private int button2Visibility;
        private int button2Background = 0;
        private int button2TextColor = 0;
        /**
         * -1 is the tag handed to callbacks when setDialogTag is never called.
         */
        private int dialogTag = -1;
        /**
         * This is installed as the target fragment rather than stored in the Bundle.
         */
        private T onCLickListener;
        /**
         * Passed to putAnalyticsState in build().
         */
        private String analyticsState;
        private String okAction;
        private String cancelAction;

        public Builder<T> setOnClickListener(T onClickListener) {
            onCLickListener = onClickListener;
            return this;
        }

        public Builder<T> setDialogDescription(String dialogDescription) {
            this.dialogDescription = dialogDescription;
            return this;
        }

        public Builder<T> setButton1Text(String dialogButton1Text) {
            this.dialogButton1Text = dialogButton1Text;
            return this;
        }

        public Builder<T> setButton1TextColor(int colorRes) {
            this.button1TextColor = colorRes;
            return this;
        }

        public Builder<T> setButton1Visibility(int dialogOkButtonVisibility) {
            this.button1Visibility = dialogOkButtonVisibility;
            return this;
        }

        public Builder<T> setButton1Background(int dialogButton1Background) {
            this.button1Background = dialogButton1Background;
            return this;
        }

        public Builder<T> setButton2Text(String dialogCancelButtonText) {
            this.button2Text = dialogCancelButtonText;
            return this;
        }

        public Builder<T> setButton2TextColor(int colorRes) {
            this.button2TextColor = colorRes;
            return this;
        }

        public Builder<T> setButton2Visibility(int dialogCancelButtonVisibility) {
            this.button2Visibility = dialogCancelButtonVisibility;
            return this;
        }

        public Builder<T> setButton2Background(int dialogButton2Background) {
            this.button2Background = dialogButton2Background;
            return this;
        }

        public Builder<T> setDialogTag(int dialogTag) {
            this.dialogTag = dialogTag;
            return this;
        }

        public Builder<T> setAnalyticsState(String state) {
            this.analyticsState = state;
            return this;
        }

        public Builder<T> setAnalyticsOkAction(String state) {
            this.okAction = state;
            return this;
        }

        public Builder<T> setAnalyticsCancelAction(String state) {
            this.cancelAction = state;
            return this;
        }

        public DialogConfirmationView build() {
            DialogConfirmationView view = new DialogConfirmationView();

            Bundle params = new Bundle();
            if (dialogDescription != null) {
                params.putString(DIALOG_DESCRIPTION_KEY, dialogDescription);
            }
            if (dialogButton1Text != null) {
                params.putString(DIALOG_BUTTON_1_TEXT_KEY, dialogButton1Text);
            }
            // Each int option is written only when it is non-zero, which matches the containsKey
            // checks in onCreateView.
            if (button1Visibility != 0) {
                params.putInt(DIALOG_BUTTON_1_VISIBILITY_KEY, button1Visibility);
            }
            if (button1Background != 0) {
                params.putInt(DIALOG_BUTTON_1_BACKGROUND_KEY, button1Background);
            }
            if (button1TextColor != 0) {
                params.putInt(DIALOG_BUTTON_1_TEXT_COLOR_KEY, button1TextColor);
            }
            if (button2Text != null) {
                params.putString(DIALOG_BUTTON_2_TEXT_KEY, button2Text);
            }
            if (button2TextColor != 0) {
                params.putInt(DIALOG_BUTTON_2_TEXT_COLOR_KEY, button2TextColor);
            }
            if (button2Visibility != 0) {
                params.putInt(DIALOG_BUTTON_2_VISIBILITY_KEY, button2Visibility);
            }
            if (button2Background != 0) {
                params.putInt(DIALOG_BUTTON_2_BACKGROUND_KEY, button2Background);
            }
            // The target fragment uses request code 0; without a listener, clicks only dismiss the
            // dialog.
            if (onCLickListener != null) {
                view.setTargetFragment(onCLickListener, 0);
            }
            if (okAction != null) {
                params.putString(DIALOG_OKACTION_KEY, okAction);
            }
            if (cancelAction != null) {
                params.putString(DIALOG_CANCELACTION_KEY, cancelAction);
            }
            // The base dialog's putAnalyticsState writes the analytics state into the same Bundle
            // before it is attached.
            view.putAnalyticsState(params, analyticsState);
            // The tag is written even when it is -1, so readers never fall back to the Bundle's
            // own default.
            params.putInt(DIALOG_TAG_KEY, dialogTag);
            view.setArguments(params);
            // Not cancelable, so a back press or an outside touch does not close it; only the two
            // buttons dismiss it.
            view.setCancelable(false);
            return view;
        }
    }
}
