/*
 * Connects the two TextViews of the info row's layout to a FullDetailsInfo holder and clears them
 * again. The constructor looks both views up by id in the given root view, and unbind sets them
 * back to null and can run only once.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListInfoEpoxyModel$FullDetailsInfo_ViewBinding implements Unbinder {
  private FullDetailsListInfoEpoxyModel.FullDetailsInfo target;

  @UiThread
  public FullDetailsListInfoEpoxyModel$FullDetailsInfo_ViewBinding(FullDetailsListInfoEpoxyModel.FullDetailsInfo target,
      View source) {
    this.target = target;

    // The call fails if the view is missing or is not a TextView, and the quoted field name goes
    // into that error message.
    target.detailsTitleView = Utils.findRequiredViewAsType(source, R.id.full_details_info_title, "field 'detailsTitleView'", TextView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.full_details_info_text, "field 'detailsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDetailsListInfoEpoxyModel.FullDetailsInfo target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTitleView = null;
    target.detailsTextView = null;
  }
}
