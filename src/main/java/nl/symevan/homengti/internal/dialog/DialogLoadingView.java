/*
 * A dialog fragment that cannot be cancelled and shows a description with one OK button, whose
 * text and visibility can be set. Builder stores the optional strings, a non-zero visibility, the
 * analytics state and an integer tag in the arguments, and sets the listener fragment as the
 * target. onCreateView applies those arguments to the bound views and wires the OK click. The
 * click tracks the OK action, reports to the target with the tag, and dismisses. onDismiss then
 * tells the target about the dismissal with the same tag.
 */
package nl.symevan.homengti.internal.dialog;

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

import nl.symevan.homengti.internal.BaseDialogFragment;

public class DialogLoadingView extends BaseDialogFragment {

    private static final String DIALOG_DESCRIPTION_KEY = "DIALOG_DESCRIPTION_KEY";
    private static final String DIALOG_OK_BUTTON_TEXT_KEY = "DIALOG_OK_BUTTON_TEXT_KEY";
    private static final String DIALOG_OK_BUTTON_VISIBILITY_KEY = "DIALOG_OK_BUTTON_VISIBILITY_KEY";
    private static final String DIALOG_OK_ACTION_KEY = "OK_ACTION";
    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";

    @BindView(R.id.button_accept)
    TextView dialogDescriptionTextView;
    @BindView(R.id.button_cancel)
    Button dialogOkButton;

    /**
     * T must be both a Fragment and an OnDialogClickListener, so it can be passed to
     * setTargetFragment and later cast to the listener.
     */
    public static class Builder<T extends Fragment & OnDialogClickListener> {
        private String dialogDescription;
        private String dialogOkButtonText;
        /**
         * Defaults to 0, which equals View.VISIBLE, and build treats 0 as unset.
         */
        private int dialogOkButtonVisibility;
        private T onCLickListener;
        private String okAction;
        private String analyticsState;
        /**
         * If setDialogTag is never called, the target receives -1 as the tag.
         */
        private int dialogTag = -1;

        /**
         * Set listener
         * @param listener Listener
         *
         * @return Builder
         */
        public Builder<T> setOnClickListener(T listener) {
            onCLickListener = listener;
            return this;
        }

        /**
         * Set dialog description
         * @param dialogDescription Dialog description
         *
         * @return Builder
         */
        public Builder<T> setDialogDescription(String dialogDescription) {
            this.dialogDescription = dialogDescription;
            return this;
        }

        /**
         * Set dialog ok button text
         * @param dialogOkButtonText Dialog ok button text
         *
         * @return Builder
         */
        public Builder<T> setDialogOkButtonText(String dialogOkButtonText) {
            this.dialogOkButtonText = dialogOkButtonText;
            return this;
        }

        /**
         * Set dialog ok action
         * @param action Ok action
         *
         * @return Builder
         */
        public Builder<T> setDialogOkAction(String action) {
            okAction = action;
            return this;
        }

        /**
         * Set dialog ok button visibility
         * @param visibility Dialog ok button visibility
         *
         * @return Builder
         */
        public Builder<T> setDialogOkButtonVisibility(int visibility) {
            dialogOkButtonVisibility = visibility;
            return this;
        }

        /**
         * Set dialog tag
         * @param tag Dialog tag
         *
         * @return Builder
         */
        public Builder<T> setDialogTag(int tag) {
            dialogTag = tag;
            return this;
        }

        /**
         * Set analytics state
         * @param state Analytics state
         *
         * @return Builder
         */
        public Builder<T> setAnalyticsState(String state) {
            analyticsState = state;
            return this;
        }

        public DialogLoadingView build() {
            DialogLoadingView dialogLoadingView = new DialogLoadingView();
            Bundle bundle = new Bundle();

            if (dialogDescription != null) {
                bundle.putString(DIALOG_DESCRIPTION_KEY, dialogDescription);
            }

            if (dialogOkButtonText != null) {
                bundle.putString(DIALOG_OK_BUTTON_TEXT_KEY, dialogOkButtonText);
            }

            if (okAction != null) {
                bundle.putString(DIALOG_OK_ACTION_KEY, okAction);
            }

            // A value of 0 is not stored, so passing View.VISIBLE leaves the button as the layout
            // declares it. Example: View.GONE (8) is stored and hides the button, while
            // View.VISIBLE (0) is dropped.
            if (dialogOkButtonVisibility != 0) {
                bundle.putInt(DIALOG_OK_BUTTON_VISIBILITY_KEY, dialogOkButtonVisibility);
            }

            // Without a listener no target is set, so OK only dismisses, with no analytics and no
            // callbacks.
            if (onCLickListener != null) {
                dialogLoadingView.setTargetFragment(onCLickListener, 0);
            }

            dialogLoadingView.putAnalyticsState(bundle, analyticsState);
            bundle.putInt(DIALOG_TAG_KEY, dialogTag);
            dialogLoadingView.setArguments(bundle);
            // Back presses and outside touches do not close the dialog. If the OK button is
            // hidden, nothing in this class dismisses it.
            dialogLoadingView.setCancelable(false);

            return dialogLoadingView;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(nl.symevan.homengti.R.layout.fragment_loading_dialog, container, false);
        ButterKnife.bind(this, view);

        if (getArguments().containsKey(DIALOG_DESCRIPTION_KEY)) {
            dialogDescriptionTextView.setText(getArguments().getString(DIALOG_DESCRIPTION_KEY));
        }

        if (getArguments().containsKey(DIALOG_OK_BUTTON_TEXT_KEY)) {
            dialogOkButton.setText(getArguments().getString(DIALOG_OK_BUTTON_TEXT_KEY));
        }

        // Only the three View visibility constants are applied. Any other stored int is ignored,
        // and the layout's own visibility remains.
        if (getArguments().containsKey(DIALOG_OK_BUTTON_VISIBILITY_KEY)) {
            int visibility = getArguments().getInt(DIALOG_OK_BUTTON_VISIBILITY_KEY);

            if (visibility == View.VISIBLE) {
                dialogOkButton.setVisibility(View.VISIBLE);
            } else if (visibility == View.INVISIBLE) {
                dialogOkButton.setVisibility(View.INVISIBLE);
            } else if (visibility == View.GONE) {
                dialogOkButton.setVisibility(View.GONE);
            }
        }

        // When a target exists, the stored OK action is tracked and onOkButtonClicked gets the
        // tag. The dialog is dismissed either way.
        dialogOkButton.setOnClickListener(decline -> {
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_OK_ACTION_KEY));
                int tag = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onOkButtonClicked(tag);
            }
            dismiss();
        });

        return view;
    }

    /**
     * Runs on every dismissal, including the one from the OK click, so the target sees
     * onOkButtonClicked and then onDismiss for the same tag.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt(DIALOG_TAG_KEY);
            ((OnDialogClickListener) getTargetFragment()).onDismiss(tag);
        }
    }
}
