/*
 * Shows a non-cancelable dialog with a radio group for choosing how the full device list is
 * grouped, and reports the choice to a target fragment. The nested Builder stores the tag, the
 * starting grouping and the analytics action names in the fragment's arguments and sets the target
 * fragment. onCreateView reads these back to preselect a button and attach the listeners. Pressing
 * the button logs the OK action, passes the tag and the checked button id to the target, then
 * dismisses, and onDismiss notifies the target a second time with the tag.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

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
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListGrouping;

public class DialogGroupingView extends BaseDialogFragment {
    @BindView(R.id.dialog_grouping_button)
    Button dialogButton;
    @BindView(R.id.dialog_grouping_radioGroup)
    RadioGroup radioGroup;
    /**
     * Argument keys shared by build() and by the reads in onCreateView and onDismiss; renaming one
     * side alone silently loses the value.
     */
    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";
    private static final String DIALOG_GROUPING_KEY = "GROUPING_KEY";

    private static final String DIALOG_OKACTION_KEY = "OK_ACTION";
    private static final String DIALOG_CONNECTION_TYPE_ACTION_KEY = "DIALOG_CONNECTION_TYPE_ACTION_KEY";
    private static final String DIALOG_NETWORK_DEVICE_ACTION_KEY = "DIALOG_NETWORK_DEVICE_ACTION_KEY";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps the fragment, its arguments and its target across
        // configuration changes.
        setRetainInstance(true);
        final View view = inflater.inflate(R.layout.fragment_grouping_dialog, container, false);
        ButterKnife.bind(this, view);


        // Requires the grouping that build() always stores; a grouping matched by neither case
        // leaves no radio button checked.
        FullDeviceListGrouping grouping = (FullDeviceListGrouping) getArguments().getSerializable(DIALOG_GROUPING_KEY);
        switch (grouping) {
            case GroupByConnectionType:
                radioGroup.check(R.id.radioButtonConnectionType);
                break;
            case GroupByNetworkType:
                radioGroup.check(R.id.radioButtonNetworkDevice);
                break;
        }

        dialogButton.setOnClickListener(v -> {
            // Without a target fragment the button only dismisses, and no analytics action or
            // callback is sent.
            if (getTargetFragment() != null) {
                trackAnalyticsAction(getArguments().getString(DIALOG_OKACTION_KEY));
                int tag = getArguments().getInt(DIALOG_TAG_KEY);
                // The raw view id is passed on; RadioGroup reports -1 when no button is checked.
                int selectedId = radioGroup.getCheckedRadioButtonId();

                ((OnDialogGroupingClickListener) getTargetFragment())
                        .onOkButtonClicked(tag, selectedId);
            }
            // Dismissing also triggers onDismiss below, so the target receives onOkButtonClicked
            // and then onDismiss.
            dismiss();
        });
        // Attached after the preselecting check() call, so the initial selection is not logged,
        // and only later changes record their action.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (getTargetFragment() != null) {
                if (i == R.id.radioButtonConnectionType) {
                    trackAnalyticsAction(getArguments().getString(DIALOG_CONNECTION_TYPE_ACTION_KEY));
                } else if (i == R.id.radioButtonNetworkDevice) {
                    trackAnalyticsAction(getArguments().getString(DIALOG_NETWORK_DEVICE_ACTION_KEY));
                }
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Here the target is cast to OnDialogClickListener, not the grouping listener type, so a
        // target that does not implement it throws ClassCastException on dismiss.
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt(DIALOG_TAG_KEY);

            ((OnDialogClickListener) getTargetFragment())
                    .onDismiss(tag);
        }
    }

    /**
     * The bound makes the listener both a Fragment, for setTargetFragment, and an
     * OnDialogGroupingClickListener, for the OK callback's cast.
     */
    public static class Builder<T extends Fragment & OnDialogGroupingClickListener> {
        private String analyticsState;
        private T onCLickListener;

        /**
         * Stays -1 when setDialogTag is never called, and callbacks then receive -1.
         */
        private int dialogTag = -1;
        private String okAction;
        private String connectionTypeAction;
        private String networkDeviceAction;

        /**
         * Default used when setGrouping is not called, so onCreateView preselects the
         * connection-type button.
         */
        private FullDeviceListGrouping grouping = FullDeviceListGrouping.GroupByConnectionType;

        public Builder<T> setOnClickListener(T onCLickListener) {
            this.onCLickListener = onCLickListener;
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

        public Builder<T> setAnalyticsConnectionTypeAction(String action) {
            this.connectionTypeAction = action;
            return this;
        }

        public Builder<T> setAnalyticsNetworkDeviceAction(String action) {
            this.networkDeviceAction = action;
            return this;
        }

        public Builder<T> setGrouping(FullDeviceListGrouping grouping) {
            this.grouping = grouping;
            return this;
        }


        public DialogGroupingView build() {
            DialogGroupingView fragment = new DialogGroupingView();
            Bundle bundle = new Bundle();

            if (onCLickListener != null) {
                // Request code 0 is passed; callbacks reach the target through the cast in the
                // listeners, not through request codes.
                fragment.setTargetFragment(onCLickListener, 0);
            }

            // Actions that were never set leave their keys out, so getString later yields null for
            // them.
            if (okAction != null) {
                bundle.putString(DIALOG_OKACTION_KEY, okAction);
            }

            if (connectionTypeAction != null) {
                bundle.putString(DIALOG_CONNECTION_TYPE_ACTION_KEY, connectionTypeAction);
            }

            if (networkDeviceAction != null) {
                bundle.putString(DIALOG_NETWORK_DEVICE_ACTION_KEY, networkDeviceAction);
            }

            bundle.putSerializable(DIALOG_GROUPING_KEY, grouping);

            // The base class writes the analytics state into the same bundle, which must happen
            // before setArguments below.
            fragment.putAnalyticsState(bundle, analyticsState);

            bundle.putInt(DIALOG_TAG_KEY, dialogTag);
            fragment.setArguments(bundle);
            // Back presses and outside taps do not close the dialog, so it ends only through the
            // button.
            fragment.setCancelable(false);
            return fragment;
        }
    }

}
