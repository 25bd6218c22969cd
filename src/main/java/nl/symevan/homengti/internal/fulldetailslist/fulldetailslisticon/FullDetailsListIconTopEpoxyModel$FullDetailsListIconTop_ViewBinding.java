/*
 * Connects the top row holder to its inflated view by looking up the row container in source and
 * storing it on the target; unbind clears that field and the stored target, so a second unbind
 * throws.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListIconTopEpoxyModel$FullDetailsListIconTop_ViewBinding implements Unbinder {
  private FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop target;

  @UiThread
  public FullDetailsListIconTopEpoxyModel$FullDetailsListIconTop_ViewBinding(FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop target,
      View source) {
    this.target = target;

    // Fails at once if source has no view with this id or the view is not a ConstraintLayout.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_icon_top, "field 'rowView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
  }
}
