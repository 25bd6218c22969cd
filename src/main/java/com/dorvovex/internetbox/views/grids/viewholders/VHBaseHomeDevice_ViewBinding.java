/*
 * Connects VHBaseHomeDevice's @BindView fields to views in the tile layout. The constructor looks
 * up each id in the source view and assigns the result straight into the target's protected
 * fields, and unbind later drops every reference. The binding must be created before the holder
 * touches any of those views, and unbind succeeds only once.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.dorvovex.internetbox.views.widgets.TwoColorBackground;

public class VHBaseHomeDevice_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private VHBaseHomeDevice target;

  /**
   * findRequiredViewAsType throws when an id is missing or the view has another type, naming the
   * field through the description string, so a layout lacking one of these views fails here rather
   * than on first use.
   */
  public VHBaseHomeDevice_ViewBinding(VHBaseHomeDevice target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_parent, "field 'parent'", ViewGroup.class);
    target.squareBackground = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_square, "field 'squareBackground'", ViewGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_new_device_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_subtitle, "field 'subtitle'", TextView.class);
    target.iconWrapper = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_icon_wrapper, "field 'iconWrapper'", FrameLayout.class);
    target.animatedIconOff = Utils.findRequiredViewAsType(source, R.id.lottie_device_animated_icon_off, "field 'animatedIconOff'", ExtendedLottieAnimationView.class);
    target.animatedIconOnAndIdle = Utils.findRequiredViewAsType(source, R.id.lottie_device_animated_icon_on_and_idle, "field 'animatedIconOnAndIdle'", ExtendedLottieAnimationView.class);
    target.tileStaticIcon = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_tile_icon, "field 'tileStaticIcon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_background, "field 'background'", TwoColorBackground.class);
    // warning and titleContainer are declared as plain View, so these lookups need no type check.
    target.warning = Utils.findRequiredView(source, R.id.view_home_grid_device_warning, "field 'warning'");
    target.options = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_options, "field 'options'", ImageView.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_lock, "field 'lockImage'", ImageView.class);
    target.groupLabel = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_group, "field 'groupLabel'", TextView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.view_home_grid_device_title_container, "field 'titleContainer'");
  }

  /**
   * A second call throws IllegalStateException because the first cleared target; the local copy
   * lets the field be cleared before the views are released.
   */
  @Override
  public void unbind() {
    VHBaseHomeDevice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.squareBackground = null;
    target.title = null;
    target.subtitle = null;
    target.iconWrapper = null;
    target.animatedIconOff = null;
    target.animatedIconOnAndIdle = null;
    target.tileStaticIcon = null;
    target.background = null;
    target.warning = null;
    target.options = null;
    target.lockImage = null;
    target.groupLabel = null;
    target.titleContainer = null;
  }


}
