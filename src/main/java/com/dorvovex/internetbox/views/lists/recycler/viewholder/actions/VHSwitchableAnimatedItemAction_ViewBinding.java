/*
 * Binds the title, on/off switch and container of an animated switchable action row from an item
 * view and nulls them on unbind. The fade effect bindings extend it and add their own fields,
 * calling this constructor first and this unbind last, which CallSuper asks of every override.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the views of VHSwitchableAnimatedItemAction and clears them on unbind.
 */
public class VHSwitchableAnimatedItemAction_ViewBinding implements Unbinder {
  private VHSwitchableAnimatedItemAction target;

  public VHSwitchableAnimatedItemAction_ViewBinding(final VHSwitchableAnimatedItemAction target, View source) {
    this.target = target;

    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", TextView.class);
    target.switchOnOff = Utils.findRequiredViewAsType(source, R.id.sw_on_off, "field 'switchOnOff'", SwitchCompat.class);
    // The container id comes from the homeapi library's R class and not the app's own R, so the
    // row layout must use that library's id.
    target.container = Utils.findRequiredViewAsType(source, com.weldenor.homeapi.R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHSwitchableAnimatedItemAction target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null check together with this reset lets each binding be unbound only once.
    this.target = null;

    target.actionTitle = null;
    target.switchOnOff = null;
    target.container = null;
  }
}
