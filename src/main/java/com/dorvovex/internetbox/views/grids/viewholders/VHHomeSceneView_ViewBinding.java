/*
 * Fills VHHomeSceneView's six view fields by looking up their ids in the inflated row and casting
 * each to its declared type, and sets them back to null on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;

public class VHHomeSceneView_ViewBinding implements Unbinder {
  private VHHomeSceneView target;

  public VHHomeSceneView_ViewBinding(VHHomeSceneView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type.
    target.parent = Utils.findRequiredViewAsType(source, R.id.view_home_scene_parent, "field 'parent'", ConstraintLayout.class);
    target.sceneTitle = Utils.findRequiredViewAsType(source, R.id.view_home_scene_title, "field 'sceneTitle'", TextView.class);
    target.preloaderIcon = Utils.findRequiredViewAsType(source, R.id.view_home_scene_preloader, "field 'preloaderIcon'", LottieAnimationView.class);
    target.sceneIcon = Utils.findRequiredViewAsType(source, R.id.view_home_scene_icon, "field 'sceneIcon'", ImageView.class);
    target.dotsIcon = Utils.findRequiredViewAsType(source, R.id.view_home_scene_dots, "field 'dotsIcon'", ImageView.class);
    // warning is a plain View, so it needs no cast.
    target.warning = Utils.findRequiredView(source, R.id.view_home_scene_warning, "field 'warning'");
  }

  @Override
  public void unbind() {
    VHHomeSceneView target = this.target;
    // Unbind works once: it drops the target reference before clearing fields, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.sceneTitle = null;
    target.preloaderIcon = null;
    target.sceneIcon = null;
    target.dotsIcon = null;
    target.warning = null;
  }
}
