/*
 * Binds and unbinds the label of a SeparatorItem view holder. The constructor finds the required
 * TextView by id in the source view and stores it into the holder, and unbind later clears that
 * reference.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class SeparatorItem$ViewHolder_ViewBinding implements Unbinder {
  private SeparatorItem.ViewHolder target;

  @UiThread
  public SeparatorItem$ViewHolder_ViewBinding(SeparatorItem.ViewHolder target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeparatorItem.ViewHolder target = this.target;
    // Clearing the target afterwards means a second unbind call throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
  }
}
