/*
 * Shows a confirmation dialog with a description and two buttons, all configured through an
 * argument Bundle that the nested Builder fills. Builder.build writes only the values that were
 * set (non-null strings, non-zero ints), always writes the tag, and makes a fragment that also
 * implements OnDialogClickListener the target. onCreateView inflates the layout, binds the views
 * and applies each argument that is present. Button clicks and dismissal report back to that
 * target with the stored tag. Because build calls setCancelable(false), the back key and outside
 * taps do not close the dialog.
 */
package nl.symevan.homengti.internal.dialog;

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

import nl.symevan.homengti.internal.BaseDialogFragment;

/**
 * DialogConfirmationView is made up of a TextView to display the instructions and two buttons
 */
public class DialogConfirmationView extends BaseDialogFragment {

    /**
     * Bundle keys shared by Builder.build, which writes them, and by onCreateView and the click
     * handlers, which read them; changing a key on one side only makes that setting silently drop.
     */
    private static final String DIALOG_DESCRIPTION_KEY = "DIALOG_DESCRIPTION_KEY";
    private static final String DIALOG_OKACTION_KEY = "OK_ACTION";
    private static final String DIALOG_CANCELACTION_KEY = "CANCEL_ACTION";
    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";
    private static final String DIALOG_BUTTON_1_TEXT_KEY = "DIALOG_BUTTON_1_TEXT_KEY";
    private static final String DIALOG_BUTTON_1_TEXT_COLOR_KEY = "DIALOG_BUTTON_1_TEXT_COLOR_KEY";
    private static final String DIALOG_BUTTON_1_VISIBILITY_KEY =
            "DIALOG_BUTTON_1_VISIBILITY_KEY";
    private static final String DIALOG_BUTTON_1_BACKGROUND_KEY =
            "DIALOG_BUTTON_1_BACKGROUND_KEY";
    private static final String DIALOG_BUTTON_2_TEXT_KEY = "DIALOG_BUTTON_2_TEXT_KEY";
    private static final String DIALOG_BUTTON_2_TEXT_COLOR_KEY = "DIALOG_BUTTON_2_TEXT_COLOR_KEY";
    private static final String DIALOG_BUTTON_2_VISIBILITY_KEY =
            "DIALOG_BUTTON_2_VISIBILITY_KEY";
    private static final String DIALOG_BUTTON_2_BACKGROUND_KEY =
            "DIALOG_BUTTON_2_BACKGROUND_KEY";

    @BindView(R.id.dialog_confirm_desc)
    TextView dialogDescriptionTextView;

    @BindView(R.id.dialog_confirm_button1)
    Button dialogButton1;

    @BindView(R.id.dialog_confirm_button2)
    Button dialogButton2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Keeps this fragment instance across configuration changes such as rotation.
        setRetainInstance(true);

        View dialogView = inflater.inflate(nl.symevan.homengti.R.layout.fragment_confirmation_dialog, container, false);

        // Binding assigns the view fields used below, so it must come before any of them is
        // touched.
        ButterKnife.bind(this, dialogView);

        // Requires arguments to be set, which Builder.build always does; each setting is applied
        // only when its key is present, so absent ones keep the layout's values.
        if (getArguments().containsKey(DIALOG_DESCRIPTION_KEY)) {
            dialogDescriptionTextView.setText(getArguments().getString(DIALOG_DESCRIPTION_KEY));
        }

        if (getArguments().containsKey(DIALOG_BUTTON_1_TEXT_KEY)) {
            dialogButton1.setText(getArguments().getString(DIALOG_BUTTON_1_TEXT_KEY));
        }
        if (getArguments().containsKey(DIALOG_BUTTON_1_VISIBILITY_KEY)) {
            // The stored int goes straight to View.setVisibility, so it is expected to be
            // View.VISIBLE, INVISIBLE or GONE.
            int buttonVisibility = getArguments().getInt(DIALOG_BUTTON_1_VISIBILITY_KEY);
            setButtonVisibility(dialogButton1, buttonVisibility);
        }
        if (getArguments().containsKey(DIALOG_BUTTON_1_BACKGROUND_KEY)) {
            int buttonBackground = getArguments().getInt(DIALOG_BUTTON_1_BACKGROUND_KEY);
            dialogButton1.setBackgroundResource(buttonBackground);
        }
        if (getArguments().containsKey(DIALOG_BUTTON_1_TEXT_COLOR_KEY)) {
            int colorValue = getArguments().getInt(DIALOG_BUTTON_1_TEXT_COLOR_KEY);
            // The stored int is passed through the base class's getColor, and its result becomes
            // the text color.
            dialogButton1.setTextColor(getColor(colorValue));
        }

        if (getArguments().containsKey(DIALOG_BUTTON_2_TEXT_KEY)) {
            dialogButton2.setText(getArguments().getString(DIALOG_BUTTON_2_TEXT_KEY));
        }
        if (getArguments().containsKey(DIALOG_BUTTON_2_VISIBILITY_KEY)) {
            int buttonVisibility = getArguments().getInt(DIALOG_BUTTON_2_VISIBILITY_KEY);
            setButtonVisibility(dialogButton2, buttonVisibility);
        }
        if (getArguments().containsKey(DIALOG_BUTTON_2_BACKGROUND_KEY)) {
            int buttonBackground = getArguments().getInt(DIALOG_BUTTON_2_BACKGROUND_KEY);
            dialogButton2.setBackgroundResource(buttonBackground);
        }
        if (getArguments().containsKey(DIALOG_BUTTON_2_TEXT_COLOR_KEY)) {
            int colorValue = getArguments().getInt(DIALOG_BUTTON_2_TEXT_COLOR_KEY);
            dialogButton2.setTextColor(getColor(colorValue));
        }

        // With a target set, the OK click logs the configured analytics action and reports the
        // tag; the dialog is dismissed either way, which also runs onDismiss below, so the target
        // gets onOkButtonClicked followed by onDismiss for one click.
        dialogButton1.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_OKACTION_KEY));
                // The tag is the Builder's dialogTag, -1 when never set, and lets one target tell
                // several dialogs apart.
                final int tag = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onOkButtonClicked(tag);
            }
            dismiss();
        });

        // Same flow as the first button, but logs the cancel action and calls
        // onCancelButtonClicked.
        dialogButton2.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_CANCELACTION_KEY));
                final int tag = getArguments().getInt(DIALOG_TAG_KEY);
                ((OnDialogClickListener) getTargetFragment()).onCancelButtonClicked(tag);
            }
            dismiss();
        });

        return dialogView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs on every dismissal, including the one after each button click.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            final int tag = getArguments().getInt(DIALOG_TAG_KEY);
            ((OnDialogClickListener) getTargetFragment()).onDismiss(tag);
        }
    }

    private void setButtonVisibility(Button button, int buttonVisibility) {
        button.setVisibility(buttonVisibility);
    }

    /**
     * The bound requires the listener to be a Fragment, so it can be the target fragment, and an
     * OnDialogClickListener, so the casts in the click handlers hold for dialogs built here.
     */
    public static class Builder<T extends Fragment & OnDialogClickListener> {

        private String analyticsState;

        private String okAction;
        private String cancelAction;
        private String dialogDescription;
        private String dialogButton1Text;
        /**
         * Left at 0, which equals View.VISIBLE; build skips 0, so asking for VISIBLE leaves the
         * layout's visibility unchanged.
         */
        private int button1Visibility;
        /**
         * For every int setting, 0 means unset and build omits it, so 0 itself can never reach the
         * dialog.
         */
        private int button1TextColor = 0;
        private int button1Background = 0;
        private String button2Text;
        private int button2Visibility;
        private int button2TextColor = 0;
        private int button2Background = 0;
        /**
         * Unlike the other settings, the tag is written even when never set, as -1.
         */
        private int dialogTag = -1;

        private T onCLickListener;

        public Builder<T> setOnClickListener(T val) {
            onCLickListener = val;
            return this;
        }

        public Builder<T> setDialogDescription(String val) {
            dialogDescription = val;
            return this;
        }

        public Builder<T> setButton1Text(String val) {
            dialogButton1Text = val;
            return this;
        }

        public Builder<T> setButton1TextColor(int val) {
            button1TextColor = val;
            return this;
        }

        public Builder<T> setButton1Visibility(int val) {
            button1Visibility = val;
            return this;
        }

        public Builder<T> setButton1Background(int val) {
            button1Background = val;
            return this;
        }

        public Builder<T> setButton2Text(String val) {
            button2Text = val;
            return this;
        }

        public Builder<T> setButton2TextColor(int val) {
            button2TextColor = val;
            return this;
        }

        public Builder<T> setButton2Visibility(int val) {
            button2Visibility = val;
            return this;
        }

        public Builder<T> setButton2Background(int val) {
            button2Background = val;
            return this;
        }

        public Builder<T> setDialogTag(int val) {
            dialogTag = val;
            return this;
        }

        public Builder<T> setAnalyticsState(String val) {
            analyticsState = val;
            return this;
        }

        public Builder<T> setAnalyticsOkAction(String val) {
            okAction = val;
            return this;
        }

        public Builder<T> setAnalyticsCancelAction(String val) {
            cancelAction = val;
            return this;
        }

        /**
         * Example: a Builder given only a description and setButton2Visibility(View.GONE) yields a
         * Bundle holding the description, visibility 8 and tag -1, while both button texts, colors
         * and backgrounds stay as in the layout.
         */
        public DialogConfirmationView build() {

            DialogConfirmationView dialog = new DialogConfirmationView();

            Bundle args = new Bundle();
            if (dialogDescription != null) {
                args.putString(DIALOG_DESCRIPTION_KEY, dialogDescription);
            }
            if (dialogButton1Text != null) {
                args.putString(DIALOG_BUTTON_1_TEXT_KEY, dialogButton1Text);
            }
            if (button1Visibility != 0) {
                args.putInt(DIALOG_BUTTON_1_VISIBILITY_KEY, button1Visibility);
            }
            if (button1Background != 0) {
                args.putInt(DIALOG_BUTTON_1_BACKGROUND_KEY, button1Background);
            }
            if (button1TextColor != 0) {
                args.putInt(DIALOG_BUTTON_1_TEXT_COLOR_KEY, button1TextColor);
            }
            if (button2Text != null) {
                args.putString(DIALOG_BUTTON_2_TEXT_KEY, button2Text);
            }
            if (button2TextColor != 0) {
                args.putInt(DIALOG_BUTTON_2_TEXT_COLOR_KEY, button2TextColor);
            }
            if (button2Visibility != 0) {
                args.putInt(DIALOG_BUTTON_2_VISIBILITY_KEY, button2Visibility);
            }
            if (button2Background != 0) {
                args.putInt(DIALOG_BUTTON_2_BACKGROUND_KEY, button2Background);
            }
            if (onCLickListener != null) {
                // The target is kept on the fragment rather than in the Bundle; the request code 0
                // is not read back in this class.
                dialog.setTargetFragment(onCLickListener, 0);
            }
            if (okAction != null) {
                args.putString(DIALOG_OKACTION_KEY, okAction);
            }
            if (cancelAction != null) {
                args.putString(DIALOG_CANCELACTION_KEY, cancelAction);
            }
            // Analytics state is handed to the base class helper with the same Bundle whether or
            // not it was set.
            dialog.putAnalyticsState(args, analyticsState);
            args.putInt(DIALOG_TAG_KEY, dialogTag);

            dialog.setArguments(args);
            dialog.setCancelable(false);

            return dialog;
        }
    }
}
