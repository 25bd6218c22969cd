/*
 * Binds a FullDetailsListIconBottom holder to its row view. The constructor finds the ImageView
 * with id full_icon_bottom under source and stores it in the holder's iconImageView. unbind clears
 * that field again and can succeed only once per binding object.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListIconBottomEpoxyModel$FullDetailsListIconBottom_ViewBinding implements Unbinder {
  private FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom target;

  @UiThread
  public FullDetailsListIconBottomEpoxyModel$FullDetailsListIconBottom_ViewBinding(FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom target, View source) {
    this.target = target;

    // Fails with an exception when the view is absent or is not an ImageView; the quoted text
    // names the field in that message.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.full_icon_bottom, "field 'iconImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom target = this.target;
    // Nulling target before clearing the field makes a second unbind call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
  }
}
