/*
 * Connects HomeDevicesGridView's empty-state fields and two button click handlers to views in its
 * layout, on top of the parent binding. unbind reverses this in the opposite direction and must
 * run only once.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;

public class HomeDevicesGridView_ViewBinding extends AbstractGridView_ViewBinding {
  private HomeDevicesGridView target;

  /**
   * Kept so unbind can detach the click listeners later.
   */
  private View view7f0b0263;

  private View view7f0b0266;

  public HomeDevicesGridView_ViewBinding(HomeDevicesGridView target) {
    this(target, target);
  }

  public HomeDevicesGridView_ViewBinding(final HomeDevicesGridView target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredView throws if the id is not found, so a layout without these
    // views fails when binding.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.animationPlaceholder = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.animationPlaceholder, "field 'animationPlaceholder'", ExtendedLottieAnimationView.class);
    View view;
    view = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.emptyViewAddDevicesButton, "method 'onEmptyViewAddDevicesButtonClicked'");
    view7f0b0263 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewAddDevicesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.emptyViewDiscoverButton, "method 'onEmptyViewDiscoverButtonClicked'");
    view7f0b0266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewDiscoverButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeDevicesGridView target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.animationPlaceholder = null;

    view7f0b0263.setOnClickListener(null);
    view7f0b0263 = null;
    view7f0b0266.setOnClickListener(null);
    view7f0b0266 = null;

    // The parent binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
