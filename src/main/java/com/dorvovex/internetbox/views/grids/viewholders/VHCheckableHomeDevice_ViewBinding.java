/*
 * Looks up the three views that VHCheckableHomeDevice adds, by id in the source view, after the
 * base binding has filled the inherited ones. unbind clears them again. The lookups are required
 * lookups that fail when a view is missing or has the wrong type.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHCheckableHomeDevice_ViewBinding extends VHBaseHomeDevice_ViewBinding  {
  private VHCheckableHomeDevice target;

  public VHCheckableHomeDevice_ViewBinding(VHCheckableHomeDevice target, View source) {
    super(target, source);

    this.target = target;

    target.checkboxBackground = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_checkbox_background, "field 'checkboxBackground'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_checkbox, "field 'checkBox'", ImageView.class);
    target.disabledOverlay = Utils.findRequiredView(source, R.id.view_home_grid_device_overlay, "field 'disabledOverlay'");
  }

  @Override
  public void unbind() {
    VHCheckableHomeDevice target = this.target;
    // Unbinding works only once: a second call throws. The subclass fields are cleared before
    // super.unbind clears the base ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxBackground = null;
    target.checkBox = null;
    target.disabledOverlay = null;

    super.unbind();
  }
}
