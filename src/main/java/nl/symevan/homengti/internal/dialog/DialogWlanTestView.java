/*
 * A single-button dialog fragment that shows the results of a WLAN test as four text values:
 * quality, signal strength, frequency and channel. Its Builder writes the non-null values, an
 * optional OK analytics action and a tag into the arguments; onCreateView reads them back and
 * fills the matching text views, leaving the layout's text where a key is absent. The button
 * tracks the action if one was given and then dismisses; no listener is called back. The dialog is
 * not cancelable, so back press and outside touches do not close it.
 */
package nl.symevan.homengti.internal.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import nl.symevan.homengti.internal.BaseDialogFragment;

public class DialogWlanTestView extends BaseDialogFragment {

  /**
   * These two keys use the same strings as the matching keys in DialogView.
   */
  private static final String DIALOG_OKACTION_KEY = "OK_ACTION";
  private static final String DIALOG_TAG_KEY = "DIALOG_TAG_KEY";
  private static final String DIALOG_WLAN_QUALITY_KEY = "DIALOG_WLAN_QUALITY_KEY";
  private static final String DIALOG_SIGNAL_STRENGTH_KEY = "DIALOG_SIGNAL_STRENGTH_KEY";
  private static final String DIALOG_FREQUENCY_KEY = "DIALOG_FREQUENCY_KEY";
  private static final String DIALOG_CHANNEL_KEY = "DIALOG_CHANNEL_KEY";

  @BindView(R.id.forgot_password) Button dialogButton;
  @BindView(R.id.full_details_device_type) TextView wlanQualityTextView;
  @BindView(R.id.fragment_content) TextView signalTextView;
  @BindView(R.id.front) TextView frequencyTextView;
  @BindView(R.id.fri) TextView channelTextView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // As in DialogView, the retained instance keeps its arguments across configuration changes.
    setRetainInstance(true);

    View dialogView = inflater.inflate(nl.symevan.homengti.R.layout.fragment_wlan_test_dialog, container, false);
    ButterKnife.bind(this, dialogView);

    // Unlike DialogView, the action is tracked only when its key is present, so a null action is
    // never passed on; the click always dismisses.
    dialogButton.setOnClickListener(v -> {
      if (getArguments().containsKey(DIALOG_OKACTION_KEY)) {
        trackAnalyticsAction(getArguments().getString(DIALOG_OKACTION_KEY));
      }
      dismiss();
    });

    // Values are shown exactly as given: the builder takes ready-made strings, so any units or
    // formatting are up to the caller.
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

    return dialogView;
  }

  public static class Builder {

    private String okAction;
    private String analyticsState;
    /**
     * -1 unless set; every build writes it to the arguments.
     */
    private int dialogTag = -1;
    private String wlanQuality;
    private String signalStrength;
    private String frequency;
    private String channel;

    public Builder setDialogTag(int dialogTag) {
      this.dialogTag = dialogTag;
      return this;
    }

    public Builder setAnalyticsState(String state) {
      this.analyticsState = state;
      return this;
    }

    public Builder setAnalyticsOkAction(String action) {
      this.okAction = action;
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
     * Strings left null are skipped so their keys stay absent, while the tag and the
     * non-cancelable flag are applied unconditionally.
     */
    public DialogWlanTestView build() {
      DialogWlanTestView dialogFragment = new DialogWlanTestView();
      Bundle arguments = new Bundle();

      if (okAction != null) {
        arguments.putString(DIALOG_OKACTION_KEY, okAction);
      }

      if (wlanQuality != null) {
        arguments.putString(DIALOG_WLAN_QUALITY_KEY, wlanQuality);
      }

      if (signalStrength != null) {
        arguments.putString(DIALOG_SIGNAL_STRENGTH_KEY, signalStrength);
      }

      if (frequency != null) {
        arguments.putString(DIALOG_FREQUENCY_KEY, frequency);
      }

      if (channel != null) {
        arguments.putString(DIALOG_CHANNEL_KEY, channel);
      }

      // Called before setArguments so any entries it adds are delivered with the bundle.
      dialogFragment.putAnalyticsState(arguments, analyticsState);
      arguments.putInt(DIALOG_TAG_KEY, dialogTag);
      dialogFragment.setArguments(arguments);
      dialogFragment.setCancelable(false);

      return dialogFragment;
    }
  }
}
