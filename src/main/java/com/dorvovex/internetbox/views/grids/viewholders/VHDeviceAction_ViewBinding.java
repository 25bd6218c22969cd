/*
 * Connects a VHDeviceAction to the views of its inflated row and later releases them. The
 * constructor looks up each annotated field's view in source by id, casting to the field's type
 * where it has one, and the lookup helper throws with the field name in its message if a view is
 * missing. unbind drops the target reference first and then nulls every view field, so the holder
 * no longer refers to the row's views.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.BulbColorIndicator;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;

public class VHDeviceAction_ViewBinding implements Unbinder {
  private VHDeviceAction target;

  public VHDeviceAction_ViewBinding(VHDeviceAction target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    // The title id comes from the ButterKnife R class and the animation view id from the dev R
    // class, matching the ids in the holder's annotations.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.subtitleWrap = Utils.findRequiredViewAsType(source, R.id.subtitleWrap, "field 'subtitleWrap'", TextView.class);
    target.subtitleMatch = Utils.findRequiredViewAsType(source, R.id.subtitleMatch, "field 'subtitleMatch'", TextView.class);
    target.bulbColorIndicator = Utils.findRequiredViewAsType(source, R.id.bulb_color_indicator, "field 'bulbColorIndicator'", BulbColorIndicator.class);
    target.animationView = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.animation_view, "field 'animationView'", ExtendedLottieAnimationView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowImage'", ImageView.class);
    target.warning = Utils.findRequiredView(source, R.id.warning, "field 'warning'");
    target.groupLabel = Utils.findRequiredViewAsType(source, R.id.action_group_view, "field 'groupLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    VHDeviceAction target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.title = null;
    target.subtitleWrap = null;
    target.subtitleMatch = null;
    target.bulbColorIndicator = null;
    target.animationView = null;
    target.arrowImage = null;
    target.warning = null;
    target.groupLabel = null;
  }
}
