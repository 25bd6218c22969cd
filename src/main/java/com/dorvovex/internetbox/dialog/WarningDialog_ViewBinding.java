/*
 * Keeps only the target, so that unbind can detect a second call. The one-argument constructor
 * calls getWindow() on the dialog to get its decor view as the source.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * WarningDialog binds no views itself; its subclasses' bindings extend this one.
 */
public class WarningDialog_ViewBinding implements Unbinder {
  private WarningDialog target;

  @UiThread
  public WarningDialog_ViewBinding(WarningDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningDialog_ViewBinding(WarningDialog target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind clears target, so a second call throws; overriding subclasses must call super, as
    // @CallSuper marks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
