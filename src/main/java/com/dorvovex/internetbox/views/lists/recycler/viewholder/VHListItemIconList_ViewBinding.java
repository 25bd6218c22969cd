/*
 * Binds VHListItemIconList to its view. The label and recycler fields are looked up and set, and
 * clicks on the icon_list view call onItemListClick. unbind clears the fields and the click
 * listener, and throws if it is called a second time.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHListItemIconList_ViewBinding implements Unbinder {
  private VHListItemIconList target;

  private View view7f080008;

  public VHListItemIconList_ViewBinding(final VHListItemIconList target, View source) {
    this.target = target;

    View view;
    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The icon_list view backs no field and is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.icon_list, "method 'onItemListClick'");
    view7f080008 = view;
    // The debouncing listener drops a click that follows another too closely, so one tap opens the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemListClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VHListItemIconList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.recyclerView = null;

    view7f080008.setOnClickListener(null);
    view7f080008 = null;
  }
}
