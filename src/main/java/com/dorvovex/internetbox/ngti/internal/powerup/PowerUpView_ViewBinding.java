/*
 * Binds and unbinds the text and image fields of a PowerUpView against a layout root. The
 * constructor looks up each id and throws if a view is missing or has the wrong type. unbind
 * clears both fields and then lets the base class clear its own.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class PowerUpView_ViewBinding extends BaseView_ViewBinding {
  private PowerUpView target;

  public PowerUpView_ViewBinding(PowerUpView target, View source) {
    super(target, source);
    this.target = target;

    target.poweringUpText = Utils.findRequiredViewAsType(source, R.id.power_up_text, "field 'poweringUpText'", TextView.class);
    target.poweringUpImageView = Utils.findRequiredViewAsType(source, R.id.power_up_image, "field 'poweringUpImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PowerUpView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poweringUpText = null;
    target.poweringUpImageView = null;

    super.unbind();
  }
}
