/*
 * Connects the six views of a connection row to the fields of its holder, looking each one up by
 * resource id in the inflated row. unbind reverses this by clearing the fields and can succeed
 * only once per binding.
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

public class FullDetailsListConnectionEpoxyModel$FullDetailsConnection_ViewBinding implements Unbinder {
  private FullDetailsListConnectionEpoxyModel.FullDetailsConnection target;

  @UiThread
  public FullDetailsListConnectionEpoxyModel$FullDetailsConnection_ViewBinding(
      FullDetailsListConnectionEpoxyModel.FullDetailsConnection target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or has a different type; the
    // quoted field name appears in that error message.
    target.topLineImageView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_top_line, "field 'topLineImageView'", ImageView.class);
    target.signalImageView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_signal_image, "field 'signalImageView'", ImageView.class);
    target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_device, "field 'deviceImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_subtitle, "field 'subTitleTextView'", TextView.class);
    target.bottomLineImageView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_bottom_line, "field 'bottomLineImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDetailsListConnectionEpoxyModel.FullDetailsConnection target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently doing nothing;
    // overriding subclasses must call this method because of @CallSuper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLineImageView = null;
    target.signalImageView = null;
    target.deviceImageView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.bottomLineImageView = null;
  }
}
