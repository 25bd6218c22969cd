/*
 * A non-cancelable message dialog with a title, an optional title image, a description and OK and
 * Cancel buttons, set up entirely from an arguments bundle into which its Builder puts only the
 * values that were set. onCreateView applies each key that is present, hides Cancel unless it has
 * text, and wires both buttons to record an analytics action, call the target fragment with the
 * dialog tag and then dismiss. Any dismissal, including one from a button, also calls the target's
 * onDismiss, so a button click gives the target two callbacks.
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

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

public class DialogView extends BaseDialogFragment {

    private static final String DIALOG_TITLE_KEY = "DIALOG_TITLE_KEY";
    private static final String DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY = "DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY";
    private static final String DIALOG_DESCRIPTION_KEY = "DIALOG_DESCRIPTION_KEY";
    private static final String DIALOG_OK_BUTTON_TEXT_KEY = "DIALOG_OK_BUTTON_TEXT_KEY";
    private static final String DIALOG_CANCEL_BUTTON_TEXT_KEY = "DIALOG_CANCEL_BUTTON_TEXT_KEY";
    private static final String DIALOG_OK_BUTTON_VISIBILITY_KEY = "DIALOG_OK_BUTTON_VISIBILITY_KEY";
    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";
    private static final String OK_ACTION = "OK_ACTION";
    private static final String CANCEL_ACTION = "CANCEL_ACTION";

    @BindView(R.id.dialog_title)
    TextView dialogTitleTextView;
    @BindView(R.id.dialog_title_image)
    ImageView dialogTitleImageView;
    @BindView(R.id.dialog_desc)
    TextView dialogDescriptionTextView;
    @BindView(R.id.dialog_ok_button)
    Button dialogOkButton;
    @BindView(R.id.dialog_cancel_button)
    Button dialogCancelButton;

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this fragment instance across configuration changes; it is set again on every view
        // creation.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.fragment_dialog, container, false);
        ButterKnife.bind(this, view);

        if (getArguments().containsKey(DIALOG_TITLE_KEY)) {
            dialogTitleTextView.setText(getArguments().getString(DIALOG_TITLE_KEY));
        }

        // The key is present only when the Builder got a nonzero resource id.
        if (getArguments().containsKey(DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY)) {
            dialogTitleImageView.setImageResource(getArguments().getInt(DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY));
        }

        if (getArguments().containsKey(DIALOG_DESCRIPTION_KEY)) {
            dialogDescriptionTextView.setText(getArguments().getString(DIALOG_DESCRIPTION_KEY));
        }

        if (getArguments().containsKey(DIALOG_OK_BUTTON_TEXT_KEY)) {
            dialogOkButton.setText(getArguments().getString(DIALOG_OK_BUTTON_TEXT_KEY));
        }

        // Cancel is shown only when it has text; otherwise it is forced to GONE, whatever the
        // layout says.
        if (getArguments().containsKey(DIALOG_CANCEL_BUTTON_TEXT_KEY)) {
            dialogCancelButton.setText(getArguments().getString(DIALOG_CANCEL_BUTTON_TEXT_KEY));
            dialogCancelButton.setVisibility(View.VISIBLE);
        } else {
            dialogCancelButton.setVisibility(View.GONE);
        }

        // View.VISIBLE is 0 and the Builder skips 0, so from the Builder this key holds only
        // INVISIBLE or GONE. An unset or VISIBLE request leaves the layout's own visibility.
        // Values other than the three constants are ignored.
        if (getArguments().containsKey(DIALOG_OK_BUTTON_VISIBILITY_KEY)) {
            int okButtonVisibility = getArguments().getInt(DIALOG_OK_BUTTON_VISIBILITY_KEY);
            if (okButtonVisibility == View.VISIBLE) {
                dialogOkButton.setVisibility(View.VISIBLE);
            } else if (okButtonVisibility == View.INVISIBLE) {
                dialogOkButton.setVisibility(View.INVISIBLE);
            } else if (okButtonVisibility == View.GONE) {
                dialogOkButton.setVisibility(View.GONE);
            }
        }

        // The target is called before dismiss, so it hears the click before onDismiss. Without a
        // target, the click only closes the dialog and records nothing.
        dialogOkButton.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                // Reads the action that setAnalyticsOkAction stored; when it was never set,
                // getString returns null.
                trackAnalyticsAction(getArguments().getString(OK_ACTION));
                int tag = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onOkButtonClicked(tag);
            }
            dismiss();
        });

        // Follows the same order as the OK handler, but uses the cancel action and the cancel
        // callback.
        dialogCancelButton.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(CANCEL_ACTION));
                int tag = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onCancelButtonClicked(tag);
            }
            dismiss();
        });

        return view;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs on every dismissal, both the button-driven ones and those from code, and passes the
        // same tag that the button callbacks use.
        if (getTargetFragment() != null) {
            int callbackTag = getArguments().getInt(DIALOG_TAG_KEY);
            ((OnDialogClickListener) getTargetFragment()).onDismiss(callbackTag);
        }
    }

    /**
     * The type bound makes the listener both a Fragment, so it can be the target fragment, and an
     * OnDialogClickListener, so the casts in the click handlers hold.
     */
    public static class Builder<T extends Fragment & OnDialogClickListener> {
        /**
         * Stays -1 when setDialogTag is not called, and that value is always stored.
         */
        private int dialogTag = -1;
        private String dialogTitle;
        private String dialogDescription;
        /**
         * 0 means no image, because build leaves the key out for 0.
         */
        private int dialogTitleImageResourceId;
        private String dialogOkButtonText;
        private String dialogCancelButtonText;
        /**
         * 0 means unset, and build leaves the key out; this is also why VISIBLE (0) cannot be
         * passed on.
         */
        private int dialogOkButtonVisibility;
        private T onCLickListener;
        private String analyticsState;
        private String okAction;
        private String cancelAction;

        public Builder<T> setOnClickListener(T onCLickListener) {
            this.onCLickListener = onCLickListener;
            return this;
        }

        public Builder<T> setDialogTitle(String title) {
            dialogTitle = title;
            return this;
        }

        public Builder<T> setTitleImageResourceId(int titleImageResourceId) {
            dialogTitleImageResourceId = titleImageResourceId;
            return this;
        }

        public Builder<T> setDialogDescription(String description) {
            dialogDescription = description;
            return this;
        }

        public Builder<T> setDialogOkButtonText(String dialogOkButtonText) {
            this.dialogOkButtonText = dialogOkButtonText;
            return this;
        }

        public Builder<T> setDialogCancelButtonText(String dialogCancelButtonText) {
            this.dialogCancelButtonText = dialogCancelButtonText;
            return this;
        }

        /**
         * @param dialogOkButtonVisibility can be View.VISIBLE / View.INVISIBLE / View.GONE
         */
        public Builder<T> setDialogOkButtonVisibility(int dialogOkButtonVisibility) {
            this.dialogOkButtonVisibility = dialogOkButtonVisibility;
            return this;
        }

        public Builder<T> setDialogTag(int tag) {
            dialogTag = tag;
            return this;
        }

        public Builder<T> setAnalyticsState(String analyticsState) {
            this.analyticsState = analyticsState;
            return this;
        }

        public Builder<T> setAnalyticsOkAction(String analyticsOkAction) {
            this.okAction = analyticsOkAction;
            return this;
        }

        public Builder<T> setAnalyticsCancelAction(String analyticsCancelAction) {
            this.cancelAction = analyticsCancelAction;
            return this;
        }

        /**
         * Stores only non-null strings and nonzero ints, so for anything left unset,
         * onCreateView's containsKey checks keep the layout defaults.
         */
        public DialogView build() {
            DialogView dialog = new DialogView();
            Bundle bundle = new Bundle();

            if (dialogTitle != null) {
                bundle.putString(DIALOG_TITLE_KEY, dialogTitle);
            }

            if (dialogTitleImageResourceId != 0) {
                bundle.putInt(DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY, dialogTitleImageResourceId);
            }

            if (dialogDescription != null) {
                bundle.putString(DIALOG_DESCRIPTION_KEY, dialogDescription);
            }

            if (dialogOkButtonText != null) {
                bundle.putString(DIALOG_OK_BUTTON_TEXT_KEY, dialogOkButtonText);
            }

            if (dialogCancelButtonText != null) {
                bundle.putString(DIALOG_CANCEL_BUTTON_TEXT_KEY, dialogCancelButtonText);
            }

            if (dialogOkButtonVisibility != 0) {
                bundle.putInt(DIALOG_OK_BUTTON_VISIBILITY_KEY, dialogOkButtonVisibility);
            }

            if (onCLickListener != null) {
                // The listener becomes the target fragment, with request code 0. All callbacks
                // reach it through getTargetFragment.
                dialog.setTargetFragment(onCLickListener, 0);
            }

            if (okAction != null) {
                bundle.putString(OK_ACTION, okAction);
            }

            if (cancelAction != null) {
                bundle.putString(CANCEL_ACTION, cancelAction);
            }

            dialog.putAnalyticsState(bundle, analyticsState);

            bundle.putInt(DIALOG_TAG_KEY, dialogTag);
            dialog.setArguments(bundle);

            // Back presses and outside taps do not close the dialog; only the buttons or a dismiss
            // call from code do.
            dialog.setCancelable(false);

            return dialog;
        }
    }

}
