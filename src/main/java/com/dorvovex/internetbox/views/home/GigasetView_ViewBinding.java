/*
 * Binds the two lists of a GigasetView, one for modes and one for sensor devices, on top of the
 * shared control-device binding. The constructor binds the base class first and these lists
 * second. unbind() clears them in the reverse order.
 */
package com.dorvovex.internetbox.views.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class GigasetView_ViewBinding extends BaseControlDeviceView_ViewBinding {
  private GigasetView target;

  @UiThread
  public GigasetView_ViewBinding(GigasetView target) {
    this(target, target);
  }

  @UiThread
  public GigasetView_ViewBinding(GigasetView target, View source) {
    // Base fields are bound before the two RecyclerViews.
    super(target, source);

    this.target = target;

    target.modesItemsList = Utils.findRequiredViewAsType(source, R.id.rv_modes, "field 'modesItemsList'", RecyclerView.class);
    target.sensorDevicesItemsList = Utils.findRequiredViewAsType(source, R.id.rv_sensor_devices, "field 'sensorDevicesItemsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GigasetView target = this.target;
    // Fails on a repeated unbind() before touching the view or the base class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modesItemsList = null;
    target.sensorDevicesItemsList = null;

    // Runs after this class's fields are nulled, so the base class is cleared last.
    super.unbind();
  }
}
