/*
 * Butter Knife binder that finds the description text view for VHAdvancedInfo and clears it on
 * unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHAdvancedInfo_ViewBinding implements Unbinder {
  private VHAdvancedInfo target;

  @UiThread
  public VHAdvancedInfo_ViewBinding(VHAdvancedInfo target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.actionInfoDescription = Utils.findRequiredViewAsType(source, R.id.action_info_description, "field 'actionInfoDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    VHAdvancedInfo target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionInfoDescription = null;
  }
}
