/*
 * Binds and releases the two button fields of a HomeButtonGroupView. The constructor looks up each
 * required button by id in the source view and assigns it to the target. unbind clears the fields
 * and the stored target, so a second unbind throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class HomeButtonGroupView_ViewBinding implements Unbinder {
  private HomeButtonGroupView target;

  public HomeButtonGroupView_ViewBinding(HomeButtonGroupView target, View source) {
    this.target = target;

    target.buttonFirst = Utils.findRequiredViewAsType(source, R.id.view_home_grid_button_first, "field 'buttonFirst'", Button.class);
    target.buttonSecond = Utils.findRequiredViewAsType(source, R.id.view_home_grid_button_second, "field 'buttonSecond'", Button.class);
  }

  @Override
  public void unbind() {
    HomeButtonGroupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonFirst = null;
    target.buttonSecond = null;
  }
}
