/*
 * Binds the icon, label, state, description, toggle, divider lines and arrow of a
 * SimpleRowItemView, and resolves its default state text colour once at bind time. This class has
 * no base binding, so it alone owns the target reference that unbind() clears. Ids come from two
 * resource classes, the imported R and the fully qualified app R.
 */
package com.dorvovex.internetbox.views.custom_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public class SimpleRowItemView_ViewBinding implements Unbinder {
  private SimpleRowItemView target;

  @UiThread
  public SimpleRowItemView_ViewBinding(SimpleRowItemView target) {
    // With no separate root given, lookups search inside the row view itself.
    this(target, target);
  }

  @UiThread
  public SimpleRowItemView_ViewBinding(SimpleRowItemView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'icon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'label'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.list_item_state, "field 'state'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'description'", TextView.class);
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'toggleSwitch'", ExSwitch.class);
    // The two divider lines are bound as plain View, with no type check, unlike the typed lookups
    // above.
    target.topLine = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.list_item_top_line, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.list_item_bottom_line, "field 'bottomLine'");
    target.itemArrow = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.list_item_arrow, "field 'itemArrow'", AppCompatImageView.class);

    // The colour is resolved through the source view's context, so it follows that context's
    // resources and theme.
    Context context = source.getContext();
    // Stored as a plain int, so unbind() has no reference to drop for it.
    target.defaultStateTextColor = ContextCompat.getColor(context, com.dorvovex.internetbox.R.color.warm_grey);
  }

  @CallSuper
  @Override
  public void unbind() {
    SimpleRowItemView target = this.target;
    // A second unbind() throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled, and nothing is passed on to a super implementation.
    target.icon = null;
    target.label = null;
    target.state = null;
    target.description = null;
    target.toggleSwitch = null;
    target.topLine = null;
    target.bottomLine = null;
    target.itemArrow = null;
  }
}
