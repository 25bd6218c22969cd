/*
 * Shows a dialog in which the user picks how the full device list is grouped, by connection type
 * or by network device, and confirms with one button. The nested Builder puts the grouping, the
 * analytics action names and a tag into the argument Bundle, and makes a fragment implementing
 * OnDialogGroupingClickListener the target. onCreateView preselects the radio button matching the
 * grouping, logs an analytics action when the selection changes, and on confirm passes the tag and
 * the checked radio button id to the target. Dismissal reports the tag through
 * OnDialogClickListener.onDismiss.
 */
package nl.symevan.homengti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import nl.symevan.homengti.internal.BaseDialogFragment;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListGrouping;

/**
 * DialogGroupingView is made up of a radio group to choose the grouping and one button
 */
public class DialogGroupingView extends BaseDialogFragment {

    private static final String DIALOG_OKACTION_KEY = "OK_ACTION";
    private static final String DIALOG_CONNECTION_TYPE_ACTION_KEY = "DIALOG_CONNECTION_TYPE_ACTION_KEY";
    private static final String DIALOG_NETWORK_DEVICE_ACTION_KEY = "DIALOG_NETWORK_DEVICE_ACTION_KEY";
    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";
    private static final String DIALOG_GROUPING_KEY = "GROUPING_KEY";

    @BindView(R.id.bulb_color)
    RadioGroup radioGroup;

    @BindView(R.id.btn_wlan_test)
    Button dialogButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setRetainInstance(true);

        View dialogView = inflater.inflate(nl.symevan.homengti.R.layout.fragment_grouping_dialog, container, false);

        ButterKnife.bind(this, dialogView);

        // Builder.build always stores a grouping, GroupByConnectionType by default; a grouping
        // with no case here leaves the radio group as the layout sets it.
        FullDeviceListGrouping fullDeviceListGrouping =
                (FullDeviceListGrouping) getArguments().getSerializable(DIALOG_GROUPING_KEY);
        switch (fullDeviceListGrouping) {
            case GroupByConnectionType:
                radioGroup.check(nl.symevan.homengti.R.id.radioButtonConnectionType);
                break;
            case GroupByNetworkType:
                radioGroup.check(nl.symevan.homengti.R.id.radioButtonNetworkDevice);
                break;
        }

        dialogButton.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_OKACTION_KEY));
                final int tag = getArguments().getInt(DIALOG_TAG_KEY);
                // The target receives the raw radio button id rather than a FullDeviceListGrouping
                // and must map it back; RadioGroup returns -1 when nothing is checked.
                final int id = radioGroup.getCheckedRadioButtonId();
                ((OnDialogGroupingClickListener) getTargetFragment()).onOkButtonClicked(tag, id);
            }
            // Dismissing also runs onDismiss, so the target gets the OK callback followed by
            // onDismiss.
            dismiss();
        });

        // Registered after the preselection above, so that initial check logs nothing; only later
        // changes are logged, and only while a target is set.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (getTargetFragment() != null) {
                if (checkedId == nl.symevan.homengti.R.id.radioButtonConnectionType) {
                    trackAnalyticsAction(getArguments().getString(DIALOG_CONNECTION_TYPE_ACTION_KEY));
                }
                else if (checkedId == nl.symevan.homengti.R.id.radioButtonNetworkDevice) {
                    trackAnalyticsAction(getArguments().getString(DIALOG_NETWORK_DEVICE_ACTION_KEY));
                }
            }
        });

        return dialogView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            final int tag = getArguments().getInt(DIALOG_TAG_KEY);
            ((OnDialogClickListener) getTargetFragment()).onDismiss(tag);
        }
    }

    public static class Builder<T extends Fragment & OnDialogGroupingClickListener> {

        private String analyticsState;
        private String okAction;
        private String connectionTypeAction;
        private String networkDeviceAction;
        /**
         * -1 unless set, and always written to the arguments.
         */
        private int dialogTag = -1;
        private T onCLickListener;
        /**
         * Used when setGrouping is never called.
         */
        private FullDeviceListGrouping grouping = FullDeviceListGrouping.GroupByConnectionType;

        public Builder<T> setOnClickListener(T val) {
            onCLickListener = val;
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

        public Builder<T> setAnalyticsConnectionTypeAction(String val) {
            connectionTypeAction = val;
            return this;
        }

        public Builder<T> setAnalyticsNetworkDeviceAction(String val) {
            networkDeviceAction = val;
            return this;
        }

        public Builder<T> setGrouping(FullDeviceListGrouping grouping) {
            this.grouping = grouping;
            return this;
        }

        public DialogGroupingView build() {

            DialogGroupingView dialog = new DialogGroupingView();

            Bundle args = new Bundle();
            if (onCLickListener != null) {
                dialog.setTargetFragment(onCLickListener, 0);
            }
            if (okAction != null) {
                args.putString(DIALOG_OKACTION_KEY, okAction);
            }
            if (connectionTypeAction != null) {
                args.putString(DIALOG_CONNECTION_TYPE_ACTION_KEY, connectionTypeAction);
            }
            if (networkDeviceAction != null) {
                args.putString(DIALOG_NETWORK_DEVICE_ACTION_KEY, networkDeviceAction);
            }

            // Written unconditionally, unlike the action names, because onCreateView reads it
            // without checking for its presence.
            args.putSerializable(DIALOG_GROUPING_KEY, grouping);

            dialog.putAnalyticsState(args, analyticsState);
            args.putInt(DIALOG_TAG_KEY, dialogTag);

            dialog.setArguments(args);
            // Back key and outside taps do not close the dialog, so it closes through its button.
            dialog.setCancelable(false);

            return dialog;
        }
    }
}
