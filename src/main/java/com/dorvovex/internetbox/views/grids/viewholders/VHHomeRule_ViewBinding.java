/*
 * Binds VHHomeRule's views and routes clicks on the parent view to its onRuleClick, then on unbind
 * clears the fields and detaches that click listener. The parent view is also kept separately so
 * it can still be reached after the holder's fields are nulled.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeRule_ViewBinding implements Unbinder {
  private VHHomeRule target;

  /**
   * Kept apart from target.parent so unbind can remove the listener after the fields are cleared.
   */
  private View parentClickView;

  public VHHomeRule_ViewBinding(VHHomeRule target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.view_home_rule_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_rule_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.view_home_rule_subtitle, "field 'subtitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_home_rule_parent, "field 'parent' and method 'onRuleClick'");
    target.parent = view;
    parentClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // onRuleClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor parameter captured by the lambda, not the field, so it is
        // unaffected when unbind nulls this.target.
        target.onRuleClick();
      }
    });
    target.warning = Utils.findRequiredView(source, R.id.view_home_rule_warning, "field 'warning'");
  }

  @Override
  public void unbind() {
    VHHomeRule target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.parent = null;
    target.warning = null;

    // Detaching the listener stops the row view from keeping a reference to the holder after
    // unbind.
    parentClickView.setOnClickListener(null);
    parentClickView = null;
  }
}
