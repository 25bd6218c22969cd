/*
 * ButterKnife binding for DialogWlanTestView: the constructor finds the button and the quality,
 * signal, frequency and channel text views in the inflated layout and assigns them to the
 * fragment, and unbind nulls them again.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogWlanTestView_ViewBinding implements Unbinder {
  private DialogWlanTestView target;

  @UiThread
  public DialogWlanTestView_ViewBinding(DialogWlanTestView target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the source or the view is of another type,
    // naming the field in the message.
    target.dialogButton = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_button, "field 'dialogButton'", Button.class);
    target.wlanQualityTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_wlan_quality, "field 'wlanQualityTextView'", TextView.class);
    target.signalTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_signal, "field 'signalTextView'", TextView.class);
    target.frequencyTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_wlan_frequency, "field 'frequencyTextView'", TextView.class);
    target.channelTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_wlan_channel, "field 'channelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWlanTestView target = this.target;
    // Unbinding is one-shot: target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogButton = null;
    target.wlanQualityTextView = null;
    target.signalTextView = null;
    target.frequencyTextView = null;
    target.channelTextView = null;
  }
}
