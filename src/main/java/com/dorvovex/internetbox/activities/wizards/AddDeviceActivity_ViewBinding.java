/*
 * Connects the next and cancel buttons of an AddDeviceActivity to nextButtonClicked and
 * cancelButtonClicked through debouncing click listeners, and skips any button the layout lacks.
 * unbind clears both listeners and the target, and a second call throws IllegalStateException.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.dev.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  private View view2131427644;

  private View view2131428559;

  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Searches the whole window decor view for the buttons.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.next_button);
    if (view != null) {
      view2131428559 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.nextButtonClicked();
        }
      });
    }
    // The cancel_button id comes from the homeapi library's R class, unlike next_button.
    view = source.findViewById(com.weldenor.homeapi.R.id.cancel_button);
    if (view != null) {
      view2131427644 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancelButtonClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (view2131428559 != null) {
      view2131428559.setOnClickListener(null);
      view2131428559 = null;
    }
    if (view2131427644 != null) {
      view2131427644.setOnClickListener(null);
      view2131427644 = null;
    }
  }
}
