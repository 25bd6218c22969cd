/*
 * Binds and releases the ImageView of a FullDetailsIconList holder. The constructor finds
 * R.id.full_icon_list in the given view and stores it in iconImageView. unbind clears both that
 * field and the stored target.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsIconListEpoxyModel$FullDetailsIconList_ViewBinding implements Unbinder {
  private FullDetailsIconListEpoxyModel.FullDetailsIconList target;

  public FullDetailsIconListEpoxyModel$FullDetailsIconList_ViewBinding(
      FullDetailsIconListEpoxyModel.FullDetailsIconList target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an ImageView, so the row layout must contain this
    // id.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.full_icon_list, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullDetailsIconListEpoxyModel.FullDetailsIconList target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
  }
}
