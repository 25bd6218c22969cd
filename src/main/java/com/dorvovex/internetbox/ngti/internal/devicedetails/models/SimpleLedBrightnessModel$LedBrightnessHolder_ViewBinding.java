/*
 * Connects the title, seek bar and separator views of a LedBrightnessHolder to a row view, and
 * unbind nulls them again; a second unbind throws because the target is already cleared.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SimpleLedBrightnessModel$LedBrightnessHolder_ViewBinding implements Unbinder {
  private SimpleLedBrightnessModel.LedBrightnessHolder target;

  public SimpleLedBrightnessModel$LedBrightnessHolder_ViewBinding(
      SimpleLedBrightnessModel.LedBrightnessHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has the wrong type; the separator is
    // taken as a plain View, so any view type fits.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.device_details_name_title, "field 'titleView'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.device_details_led_brightness, "field 'progress'", SeekBar.class);
    target.separator = Utils.findRequiredView(source, R.id.device_details_border, "field 'separator'");
  }

  @Override
  public void unbind() {
    SimpleLedBrightnessModel.LedBrightnessHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.progress = null;
    target.separator = null;
  }
}
