/*
 * Connects a FullDeviceFooter holder to its layout: the constructor finds the TextView with id
 * list_item_label in the source view and stores it in footerTitleView, failing if that view is
 * absent or of another type.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class FullDetailsListFooterEpoxyModel$FullDeviceFooter_ViewBinding implements Unbinder {
  private FullDetailsListFooterEpoxyModel.FullDeviceFooter target;

  public FullDetailsListFooterEpoxyModel$FullDeviceFooter_ViewBinding(FullDetailsListFooterEpoxyModel.FullDeviceFooter target,
      View source) {
    this.target = target;

    target.footerTitleView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'footerTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListFooterEpoxyModel.FullDeviceFooter target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerTitleView = null;
  }
}
