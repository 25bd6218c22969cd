/*
 * Binds and unbinds the five text fields of a PowerUpLedInfoView against a layout root. The
 * constructor looks up each id and throws if one is missing or not a TextView. unbind nulls every
 * field and then lets the base class clear its own.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class PowerUpLedInfoView_ViewBinding extends BaseView_ViewBinding {
  private PowerUpLedInfoView target;

  public PowerUpLedInfoView_ViewBinding(PowerUpLedInfoView target, View source) {
    super(target, source);
    this.target = target;

    target.powerUpLedItem1 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item1, "field 'powerUpLedItem1'", TextView.class);
    target.powerUpLedItem2 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item2, "field 'powerUpLedItem2'", TextView.class);
    // Items three and four are required as well, even though the view may hide them, so the layout
    // must contain them for every connection type.
    target.powerUpLedItem3 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item3, "field 'powerUpLedItem3'", TextView.class);
    target.powerUpLedItem4 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item4, "field 'powerUpLedItem4'", TextView.class);
    target.powerUpLedBottom = Utils.findRequiredViewAsType(source, R.id.power_up_led_bottom, "field 'powerUpLedBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerUpLedInfoView target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.powerUpLedItem1 = null;
    target.powerUpLedItem2 = null;
    target.powerUpLedItem3 = null;
    target.powerUpLedItem4 = null;
    target.powerUpLedBottom = null;

    super.unbind();
  }
}
