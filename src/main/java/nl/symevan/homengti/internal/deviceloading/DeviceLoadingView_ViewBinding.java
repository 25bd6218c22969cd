package nl.symevan.homengti.internal.deviceloading;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds DeviceLoadingView's progress GIF to R.id.loading after the base bindings, and clears it
 * again in unbind.
 */
public class DeviceLoadingView_ViewBinding extends BaseView_ViewBinding {
  private DeviceLoadingView target;

  @UiThread
  public DeviceLoadingView_ViewBinding(DeviceLoadingView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no R.id.loading view or if that view is not
    // a GifImageView.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", GifImageView.class);
  }

  @Override
  public void unbind() {
    DeviceLoadingView target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared before super.unbind, so the view no longer holds a reference to the
    // layout's GIF.
    target.progressBar = null;

    super.unbind();
  }
}
