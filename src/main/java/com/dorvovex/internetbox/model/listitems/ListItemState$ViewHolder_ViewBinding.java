/*
 * Fills the view fields of a state row's holder from the inflated row and clears them again on
 * unbind. Binding runs in the constructor. Unbind may run only once, because it drops the target
 * and a second call throws.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class ListItemState$ViewHolder_ViewBinding implements Unbinder {
  private ListItemState.ViewHolder target;

  @UiThread
  public ListItemState$ViewHolder_ViewBinding(ListItemState.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under the source view and throws if it is absent or, for
    // the typed lookups, not of the requested class.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.list_item_state, "field 'stateView'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.list_item_divider, "field 'dividerView'");
    target.topLineView = Utils.findRequiredView(source, R.id.list_item_top_line, "field 'topLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemState.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.iconView = null;
    target.stateView = null;
    target.dividerView = null;
    target.topLineView = null;
  }
}
