/*
 * Shows a non-cancelable dialog with the results of a WLAN test: quality, signal strength,
 * frequency and channel, each passed in as an already formatted string. Callers fill the nested
 * Builder, and its build() copies every non-null value into an argument Bundle under the key
 * constants. onCreateView later reads the same keys back and sets only the text views whose key is
 * present, so values that were not set keep the layout's own text. The single button tracks the
 * optional analytics action and closes the dialog.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

public class DialogWlanTestView extends BaseDialogFragment {

    private static final String DIALOG_CHANNEL_KEY = "DIALOG_CHANNEL_KEY";
    private static final String DIALOG_OKACTION_KEY = "OK_ACTION";
    private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";
    private static final String DIALOG_SIGNAL_STRENGTH_KEY = "DIALOG_SIGNAL_STRENGTH_KEY";
    private static final String DIALOG_FREQUENCY_KEY = "DIALOG_FREQUENCY_KEY";
    private static final String DIALOG_WLAN_QUALITY_KEY = "DIALOG_WLAN_QUALITY_KEY";

    @BindView(R.id.wlan_test_dialog_button)
    Button dialogButton;
    @BindView(R.id.wlan_test_dialog_wlan_quality)
    TextView wlanQualityTextView;
    @BindView(R.id.wlan_test_dialog_signal)
    TextView signalTextView;
    @BindView(R.id.wlan_test_dialog_wlan_frequency)
    TextView frequencyTextView;
    @BindView(R.id.wlan_test_dialog_wlan_channel)
    TextView channelTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this fragment instance across configuration changes, such as a screen rotation,
        // instead of creating a new one.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.fragment_wlan_test_dialog, container, false);
        // Binding must come before any of the view fields below is used; until then they are null.
        ButterKnife.bind(this, view);

        // The action is tracked only when the Builder was given one, and the dialog is dismissed
        // either way. Because build() makes the dialog non-cancelable, a back press or an outside
        // tap will not close it.
        dialogButton.setOnClickListener(v -> {
            if (getArguments().containsKey(DIALOG_OKACTION_KEY)) {
                trackAnalyticsAction(getArguments().getString(DIALOG_OKACTION_KEY));
            }
            dismiss();
        });

        // Each of the four values is optional. build() writes a key only for a non-null value, so
        // an absent key leaves the layout's default text in place.
        if (getArguments().containsKey(DIALOG_WLAN_QUALITY_KEY)) {
            wlanQualityTextView.setText(getArguments().getString(DIALOG_WLAN_QUALITY_KEY));
        }

        if (getArguments().containsKey(DIALOG_SIGNAL_STRENGTH_KEY)) {
            signalTextView.setText(getArguments().getString(DIALOG_SIGNAL_STRENGTH_KEY));
        }

        if (getArguments().containsKey(DIALOG_FREQUENCY_KEY)) {
            frequencyTextView.setText(getArguments().getString(DIALOG_FREQUENCY_KEY));
        }

        if (getArguments().containsKey(DIALOG_CHANNEL_KEY)) {
            channelTextView.setText(getArguments().getString(DIALOG_CHANNEL_KEY));
        }
        return view;
    }

    /**
     * Collects the dialog's values. Nothing is validated, and any setter may be skipped.
     */
    public static class Builder {

        private String analyticsState;
        private String okAction;
        /**
         * -1 marks a tag that was never set; build() writes it to the arguments in every case.
         */
        private int dialogTag = -1;
        private String wlanQuality;
        private String signalStrength;
        private String frequency;
        private String channel;


        public Builder setDialogTag(int tag) {
            this.dialogTag = tag;
            return this;
        }

        public Builder setAnalyticsState(String analyticsScreenName) {
            this.analyticsState = analyticsScreenName;
            return this;
        }

        public Builder setAnalyticsOkAction(String analyticsAction) {
            this.okAction = analyticsAction;
            return this;
        }

        public Builder setWlanQuality(String wlanQuality) {
            this.wlanQuality = wlanQuality;
            return this;
        }

        public Builder setSignalStrength(String signalStrength) {
            this.signalStrength = signalStrength;
            return this;
        }

        public Builder setFrequency(String frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Values go into a Bundle rather than into fields because fragment arguments are restored
         * when the system recreates the fragment, while fields set on a fresh instance would be
         * lost.
         */
        public DialogWlanTestView build() {
            final DialogWlanTestView dialogWlanTestView = new DialogWlanTestView();
            Bundle args = new Bundle();

            if (okAction != null) {
                args.putString(DIALOG_OKACTION_KEY, okAction);
            }

            if (wlanQuality != null) {
                args.putString(DIALOG_WLAN_QUALITY_KEY, wlanQuality);
            }

            if (signalStrength != null) {
                args.putString(DIALOG_SIGNAL_STRENGTH_KEY, signalStrength);
            }

            if (frequency != null) {
                args.putString(DIALOG_FREQUENCY_KEY, frequency);
            }

            if (channel != null) {
                args.putString(DIALOG_CHANNEL_KEY, channel);
            }

            // The analytics state goes into the same Bundle before it is attached, so it travels
            // with the display values.
            dialogWlanTestView.putAnalyticsState(args, analyticsState);
            args.putInt(DIALOG_TAG_KEY, dialogTag);

            dialogWlanTestView.setArguments(args);
            // Turns off closing by back press and outside touch, so the dialog closes through its
            // button.
            dialogWlanTestView.setCancelable(false);

            return dialogWlanTestView;
        }
    }
}
