/*
 * Binds a NavigationBar's title text and close icon, and routes taps on the close icon to
 * closeClicked through a debounced listener. closeView keeps the clicked view so that unbind can
 * detach that listener.
 */
package com.dorvovex.internetbox.views.nav_bar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class NavigationBar_ViewBinding implements Unbinder {
  private NavigationBar target;

  private View closeView;

  public NavigationBar_ViewBinding(NavigationBar target) {
    // NavigationBar is itself the root under which its child views are searched.
    this(target, target);
  }

  public NavigationBar_ViewBinding(final NavigationBar target, View source) {
    this.target = target;

    target.navBarName = Utils.findRequiredViewAsType(source, R.id.nav_bar_name, "field 'navBarName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.view_device_nav_bar_close, "field 'close' and method 'closeClicked'");
    target.close = Utils.castView(view, R.id.view_device_nav_bar_close, "field 'close'", ImageView.class);
    closeView = view;
    // ButterKnife's debouncing listener drops a further click that lands before the previous one
    // has been handled, so one double tap does not run closeClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NavigationBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBarName = null;
    target.close = null;

    // Removing the listener stops later taps from reaching a bar whose fields are now null.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
