/*
 * Looks up the five views of a scene row and stores them on the scene holder, then drops all five
 * references on unbind so the holder no longer points at those views.
 */
package com.dorvovex.internetbox.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WidgetSelectFavoriteScenesActivity$SceneViewHolder_ViewBinding implements Unbinder {
  private WidgetSelectFavoriteScenesActivity.SceneViewHolder target;

  @UiThread
  public WidgetSelectFavoriteScenesActivity$SceneViewHolder_ViewBinding(WidgetSelectFavoriteScenesActivity.SceneViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view found is not of the requested type, and
    // the message names the field.
    target.parent = Utils.findRequiredViewAsType(source, R.id.view_home_scene_parent, "field 'parent'", ConstraintLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.view_home_scene_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_scene_title, "field 'title'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.view_home_scene_checkbox, "field 'checkBox'", CheckBox.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.view_home_scene_overlay, "field 'overlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetSelectFavoriteScenesActivity.SceneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeat call hits the null check and throws instead
    // of clearing twice.
    this.target = null;

    target.parent = null;
    target.icon = null;
    target.title = null;
    target.checkBox = null;
    target.overlay = null;
  }
}
