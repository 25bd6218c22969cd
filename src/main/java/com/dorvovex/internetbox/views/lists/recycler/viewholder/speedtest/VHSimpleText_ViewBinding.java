/*
 * ButterKnife binding for VHSimpleText: it finds the required label when created and clears the
 * field on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHSimpleText_ViewBinding implements Unbinder {
  private VHSimpleText target;

  public VHSimpleText_ViewBinding(VHSimpleText target, View source) {
    this.target = target;

    // Fails right away if list_item_label is missing or is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    VHSimpleText target = this.target;
    // Calling unbind twice throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
