/*
 * Binds the label TextView and the WidgetDeviceColorsSelector of VHListItemColorList by id and
 * clears both on unbind, which throws if called twice.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceColorsSelector;

public class VHListItemColorList_ViewBinding implements Unbinder {
  private VHListItemColorList target;

  public VHListItemColorList_ViewBinding(VHListItemColorList target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    // Throws if the layout holds a view of any other type at this id.
    target.colorsContainer = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.ll_colors_container, "field 'colorsContainer'", WidgetDeviceColorsSelector.class);
  }

  @Override
  public void unbind() {
    VHListItemColorList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.colorsContainer = null;
  }
}
