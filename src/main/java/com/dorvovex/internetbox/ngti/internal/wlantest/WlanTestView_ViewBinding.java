/*
 * Binds the wlan_test_list RecyclerView from the given root view into the WlanTestView, after the
 * base binding has bound its own views. unbind clears that field first and then the base bindings.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class WlanTestView_ViewBinding extends BaseView_ViewBinding {
  private WlanTestView target;

  public WlanTestView_ViewBinding(WlanTestView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, so the
    // layout must contain it.
    target.wlanTestListView = Utils.findRequiredViewAsType(source, R.id.wlan_test_list, "field 'wlanTestListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WlanTestView target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlanTestListView = null;

    super.unbind();
  }
}
