/*
 * Binds the loading image of a FullDeviceLoadingView to its layout and releases it again, on top
 * of the base view's own bindings.
 */
package nl.symevan.homengti.internal.fulldeviceloading;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class FullDeviceLoadingView_ViewBinding extends BaseView_ViewBinding {
  private FullDeviceLoadingView target;

  @UiThread
  public FullDeviceLoadingView_ViewBinding(FullDeviceLoadingView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or that view is not a GifImageView.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", GifImageView.class);
  }

  @Override
  public void unbind() {
    FullDeviceLoadingView target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    super.unbind();
  }
}
