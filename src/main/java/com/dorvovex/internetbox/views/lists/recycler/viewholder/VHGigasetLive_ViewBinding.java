/*
 * Fills VHGigasetLive's name, mode label and four mode icon fields from the inflated layout by id;
 * each lookup is required and type-checked. unbind sets those fields back to null and may run only
 * once, because a second call throws IllegalStateException. No click listeners are set here;
 * VHGigasetLive attaches them in setDevice.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHGigasetLive_ViewBinding implements Unbinder {
  private VHGigasetLive target;

  @UiThread
  public VHGigasetLive_ViewBinding(VHGigasetLive target, View source) {
    this.target = target;

    target.tvGigasetName = Utils.findRequiredViewAsType(source, R.id.tv_gigaset_name, "field 'tvGigasetName'", TextView.class);
    target.tvCurrentMode = Utils.findRequiredViewAsType(source, R.id.tv_current_mode, "field 'tvCurrentMode'", TextView.class);
    target.ivHomeMode = Utils.findRequiredViewAsType(source, R.id.iv_home_mode, "field 'ivHomeMode'", ImageView.class);
    target.ivAwayMode = Utils.findRequiredViewAsType(source, R.id.iv_away_mode, "field 'ivAwayMode'", ImageView.class);
    target.ivNightMode = Utils.findRequiredViewAsType(source, R.id.iv_night_mode, "field 'ivNightMode'", ImageView.class);
    target.ivCustomMode = Utils.findRequiredViewAsType(source, R.id.iv_custom_mode, "field 'ivCustomMode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHGigasetLive target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.tvGigasetName = null;
    target.tvCurrentMode = null;
    target.ivHomeMode = null;
    target.ivAwayMode = null;
    target.ivNightMode = null;
    target.ivCustomMode = null;
  }
}
