/*
 * Binds the link field of an IconInfoView to its child with id link_icon_info, and unbind clears
 * the field again.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class IconInfoView_ViewBinding implements Unbinder {
  private IconInfoView target;

  public IconInfoView_ViewBinding(IconInfoView target) {
    // Uses the view itself as the root to search for the child.
    this(target, target);
  }

  public IconInfoView_ViewBinding(IconInfoView target, View source) {
    this.target = target;

    // Fails if the id is missing under source or the view found there is not a TextView.
    target.link = Utils.findRequiredViewAsType(source, R.id.link_icon_info, "field 'link'", TextView.class);
  }

  @Override
  public void unbind() {
    IconInfoView target = this.target;
    // Calling unbind a second time throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.link = null;
  }
}
