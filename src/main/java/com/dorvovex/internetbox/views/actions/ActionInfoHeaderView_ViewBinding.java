/*
 * Sets ActionInfoHeaderView's three child fields by id from a source view and clears them again on
 * unbind. The one-argument constructor uses the header itself as the source; a missing or wrongly
 * typed view makes findRequiredViewAsType fail, naming the field.
 */
package com.dorvovex.internetbox.views.actions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.BulbColorIndicator;

public class ActionInfoHeaderView_ViewBinding implements Unbinder {
  private ActionInfoHeaderView target;

  public ActionInfoHeaderView_ViewBinding(ActionInfoHeaderView target) {
    this(target, target);
  }

  public ActionInfoHeaderView_ViewBinding(ActionInfoHeaderView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.view_action_info_header_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.view_action_info_header_description, "field 'description'", TextView.class);
    target.colorIndicator = Utils.findRequiredViewAsType(source, R.id.view_action_info_header_color_indicator, "field 'colorIndicator'", BulbColorIndicator.class);
  }

  @Override
  public void unbind() {
    // unbind works once: target is nulled on the first call, so a second call throws
    // IllegalStateException.
    ActionInfoHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.colorIndicator = null;
  }
}
