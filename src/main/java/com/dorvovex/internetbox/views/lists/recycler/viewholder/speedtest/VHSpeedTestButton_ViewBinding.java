/*
 * ButterKnife binding for VHSpeedTestButton: it resolves the required button by id when created
 * and clears it again on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSpeedTestButton_ViewBinding implements Unbinder {
  private VHSpeedTestButton target;

  public VHSpeedTestButton_ViewBinding(VHSpeedTestButton target, View source) {
    this.target = target;

    // Throws if the layout has no Button with this id.
    target.button = Utils.findRequiredViewAsType(source, R.id.view_home_grid_button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    VHSpeedTestButton target = this.target;
    // A repeated unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
