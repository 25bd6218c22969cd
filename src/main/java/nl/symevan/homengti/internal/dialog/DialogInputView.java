/*
 * A dialog fragment that cannot be cancelled and lets the user edit one line of text. Builder
 * packs the title, initial text, analytics actions and an integer tag into the arguments bundle,
 * and registers the listener fragment as the target. onCreateView reads these back into the bound
 * views. A text watcher enables Save only while the text is non-empty and differs from the
 * starting text. Save and Cancel record their analytics action, report to the target with the tag,
 * and dismiss. Every dismissal then also calls the target's onDismiss with that tag.
 */
package nl.symevan.homengti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import nl.symevan.homengti.internal.BaseDialogFragment;

public class DialogInputView extends BaseDialogFragment {

    private static final String DIALOG_TITLE_KEY = "DIALOG_TITLE_KEY";
    private static final String DIALOG_TEXT_KEY = "DIALOG_TEXT_KEY";
    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";
    private static final String DIALOG_OKACTION_KEY = "OK_ACTION";
    private static final String DIALOG_CANCELACTION_KEY = "CANCEL_ACTION";

    @BindView(R.id.button2)
    TextView dialogTitleTextView;

    @BindView(R.id.button1)
    EditText dialogEditText;

    @BindView(R.id.bulb_saved_slots)
    TextView dialogSave;

    @BindView(R.id.bulb_group_button)
    TextView dialogCancel;

    /**
     * Starts false, so Save clicks do nothing until the text has changed. Only setSaveEnabled
     * updates it.
     */
    private boolean saveEnabled = false;
    /**
     * The text the field starts with. Typing that exact text again disables Save.
     */
    private String name = "";

    /**
     * T must be a Fragment that also implements OnDialogInputClickListener, so one object can be
     * set as target fragment and later cast to the listener.
     */
    public static class Builder<T extends Fragment & OnDialogInputClickListener> {
        private String dialogTitle;
        private String dialogText;
        private T onCLickListener;
        private String okAction;
        private String cancelAction;
        private String analyticsState;
        /**
         * If setDialogTag is never called, the listener receives -1 as the tag.
         */
        private int dialogTag = -1;

        public Builder<T> setOnClickListener(T listener) {
            onCLickListener = listener;
            return this;
        }

        public Builder<T> setDialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public Builder<T> setDialogText(String dialogDescription) {
            this.dialogText = dialogDescription;
            return this;
        }

        public Builder<T> setDialogTag(int tag) {
            dialogTag = tag;
            return this;
        }

        public Builder<T> setAnalyticsState(String state) {
            analyticsState = state;
            return this;
        }

        public Builder<T> setAnalyticsOkAction(String action) {
            okAction = action;
            return this;
        }

        public Builder<T> setAnalyticsCancelAction(String action) {
            cancelAction = action;
            return this;
        }

        /**
         * Strings are stored only when non-null, which is why onCreateView checks containsKey and
         * otherwise keeps the layout's defaults. The tag is always stored. Since the dialog is not
         * cancelable, back presses and outside touches do not close it.
         */
        public DialogInputView build() {
            DialogInputView dialogInputView = new DialogInputView();
            Bundle bundle = new Bundle();

            if (dialogTitle != null) {
                bundle.putString(DIALOG_TITLE_KEY, dialogTitle);
            }

            if (dialogText != null) {
                bundle.putString(DIALOG_TEXT_KEY, dialogText);
            }

            // With no listener, no target is set. Callbacks and analytics are then skipped, but
            // the buttons still dismiss.
            if (onCLickListener != null) {
                dialogInputView.setTargetFragment(onCLickListener, 0);
            }

            if (okAction != null) {
                bundle.putString(DIALOG_OKACTION_KEY, okAction);
            }

            if (cancelAction != null) {
                bundle.putString(DIALOG_CANCELACTION_KEY, cancelAction);
            }

            dialogInputView.putAnalyticsState(bundle, analyticsState);
            bundle.putInt(DIALOG_TAG_KEY, dialogTag);
            dialogInputView.setArguments(bundle);
            dialogInputView.setCancelable(false);

            return dialogInputView;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this instance, and so name and saveEnabled, across configuration changes.
        setRetainInstance(true);
        View view = inflater.inflate(nl.symevan.homengti.R.layout.fragment_input_dialog, container, false);
        ButterKnife.bind(this, view);

        if (getArguments().containsKey(DIALOG_TITLE_KEY)) {
            dialogTitleTextView.setText(getArguments().getString(DIALOG_TITLE_KEY));
        }

        if (getArguments().containsKey(DIALOG_TEXT_KEY)) {
            dialogEditText.setText(getArguments().getString(DIALOG_TEXT_KEY));
            name = dialogEditText.getText().toString();
        }

        // Puts the cursor after the prefilled text; for "Kitchen" that is position 7.
        dialogEditText.setSelection(dialogEditText.getText().length());
        // The watcher is added after setText, so prefilling does not fire it and Save stays
        // disabled.
        dialogEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: the field starts as "Kitchen". Typing "Kitchen2" enables Save, while
                // going back to "Kitchen" or clearing the field disables it.
                if (s.toString().isEmpty() || s.toString().equals(name)) {
                    setSaveEnabled(false);
                } else {
                    setSaveEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing to do
            }
        });

        // While Save is disabled, clicks are ignored and the dialog stays open. Otherwise the
        // current text and the tag go to the target before dismissing.
        dialogSave.setOnClickListener(accept -> {
            if (saveEnabled) {
                if (getTargetFragment() != null) {
                    trackAnalyticsAction(getArguments().getString(DIALOG_OKACTION_KEY));
                    int tag = getArguments().getInt(DIALOG_TAG_KEY);
                    ((OnDialogInputClickListener) getTargetFragment()).onOkButtonClicked(tag, dialogEditText.getText().toString());
                }
                dismiss();
            }
        });

        // Cancel always dismisses. The cancel action and callback happen only when a target
        // exists.
        dialogCancel.setOnClickListener(accept -> {
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_CANCELACTION_KEY));
                int tag = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogInputClickListener) getTargetFragment()).onCancelButtonClicked(tag);
            }
            dismiss();
        });

        return view;
    }

    /**
     * Runs after either button's dismiss, so the target gets onDismiss right after
     * onOkButtonClicked or onCancelButtonClicked for the same tag.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt(DIALOG_TAG_KEY);
            ((OnDialogInputClickListener) getTargetFragment()).onDismiss(tag);
        }
    }

    /**
     * Only recolors the Save text. The saveEnabled flag, not the view, decides whether a click
     * acts.
     */
    private void setSaveEnabled(boolean enabled) {
        saveEnabled = enabled;
        if (saveEnabled) {
            dialogSave.setTextColor(getColor(nl.symevan.homengti.R.color.colorBlueButton));
        } else {
            dialogSave.setTextColor(getColor(nl.symevan.homengti.R.color.colorSubText));
        }
    }
}
