/*
 * Fills the view fields of a FullDetailsDeviceType holder from an inflated row, and clears them
 * again on unbind. The constructor looks up three views by id, and unbind nulls them and drops the
 * target.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListDeviceTypeEpoxyModel$FullDetailsDeviceType_ViewBinding implements Unbinder {
  private FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType target;

  @UiThread
  public FullDetailsListDeviceTypeEpoxyModel$FullDetailsDeviceType_ViewBinding(
      FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view is of another type.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_details_device_type, "field 'rowView'", ConstraintLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.full_details_device_type_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.full_details_device_type_subtitle, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}
