/*
 * Binds and releases the six view fields of a HomeOptionView. The constructor fetches each
 * required view by id from the source. The icon is fetched as an ImageView, the title and badge
 * value as TextViews, and the rest as plain views. unbind clears the stored target before nulling
 * the fields, so a second call throws IllegalStateException instead of touching a released holder.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class HomeOptionView_ViewBinding implements Unbinder {
  private HomeOptionView target;

  public HomeOptionView_ViewBinding(HomeOptionView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.view_home_grid_option_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_grid_option_title, "field 'title'", TextView.class);
    target.badge = Utils.findRequiredView(source, R.id.badge, "field 'badge'");
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tvBadgeValue, "field 'tvBadge'", TextView.class);
    target.parent = Utils.findRequiredView(source, R.id.view_home_grid_option_parent, "field 'parent'");
    target.horizontalLine = Utils.findRequiredView(source, R.id.horizontal_line, "field 'horizontalLine'");
  }

  @Override
  public void unbind() {
    HomeOptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.badge = null;
    target.tvBadge = null;
    target.parent = null;
    target.horizontalLine = null;
  }
}
