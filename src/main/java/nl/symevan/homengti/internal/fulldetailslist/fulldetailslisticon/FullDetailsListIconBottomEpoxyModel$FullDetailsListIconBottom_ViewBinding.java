/*
 * Binds and releases the one ImageView of the bottom icon row holder. The constructor finds the
 * view with id full_icon_bottom under the given root and stores it on the holder. unbind clears
 * that field and drops the target, so it can run only once.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListIconBottomEpoxyModel$FullDetailsListIconBottom_ViewBinding implements Unbinder {
  private FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom target;

  @UiThread
  public FullDetailsListIconBottomEpoxyModel$FullDetailsListIconBottom_ViewBinding(
      FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.full_icon_bottom, "field 'iconImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom target = this.target;
    // A second unbind call finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
  }
}
