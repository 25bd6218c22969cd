/*
 * Binds the dialog's progress bar view to its mProgressBar field by looking it up by id, and sets
 * that field back to null when unbind is called.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class APProgressDialog_ViewBinding implements Unbinder {
  private APProgressDialog target;

  @UiThread
  public APProgressDialog_ViewBinding(APProgressDialog target) {
    // The one-argument form searches the dialog window's decor view, so the progress bar must
    // already be in that window's content, or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public APProgressDialog_ViewBinding(APProgressDialog target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_dialog_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    APProgressDialog target = this.target;
    // The first unbind nulls target below, so a second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
