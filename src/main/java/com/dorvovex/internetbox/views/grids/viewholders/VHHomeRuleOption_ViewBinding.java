/*
 * Assigns VHHomeRuleOption's icon, title, subtitle and parent fields from views found under the
 * row's root, and nulls them on unbind. Unlike the rule row binding, no click listener is attached
 * here, because the holder sets or clears one on each bind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeRuleOption_ViewBinding implements Unbinder {
  private VHHomeRuleOption target;

  public VHHomeRuleOption_ViewBinding(VHHomeRuleOption target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or, for typed lookups, if the view has
    // the wrong class.
    target.icon = Utils.findRequiredViewAsType(source, R.id.view_home_rule_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_rule_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.view_home_rule_subtitle, "field 'subtitle'", TextView.class);
    target.parent = Utils.findRequiredView(source, R.id.view_home_rule_parent, "field 'parent'");
  }

  @Override
  public void unbind() {
    VHHomeRuleOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.parent = null;
  }
}
