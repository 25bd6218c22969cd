/*
 * Connects SingleSelectDeviceGridView's empty-view button to onEmptyViewButtonClicked, on top of
 * AddRemoveDevicesGridView's binding.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SingleSelectDeviceGridView_ViewBinding extends AddRemoveDevicesGridView_ViewBinding {
  private SingleSelectDeviceGridView target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View view7f0b026b;

  public SingleSelectDeviceGridView_ViewBinding(SingleSelectDeviceGridView target) {
    this(target, target);
  }

  public SingleSelectDeviceGridView_ViewBinding(final SingleSelectDeviceGridView target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this button.
    view = Utils.findRequiredView(source, R.id.empty_view_button_1, "method 'onEmptyViewButtonClicked'");
    view7f0b026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b026b.setOnClickListener(null);
    view7f0b026b = null;

    // The parent binding is released after this class removes its listener.
    super.unbind();
  }
}
