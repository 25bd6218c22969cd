/*
 * Binds the RecyclerView that has id full_details_icon_list into the fragment after the base
 * bindings, and clears it on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class FullDetailsIconListView_ViewBinding extends BaseView_ViewBinding {
  private FullDetailsIconListView target;

  public FullDetailsIconListView_ViewBinding(FullDetailsIconListView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
    target.iconsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.full_details_icon_list, "field 'iconsListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FullDetailsIconListView target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconsListRecyclerView = null;

    super.unbind();
  }
}
