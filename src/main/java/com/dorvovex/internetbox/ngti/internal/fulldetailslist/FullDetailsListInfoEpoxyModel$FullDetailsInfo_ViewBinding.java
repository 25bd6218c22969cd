/*
 * Fills a holder's two text fields with views found under a root view, and clears them on unbind,
 * which may run only once per binding.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListInfoEpoxyModel$FullDetailsInfo_ViewBinding implements Unbinder {
  private FullDetailsListInfoEpoxyModel.FullDetailsInfo target;

  public FullDetailsListInfoEpoxyModel$FullDetailsInfo_ViewBinding(
      FullDetailsListInfoEpoxyModel.FullDetailsInfo target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or it is not a TextView; the quoted
    // string names the field in that error.
    target.detailsTitleView = Utils.findRequiredViewAsType(source, R.id.full_details_info_title, "field 'detailsTitleView'", TextView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.full_details_info_text, "field 'detailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListInfoEpoxyModel.FullDetailsInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTitleView = null;
    target.detailsTextView = null;
  }
}
