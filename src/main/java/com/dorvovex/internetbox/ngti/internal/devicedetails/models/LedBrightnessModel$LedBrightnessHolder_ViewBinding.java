/*
 * Connects an LED brightness row's holder to its views and releases them again: the constructor
 * writes the three view fields, and unbind clears them.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Fills the holder's title, seek bar and separator from an inflated row. Each view must exist with
 * its type, or construction throws.
 */
public class LedBrightnessModel$LedBrightnessHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LedBrightnessModel.LedBrightnessHolder target;

  @UiThread
  public LedBrightnessModel$LedBrightnessHolder_ViewBinding(LedBrightnessModel.LedBrightnessHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.device_details_led_brightness_title, "field 'titleView'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.device_details_led_brightness, "field 'progress'", SeekBar.class);
    target.separator = Utils.findRequiredView(source, R.id.device_details_led_brightness_separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LedBrightnessModel.LedBrightnessHolder target = this.target;
    // target is cleared before the fields, so any later unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's view references so they don't outlive the row's view.
    target.titleView = null;
    target.progress = null;
    target.separator = null;
  }
}
