/*
 * Connects the icon-info row holder to its inflated view. The constructor looks up the row
 * container and the icon image in the source view and stores them on the target holder; unbind
 * clears both fields and drops the target, so a second unbind throws.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListIconInfoEpoxyModel$FullDetailsListIconInfo_ViewBinding implements Unbinder {
  private FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo target;

  @UiThread
  public FullDetailsListIconInfoEpoxyModel$FullDetailsListIconInfo_ViewBinding(FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo target,
      View source) {
    this.target = target;

    // Each lookup fails at once if source has no view with this id or the view is not of the
    // requested type.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_details_icon_info, "field 'rowView'", ConstraintLayout.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.full_details_icon_info_image, "field 'iconImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.iconImageView = null;
  }
}
