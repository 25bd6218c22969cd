/*
 * Fills and clears SwipeableFrameLayout's bound child fields. The inner and overlay views are
 * required and the state label is optional, and unbind nulls all of them and works only once.
 */
package com.weldenor.commonutilityandroid.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

public class SwipeableFrameLayout_ViewBinding implements Unbinder {
  private SwipeableFrameLayout target;

  public SwipeableFrameLayout_ViewBinding(SwipeableFrameLayout target) {
    this(target, target);
  }

  public SwipeableFrameLayout_ViewBinding(SwipeableFrameLayout target, View source) {
    this.target = target;

    // A missing required view throws, naming the field in the message.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layoutToSwipe = Utils.findRequiredView(source, R.id.layout_to_swipe, "field 'layoutToSwipe'");
    // The label may be absent, so stateToSwipe can be null and setOn checks it.
    target.stateToSwipe = Utils.findOptionalViewAsType(source, R.id.state_to_swipe, "field 'stateToSwipe'", TextView.class);
  }

  @Override
  public void unbind() {
    SwipeableFrameLayout target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.layoutToSwipe = null;
    target.stateToSwipe = null;
  }
}
