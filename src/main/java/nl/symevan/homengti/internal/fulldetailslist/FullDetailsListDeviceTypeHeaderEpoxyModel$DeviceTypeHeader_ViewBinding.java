/*
 * Connects a DeviceTypeHeader holder to a row view. The constructor looks up the image and text
 * views by id and stores them in the holder's fields. unbind clears both fields and refuses to run
 * a second time.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListDeviceTypeHeaderEpoxyModel$DeviceTypeHeader_ViewBinding implements Unbinder {
  private FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader target;

  @UiThread
  public FullDetailsListDeviceTypeHeaderEpoxyModel$DeviceTypeHeader_ViewBinding(FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.detailsImageView = Utils.findRequiredViewAsType(source, R.id.full_details_info_image, "field 'detailsImageView'", ImageView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.full_details_info_text, "field 'detailsTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader target = this.target;
    // After the first unbind, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsImageView = null;
    target.detailsTextView = null;
  }
}
