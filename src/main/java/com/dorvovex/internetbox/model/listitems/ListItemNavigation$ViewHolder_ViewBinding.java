/*
 * Connects a ListItemNavigation.ViewHolder to its layout. It looks up six views by id, four of
 * them type-checked, and nulls all six on unbind. The ids come from
 * com.dorvovex.internetbox.dev.R, the same class the holder's BindView annotations use.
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

public class ListItemNavigation$ViewHolder_ViewBinding implements Unbinder {
  private ListItemNavigation.ViewHolder target;

  @UiThread
  public ListItemNavigation$ViewHolder_ViewBinding(ListItemNavigation.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view has the wrong type. The quoted string
    // names the field in that error.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'descriptionView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.list_item_arrow, "field 'arrowView'", ImageView.class);
    // The divider and top line are plain Views, so only their presence is checked, not their type.
    target.dividerView = Utils.findRequiredView(source, R.id.list_item_divider, "field 'dividerView'");
    target.topLineView = Utils.findRequiredView(source, R.id.list_item_top_line, "field 'topLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemNavigation.ViewHolder target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.labelView = null;
    target.descriptionView = null;
    target.iconView = null;
    target.arrowView = null;
    target.dividerView = null;
    target.topLineView = null;
  }
}
