/*
 * Binds the icon, label and description views of a VHListItemTextWithDescription holder. All three
 * lookups are required, and unbind nulls the fields again.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

@SuppressWarnings("ALL")
public class VHListItemTextWithDescription_ViewBinding implements Unbinder {
  private VHListItemTextWithDescription target;

  @UiThread
  public VHListItemTextWithDescription_ViewBinding(VHListItemTextWithDescription target,
      View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'descriptionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHListItemTextWithDescription target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.labelView = null;
    target.descriptionView = null;
  }
}
