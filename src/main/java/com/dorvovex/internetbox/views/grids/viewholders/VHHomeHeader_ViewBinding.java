/*
 * Assigns VHHomeHeader's title, subtitle, divider and space fields from views found under the
 * row's root, and clears them on unbind. The target is cleared before its fields, so unbind can
 * succeed only once per binding.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeHeader_ViewBinding implements Unbinder {
  private VHHomeHeader target;

  public VHHomeHeader_ViewBinding(VHHomeHeader target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.view_home_grid_header_title, "field 'headerTitle'", TextView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, R.id.view_home_grid_header_subtitle, "field 'headerSubtitle'", TextView.class);
    // The divider id comes from the dev R class, while the other ids here come from the app's own
    // R class.
    target.divider = Utils.findRequiredView(source, com.dorvovex.internetbox.dev.R.id.divider, "field 'divider'");
    // Plain findRequiredView leaves divider and space typed as View, with no type check.
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
  }

  @Override
  public void unbind() {
    VHHomeHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any later unbind sees the null target and throws.
    this.target = null;

    target.headerTitle = null;
    target.headerSubtitle = null;
    target.divider = null;
    target.space = null;
  }
}
