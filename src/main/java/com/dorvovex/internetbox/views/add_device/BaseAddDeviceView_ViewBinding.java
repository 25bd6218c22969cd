/*
 * Attaches click listeners for the next and cancel buttons when those ids exist under the source
 * view, and removes them on unbind. Each click is forwarded to the target's protected handler,
 * which passes it on to the client. The stored button references are only used to detach those
 * listeners on unbind.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.dev.R;

public class BaseAddDeviceView_ViewBinding implements Unbinder {
  private BaseAddDeviceView target;

  private View nextButtonView;

  private View cancelButtonView;

  public BaseAddDeviceView_ViewBinding(BaseAddDeviceView target) {
    this(target, target);
  }

  public BaseAddDeviceView_ViewBinding(final BaseAddDeviceView target, View source) {
    this.target = target;

    View view;
    // findViewById returns null for a missing id, so either button may be absent without error.
    view = source.findViewById(R.id.next_button);
    if (view != null) {
      nextButtonView = view;
      // The debouncing listener drops clicks that arrive too soon after a previous one, so rapid
      // repeated taps are not all forwarded.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is declared final so this anonymous listener can capture it.
          target.nextButtonClicked();
        }
      });
    }
    view = source.findViewById(com.weldenor.homeapi.R.id.cancel_button);
    if (view != null) {
      cancelButtonView = view;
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

    // Only buttons found at bind time have a listener to remove.
    if (nextButtonView != null) {
      nextButtonView.setOnClickListener(null);
      nextButtonView = null;
    }
    if (cancelButtonView != null) {
      cancelButtonView.setOnClickListener(null);
      cancelButtonView = null;
    }
  }
}
