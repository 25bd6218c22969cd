/*
 * Links a HeaderHolder to its view by finding the required header TextView, and unbind drops that
 * reference again.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class HeaderModel$HeaderHolder_ViewBinding implements Unbinder {
  private HeaderModel.HeaderHolder target;

  @UiThread
  public HeaderModel$HeaderHolder_ViewBinding(HeaderModel.HeaderHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from the view or is not a TextView.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.device_details_header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderModel.HeaderHolder target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
