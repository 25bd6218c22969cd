/*
 * Looks up the holder's tvLabel by id when constructed and nulls it on unbind, which may be called
 * only once.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHBatteryLevel_ViewBinding implements Unbinder {
  private VHBatteryLevel target;

  public VHBatteryLevel_ViewBinding(VHBatteryLevel target, View source) {
    this.target = target;

    // The quoted description is what the failure message names if the layout lacks this id.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    VHBatteryLevel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
