/*
 * Fills the holder's tvLabel from the inflated row by id and clears it again on unbind; a layout
 * without that id fails while this is constructed.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHAdditionalOptions_ViewBinding implements Unbinder {
  private VHAdditionalOptions target;

  public VHAdditionalOptions_ViewBinding(VHAdditionalOptions target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    VHAdditionalOptions target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
