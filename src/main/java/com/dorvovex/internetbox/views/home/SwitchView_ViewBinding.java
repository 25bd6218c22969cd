/*
 * Binds the energy usage text, the temperature text and the temperature Group of a SwitchView, on
 * top of the shared control-device binding. The base binding is built first and released last. The
 * target field lets unbind() detect a second call and throw.
 */
package com.dorvovex.internetbox.views.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SwitchView_ViewBinding extends BaseControlDeviceView_ViewBinding {
  private SwitchView target;

  @UiThread
  public SwitchView_ViewBinding(SwitchView target) {
    this(target, target);
  }

  @UiThread
  public SwitchView_ViewBinding(SwitchView target, View source) {
    // The base class binds its fields before these three are looked up.
    super(target, source);

    this.target = target;

    target.tvEnergyUsageValue = Utils.findRequiredViewAsType(source, R.id.tv_energy_usage_value, "field 'tvEnergyUsageValue'", TextView.class);
    target.tvTemperatureValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value, "field 'tvTemperatureValue'", TextView.class);
    // The lookup is typed as a ConstraintLayout Group, so a different view type under this id
    // makes the binding fail.
    target.groupTemperature = Utils.findRequiredViewAsType(source, R.id.group_temperature, "field 'groupTemperature'", Group.class);
  }

  @Override
  public void unbind() {
    SwitchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnergyUsageValue = null;
    target.tvTemperatureValue = null;
    target.groupTemperature = null;

    // The base class is cleared last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}
