/*
 * Fills the four view fields of a toggle row's holder from the inflated row and clears them on
 * unbind. Lookups throw when an id is missing or the view is not of the requested class. Unbind
 * drops its target, so calling it twice throws.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class ListItemToggle$ViewHolder_ViewBinding implements Unbinder {
  private ListItemToggle.ViewHolder target;

  @UiThread
  public ListItemToggle$ViewHolder_ViewBinding(ListItemToggle.ViewHolder target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    // The switch must be a SwitchCompat, since the holder's field has that type and the typed
    // lookup checks it.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'switchButton'", SwitchCompat.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    target.topLineView = Utils.findRequiredView(source, R.id.list_item_top_line, "field 'topLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemToggle.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.switchButton = null;
    target.iconView = null;
    target.topLineView = null;
  }
}
