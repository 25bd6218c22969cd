/*
 * Fills the text view field of a NoConnectedDevicesModel.NoConnectedDevicesHolder from a row view
 * in the constructor and clears it again in unbind.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class NoConnectedDevicesModel$NoConnectedDevicesHolder_ViewBinding implements Unbinder {
  private NoConnectedDevicesModel.NoConnectedDevicesHolder target;

  @UiThread
  public NoConnectedDevicesModel$NoConnectedDevicesHolder_ViewBinding(NoConnectedDevicesModel.NoConnectedDevicesHolder target,
      View source) {
    this.target = target;

    // Throws if the view with this id is missing under source or is not a TextView, naming the
    // field in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.device_details_no_devices_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoConnectedDevicesModel.NoConnectedDevicesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind fails at the null check above instead of clearing
    // twice.
    this.target = null;

    target.textView = null;
  }
}
