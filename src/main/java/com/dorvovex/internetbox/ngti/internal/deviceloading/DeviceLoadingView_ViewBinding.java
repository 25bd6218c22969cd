/*
 * Binds and clears the progress bar of DeviceLoadingView. The constructor lets the base binding
 * run first, then looks up R.id.loading as a GifImageView. unbind clears that field before it
 * hands off to the base unbind.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class DeviceLoadingView_ViewBinding extends BaseView_ViewBinding {
  private DeviceLoadingView target;

  public DeviceLoadingView_ViewBinding(DeviceLoadingView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if R.id.loading is missing from the inflated layout or is not
    // a GifImageView.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", GifImageView.class);
  }

  @Override
  public void unbind() {
    DeviceLoadingView target = this.target;
    // A second unbind fails here, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    super.unbind();
  }
}
