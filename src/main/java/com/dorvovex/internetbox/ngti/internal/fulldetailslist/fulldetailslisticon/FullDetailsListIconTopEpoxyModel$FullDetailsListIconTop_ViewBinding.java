/*
 * Wires the top icon row holder to its view: the constructor looks up the view with id
 * full_icon_top in the source and assigns it to rowView, and unbind clears that reference.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListIconTopEpoxyModel$FullDetailsListIconTop_ViewBinding implements Unbinder {
  private FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop target;

  public FullDetailsListIconTopEpoxyModel$FullDetailsListIconTop_ViewBinding(
      FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or the view found is not a ConstraintLayout.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_icon_top, "field 'rowView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
  }
}
