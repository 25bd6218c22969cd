/*
 * Binds the progressBar field to the loading view once the base binding is set up, and clears it
 * again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceloading;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class FullDeviceLoadingView_ViewBinding extends BaseView_ViewBinding {
  private FullDeviceLoadingView target;

  @UiThread
  public FullDeviceLoadingView_ViewBinding(FullDeviceLoadingView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no R.id.loading view or if that view is not a GifImageView.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", GifImageView.class);
  }

  @Override
  public void unbind() {
    FullDeviceLoadingView target = this.target;
    // A second unbind throws, because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's field is cleared before the base class clears its own.
    target.progressBar = null;

    super.unbind();
  }
}
