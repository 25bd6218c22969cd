/*
 * Fills the two view fields of a NameModel.NameHolder from a row view in the constructor and
 * clears them in unbind.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class NameModel$NameHolder_ViewBinding implements Unbinder {
  private NameModel.NameHolder target;

  @UiThread
  public NameModel$NameHolder_ViewBinding(NameModel.NameHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source, naming the field in the message. The
    // second lookup also requires the view to be a TextView.
    target.nameMainView = Utils.findRequiredView(source, R.id.device_details_name, "field 'nameMainView'");
    target.name = Utils.findRequiredViewAsType(source, R.id.device_details_name_text, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameModel.NameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws at the null check instead of
    // running again.
    this.target = null;

    target.nameMainView = null;
    target.name = null;
  }
}
