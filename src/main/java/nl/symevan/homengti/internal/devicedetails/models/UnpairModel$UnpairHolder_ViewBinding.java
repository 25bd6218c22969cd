/*
 * Connects an UnpairHolder to its inflated view by looking up the unpair button, and disconnects
 * it through a single call to unbind.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class UnpairModel$UnpairHolder_ViewBinding implements Unbinder {
  private UnpairModel.UnpairHolder target;

  @UiThread
  public UnpairModel$UnpairHolder_ViewBinding(UnpairModel.UnpairHolder target, View source) {
    this.target = target;

    // Fails at once if the view has no child with this id or it is not a Button, rather than
    // leaving the field null.
    target.unpairButton = Utils.findRequiredViewAsType(source, R.id.device_details_unpair_button, "field 'unpairButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpairModel.UnpairHolder target = this.target;
    // A second unbind is an error; clearing target right after the check is what makes the guard
    // hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unpairButton = null;
  }
}
