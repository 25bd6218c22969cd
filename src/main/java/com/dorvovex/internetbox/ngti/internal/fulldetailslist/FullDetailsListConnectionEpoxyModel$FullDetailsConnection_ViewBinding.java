/*
 * Fills the view fields of a FullDetailsListConnectionEpoxyModel.FullDetailsConnection holder from
 * an inflated row, and clears them again. The constructor looks up each of the six views by id
 * inside the source view and stores it in the matching holder field. unbind sets those fields and
 * the stored target to null. The ids are the same as the holder's @BindView annotations.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListConnectionEpoxyModel$FullDetailsConnection_ViewBinding implements Unbinder {
  private FullDetailsListConnectionEpoxyModel.FullDetailsConnection target;

  public FullDetailsListConnectionEpoxyModel$FullDetailsConnection_ViewBinding(
      FullDetailsListConnectionEpoxyModel.FullDetailsConnection target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.topLineImageView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_top_line, "field 'topLineImageView'", ImageView.class);
    target.signalImageView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_signal_image, "field 'signalImageView'", ImageView.class);
    target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_device, "field 'deviceImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_subtitle, "field 'subTitleTextView'", TextView.class);
    target.bottomLineImageView = Utils.findRequiredViewAsType(source, R.id.full_list_connection_bottom_line, "field 'bottomLineImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListConnectionEpoxyModel.FullDetailsConnection target = this.target;
    // A second unbind finds target already null and throws, because the stored target is cleared
    // before the view fields are.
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
