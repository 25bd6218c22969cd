/*
 * Binds the RecyclerView with id full_details_list into the fragment's field, failing when the
 * layout has no RecyclerView with that id, and clears the field on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class FullDetailsListView_ViewBinding extends BaseView_ViewBinding {
  private FullDetailsListView target;

  public FullDetailsListView_ViewBinding(FullDetailsListView target, View source) {
    super(target, source);

    this.target = target;

    target.fullDetailsListView = Utils.findRequiredViewAsType(source, R.id.full_details_list, "field 'fullDetailsListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListView target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullDetailsListView = null;

    super.unbind();
  }
}
