/*
 * Binds the divider field of a HomeEmptySpaceView by id from the source view and clears it on
 * unbind. A second unbind throws IllegalStateException because the target is already null.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class HomeEmptySpaceView_ViewBinding implements Unbinder {
  private HomeEmptySpaceView target;

  public HomeEmptySpaceView_ViewBinding(HomeEmptySpaceView target, View source) {
    this.target = target;

    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    HomeEmptySpaceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
  }
}
