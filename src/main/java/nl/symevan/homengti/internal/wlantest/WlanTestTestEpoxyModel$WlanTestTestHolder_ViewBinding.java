/*
 * Looks up each view of a WLAN test row by id and stores it in the holder's fields; unbind later
 * clears those fields and this binding's reference to the holder.
 */
package nl.symevan.homengti.internal.wlantest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

import pl.droidsonroids.gif.GifImageView;

public class WlanTestTestEpoxyModel$WlanTestTestHolder_ViewBinding implements Unbinder {
  private WlanTestTestEpoxyModel.WlanTestTestHolder target;

  @UiThread
  public WlanTestTestEpoxyModel$WlanTestTestHolder_ViewBinding(WlanTestTestEpoxyModel.WlanTestTestHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if a view is missing or has another type, and the
    // quoted field name goes into that error message.
    target.signalImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_image_signal, "field 'signalImageView'", ImageView.class);
    target.wifiImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_image_wifi, "field 'wifiImageView'", ImageView.class);
    target.progressImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_progress, "field 'progressImageView'", GifImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_title, "field 'titleTextView'", TextView.class);
    target.linkTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_link, "field 'linkTextView'", TextView.class);
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_button, "field 'buttonView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WlanTestTestEpoxyModel.WlanTestTestHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps the row's views alive.
    target.signalImageView = null;
    target.wifiImageView = null;
    target.progressImageView = null;
    target.titleTextView = null;
    target.linkTextView = null;
    target.buttonView = null;
  }
}
