/*
 * Shows a non-cancelable text-entry dialog with a title, editable text and save and cancel
 * controls, and reports the outcome to a target fragment by tag. The Builder stores the title,
 * starting text, tag and analytics action names in the arguments and sets the target, and
 * onCreateView reads them back. Save acts only once the text is non-empty and differs from the
 * starting text; it then logs, hands the text to the target and dismisses. Cancel logs and
 * notifies the target, and every dismissal also calls the target's onDismiss with the tag.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

public class DialogInputView extends BaseDialogFragment {

    @BindView(R.id.dialog_input_title)
    TextView dialogTitleTextView;
    @BindView(R.id.dialog_input_text)
    EditText dialogEditText;
    @BindView(R.id.dialog_input_save)
    TextView dialogSave;
    @BindView(R.id.dialog_input_cancel)
    TextView dialogCancel;

    /**
     * Starts false, so save does nothing until the first qualifying edit; only setSaveEnabled
     * changes it.
     */
    private boolean saveEnabled = false;
    /**
     * Starting text that an edit must differ from; it stays empty when no text argument was given.
     */
    private String name = "";

    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";
    private static final String DIALOG_TITLE_KEY = "DIALOG_TITLE_KEY";
    private static final String DIALOG_TEXT_KEY = "DIALOG_TEXT_KEY";

    private static final String DIALOG_OKACTION_KEY = "OK_ACTION";
    private static final String DIALOG_CANCELACTION_KEY = "CANCEL_ACTION";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRetainInstance(true);
        final View view = inflater.inflate(R.layout.fragment_input_dialog, container, false);
        ButterKnife.bind(this, view);


        if (getArguments().containsKey(DIALOG_TITLE_KEY)) {
            dialogTitleTextView.setText(getArguments().getString(DIALOG_TITLE_KEY));
        }
        if (getArguments().containsKey(DIALOG_TEXT_KEY)) {
            dialogEditText.setText(getArguments().getString(DIALOG_TEXT_KEY));
            // Read back from the EditText so the comparison uses exactly what the field holds.
            name = dialogEditText.getText().toString();
        }
        // Places the cursor after any prefilled text; with no text the length is 0.
        dialogEditText.setSelection(dialogEditText.getText().length());
        // Added after setText, so prefilling does not fire the watcher and save stays disabled.
        dialogEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // With starting text "Laptop", typing "Laptop2" enables save, while editing back
                // to "Laptop" or clearing the field disables it.
                if (!charSequence.toString().isEmpty() && !charSequence.toString().equals(name)) {
                    setSaveEnabled(true);
                } else {
                    setSaveEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        dialogSave.setOnClickListener(v -> {
            // Taps while disabled are ignored, and the dialog stays open.
            if (saveEnabled) {
                if (getTargetFragment() != null) {
                    trackAnalyticsAction(getArguments().getString(DIALOG_OKACTION_KEY));
                    int tag = getArguments().getInt(DIALOG_TAG_KEY);

                    ((OnDialogInputClickListener) getTargetFragment())
                            .onOkButtonClicked(tag, dialogEditText.getText().toString());
                }
                dismiss();
            }
        });

        dialogCancel.setOnClickListener(v -> {
            // Without a target, cancel only closes the dialog.
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_CANCELACTION_KEY));
                int tag = getArguments().getInt(DIALOG_TAG_KEY);

                ((OnDialogInputClickListener) getTargetFragment())
                        .onCancelButtonClicked(tag);
            }
            // Dismissing also runs onDismiss, so the target receives onCancelButtonClicked and
            // then onDismiss.
            dismiss();
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt(DIALOG_TAG_KEY);

            ((OnDialogInputClickListener) getTargetFragment())
                    .onDismiss(tag);
        }
    }


    /**
     * Keeps the flag and the save label's color in step; the color is the only visible cue, and
     * the view still receives clicks that the flag check drops.
     */
    private void setSaveEnabled(boolean enabled) {
        saveEnabled = enabled;
        if (enabled) {
            dialogSave.setTextColor(getColor(R.color.colorBlueButton));
        } else {
            dialogSave.setTextColor(getColor(R.color.colorSubText));
        }
    }

    /**
     * The bound makes the listener both a Fragment for setTargetFragment and an
     * OnDialogInputClickListener for the callback casts.
     */
    public static class Builder<T extends Fragment & OnDialogInputClickListener> {
        private String dialogTitle;
        private String dialogText;
        private String analyticsState;
        private T onCLickListener;

        /**
         * Stays -1 when setDialogTag is never called.
         */
        private int dialogTag = -1;
        private String okAction;
        private String cancelAction;

        public Builder<T> setOnClickListener(T onCLickListener) {
            this.onCLickListener = onCLickListener;
            return this;
        }

        public Builder<T> setDialogTitle(String title) {
            this.dialogTitle = title;
            return this;
        }

        public Builder<T> setDialogText(String text) {
            this.dialogText = text;
            return this;
        }

        public Builder<T> setDialogTag(int tag) {
            this.dialogTag = tag;
            return this;
        }

        public Builder<T> setAnalyticsState(String state) {
            this.analyticsState = state;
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

        public DialogInputView build() {
            DialogInputView fragment = new DialogInputView();
            Bundle bundle = new Bundle();

            // A missing title or text leaves its key absent, so onCreateView keeps the layout's
            // own title and starts with an empty name.
            if (dialogTitle != null) {
                bundle.putString(DIALOG_TITLE_KEY, dialogTitle);
            }
            if (dialogText != null) {
                bundle.putString(DIALOG_TEXT_KEY, dialogText);
            }

            if (onCLickListener != null) {
                fragment.setTargetFragment(onCLickListener, 0);
            }


            if (okAction != null) {
                bundle.putString(DIALOG_OKACTION_KEY, okAction);
            }

            if (cancelAction != null) {
                bundle.putString(DIALOG_CANCELACTION_KEY, cancelAction);
            }

            fragment.putAnalyticsState(bundle, analyticsState);

            bundle.putInt(DIALOG_TAG_KEY, dialogTag);
            fragment.setArguments(bundle);
            // Back presses and outside taps do not close the dialog, so it ends only through save
            // or cancel.
            fragment.setCancelable(false);

            return fragment;
        }
    }

}
