/*
 * Binds and unbinds the label of a SeparatorDescription view holder. The constructor finds the
 * required TextView by id in the source view and stores it into the holder, and unbind later
 * clears that reference.
 */
package com.dorvovex.internetbox.model.listitems.separators;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class SeparatorDescription$ViewHolder_ViewBinding implements Unbinder {
  private SeparatorDescription.ViewHolder target;

  @UiThread
  public SeparatorDescription$ViewHolder_ViewBinding(SeparatorDescription.ViewHolder target,
      View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeparatorDescription.ViewHolder target = this.target;
    // Clearing the target first means a second unbind call finds it null and throws, so each
    // binding instance can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
  }
}
