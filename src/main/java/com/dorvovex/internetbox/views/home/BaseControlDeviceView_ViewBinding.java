/*
 * Fills five fields of BaseControlDeviceView from its view tree and sends taps on the settings
 * button to onButtonSettingsClick through a debounced listener. Subclass bindings such as the
 * button binding run this constructor through super and call this unbind last. That way the shared
 * fields and the settings listener are released once, whichever subclass is bound.
 */
package com.dorvovex.internetbox.views.home;

import android.view.View;
import android.view.ViewGroup;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the views of BaseControlDeviceView and clears them on unbind.
 */
public class BaseControlDeviceView_ViewBinding implements Unbinder {
  private BaseControlDeviceView target;

  private View view_secondLayerSettingsButton;

  /**
   * Passing the target as its own source means every id is searched for inside the control view
   * itself.
   */
  public BaseControlDeviceView_ViewBinding(BaseControlDeviceView target) {
    this(target, target);
  }

  public BaseControlDeviceView_ViewBinding(final BaseControlDeviceView target, View source) {
    this.target = target;

    target.widgetDeviceOnOff = Utils.findRequiredViewAsType(source, R.id.widgetDeviceOnOff, "field 'widgetDeviceOnOff'", WidgetDeviceOnOff.class);
    target.buttonSettings = Utils.findRequiredViewAsType(source, R.id.secondLayerSettingsButton, "field 'buttonSettings'", ExButton.class);
    target.buttonBackground = Utils.findRequiredView(source, R.id.button_background, "field 'buttonBackground'");
    target.buttonSeparator = Utils.findRequiredView(source, R.id.button_separator, "field 'buttonSeparator'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ViewGroup.class);
    // The lookup uses the same id as buttonSettings. The listener is set, and the view remembered,
    // only when a view is found.
    View view = source.findViewById(R.id.secondLayerSettingsButton);
    if (view != null) {
      view_secondLayerSettingsButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonSettingsClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseControlDeviceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetDeviceOnOff = null;
    target.buttonSettings = null;
    target.buttonBackground = null;
    target.buttonSeparator = null;
    target.scrollView = null;

    // This field is null when the constructor found no settings view, so the listener is removed
    // only if it was set.
    if (view_secondLayerSettingsButton != null) {
      view_secondLayerSettingsButton.setOnClickListener(null);
      view_secondLayerSettingsButton = null;
    }
  }
}
