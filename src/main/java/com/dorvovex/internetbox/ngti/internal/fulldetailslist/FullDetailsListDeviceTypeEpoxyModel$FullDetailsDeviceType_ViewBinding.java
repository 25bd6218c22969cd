/*
 * Finds the three views of a device-type row inside the source view and stores them in the
 * holder's fields, then clears those fields on unbind. Every lookup is required, so a missing id
 * or a view of the wrong class fails while this binding is being built rather than later at bind
 * time.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListDeviceTypeEpoxyModel$FullDetailsDeviceType_ViewBinding implements Unbinder {
  private FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType target;

  public FullDetailsListDeviceTypeEpoxyModel$FullDetailsDeviceType_ViewBinding(FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType target, View source) {
    this.target = target;

    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_details_device_type, "field 'rowView'", ConstraintLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.full_details_device_type_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.full_details_device_type_subtitle, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}
