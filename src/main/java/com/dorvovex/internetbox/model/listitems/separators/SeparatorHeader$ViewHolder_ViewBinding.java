/*
 * Binds and unbinds the label of a SeparatorHeader view holder. The constructor finds the required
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

public class SeparatorHeader$ViewHolder_ViewBinding implements Unbinder {
  private SeparatorHeader.ViewHolder target;

  @UiThread
  public SeparatorHeader$ViewHolder_ViewBinding(SeparatorHeader.ViewHolder target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeparatorHeader.ViewHolder target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws instead of
    // silently clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
  }
}
