/*
 * Connects a SavedColorCircleBig to its pencil view: construction looks the view up by id under
 * the source view and stores it in the target's field, and unbind clears that field again.
 */
package com.dorvovex.internetbox.views.widgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SavedColorCircleBig_ViewBinding implements Unbinder {
  private SavedColorCircleBig target;

  @UiThread
  public SavedColorCircleBig_ViewBinding(SavedColorCircleBig target) {
    // Uses the widget itself as the root to search for the pencil view.
    this(target, target);
  }

  @UiThread
  public SavedColorCircleBig_ViewBinding(SavedColorCircleBig target, View source) {
    this.target = target;

    target.pencilImage = Utils.findRequiredView(source, R.id.iv_pencil, "field 'pencilImage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedColorCircleBig target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pencilImage = null;
  }
}
