/*
 * Connects WidgetDotsIndicator's bound view fields and its two arrow click handlers to views found
 * under a source view, following ButterKnife's binding contract. unbind undoes this, and it may
 * run only once.
 */
package com.dorvovex.internetbox.views.widgets;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class WidgetDotsIndicator_ViewBinding implements Unbinder {
  private WidgetDotsIndicator target;

  /**
   * The arrow views are kept here so unbind can detach their click listeners.
   */
  private View view7f0b03e5;

  private View view7f0b03e6;

  public WidgetDotsIndicator_ViewBinding(WidgetDotsIndicator target) {
    this(target, target);
  }

  public WidgetDotsIndicator_ViewBinding(final WidgetDotsIndicator target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the layout has no view with this id.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.dotsContainer = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.ll_dots_container, "field 'dotsContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.iv_arrow_left, "field 'leftArrow' and method 'previousItemToTheLeft'");
    target.leftArrow = view;
    view7f0b03e5 = view;
    // The debouncing listener passes taps to the widget's left-arrow handler, and the right arrow
    // below is wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousItemToTheLeft();
      }
    });
    view = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.iv_arrow_right, "field 'rightArrow' and method 'nextItemToTheRight'");
    target.rightArrow = view;
    view7f0b03e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextItemToTheRight();
      }
    });
  }

  @Override
  public void unbind() {
    WidgetDotsIndicator target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.dotsContainer = null;
    target.leftArrow = null;
    target.rightArrow = null;

    view7f0b03e5.setOnClickListener(null);
    view7f0b03e5 = null;
    view7f0b03e6.setOnClickListener(null);
    view7f0b03e6 = null;
  }
}
