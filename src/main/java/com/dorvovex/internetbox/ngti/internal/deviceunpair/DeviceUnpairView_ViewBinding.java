/*
 * Wires the unpair button and the LED behaviour button of a DeviceUnpairView to its click methods,
 * on top of the bindings the base view binding sets up. The constructor looks up both views and
 * fails if either is missing from the layout. It keeps references to both so that unbind can
 * detach their listeners.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class DeviceUnpairView_ViewBinding extends BaseView_ViewBinding {
  private DeviceUnpairView target;

  private View view7f0b01fc;

  private View view7f0b01ed;

  public DeviceUnpairView_ViewBinding(DeviceUnpairView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.device_details_unpair_button, "method 'onUnpairClicked'");
    view7f0b01fc = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap calls onUnpairClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnpairClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_details_ledbehaviour_button, "method 'onLedBehaviourClicked'");
    view7f0b01ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLedBehaviourClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target marks the binding as spent, so a second unbind throws here instead of
    // touching nulled views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0b01fc.setOnClickListener(null);
    view7f0b01fc = null;
    view7f0b01ed.setOnClickListener(null);
    view7f0b01ed = null;

    // This class removes its own listeners before the superclass clears the bindings it made.
    super.unbind();
  }
}
