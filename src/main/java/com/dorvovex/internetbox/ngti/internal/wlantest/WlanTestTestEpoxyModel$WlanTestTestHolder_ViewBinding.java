/*
 * Connects the row views of a WlanTestTestHolder to its fields when the holder is created, and
 * clears them again on unbind. The constructor looks up each view by id in the inflated row.
 * unbind nulls the fields so the holder no longer references the views.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import pl.droidsonroids.gif.GifImageView;

public class WlanTestTestEpoxyModel$WlanTestTestHolder_ViewBinding implements Unbinder {
  private WlanTestTestEpoxyModel.WlanTestTestHolder target;

  public WlanTestTestEpoxyModel$WlanTestTestHolder_ViewBinding(
      WlanTestTestEpoxyModel.WlanTestTestHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or if the view has a
    // different type. The quoted field name appears in that error message.
    target.signalImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_image_signal, "field 'signalImageView'", ImageView.class);
    target.wifiImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_image_wifi, "field 'wifiImageView'", ImageView.class);
    target.progressImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_progress, "field 'progressImageView'", GifImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_title, "field 'titleTextView'", TextView.class);
    target.linkTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_link, "field 'linkTextView'", TextView.class);
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.wlan_test_test_button, "field 'buttonView'", Button.class);
  }

  @Override
  public void unbind() {
    WlanTestTestEpoxyModel.WlanTestTestHolder target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.signalImageView = null;
    target.wifiImageView = null;
    target.progressImageView = null;
    target.titleTextView = null;
    target.linkTextView = null;
    target.buttonView = null;
  }
}
