/*
 * Binds placingTipsText to the view with id placing_tips_text after the base binding runs, and
 * fails if that view is missing or is not a TextView.
 */
package com.dorvovex.internetbox.ngti.internal.placingtips;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class PlacingTipsView_ViewBinding extends BaseView_ViewBinding {
  private PlacingTipsView target;

  public PlacingTipsView_ViewBinding(PlacingTipsView target, View source) {
    super(target, source);
    this.target = target;
    target.placingTipsText = Utils.findRequiredViewAsType(source, R.id.placing_tips_text, "field 'placingTipsText'", TextView.class);
  }

  @Override
  public void unbind() {
    PlacingTipsView target = this.target;
    // Clearing target first makes a second unbind throw instead of touching a view that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.placingTipsText = null;
    super.unbind();
  }
}
