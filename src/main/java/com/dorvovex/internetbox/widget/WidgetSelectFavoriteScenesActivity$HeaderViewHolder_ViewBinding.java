/*
 * Binds the header holder's text field to the required TextView in the row view, and clears it
 * again on unbind.
 */
package com.dorvovex.internetbox.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WidgetSelectFavoriteScenesActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private WidgetSelectFavoriteScenesActivity.HeaderViewHolder target;

  @UiThread
  public WidgetSelectFavoriteScenesActivity$HeaderViewHolder_ViewBinding(WidgetSelectFavoriteScenesActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming field 'text' if the row view has no view with this id, or if that
    // view is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.view_home_grid_footer_title, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetSelectFavoriteScenesActivity.HeaderViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
