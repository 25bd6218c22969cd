/*
 * Butterknife binding for the row holder: the constructor looks up R.id.full_icon_list in the row
 * view and stores it as the holder's image view; unbind clears that field and the target.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsIconListEpoxyModel$FullDetailsIconList_ViewBinding implements Unbinder {
  private FullDetailsIconListEpoxyModel.FullDetailsIconList target;

  @UiThread
  public FullDetailsIconListEpoxyModel$FullDetailsIconList_ViewBinding(
      FullDetailsIconListEpoxyModel.FullDetailsIconList target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an ImageView.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.full_icon_list, "field 'iconImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDetailsIconListEpoxyModel.FullDetailsIconList target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
  }
}
