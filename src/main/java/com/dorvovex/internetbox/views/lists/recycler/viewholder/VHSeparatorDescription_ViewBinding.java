/*
 * Binds the single caption view of a VHSeparatorDescription holder as a required lookup, and nulls
 * it on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

@SuppressWarnings("ALL")
public class VHSeparatorDescription_ViewBinding implements Unbinder {
  private VHSeparatorDescription target;

  @UiThread
  public VHSeparatorDescription_ViewBinding(VHSeparatorDescription target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHSeparatorDescription target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because the target has already been cleared.
    this.target = null;

    target.labelView = null;
  }
}
