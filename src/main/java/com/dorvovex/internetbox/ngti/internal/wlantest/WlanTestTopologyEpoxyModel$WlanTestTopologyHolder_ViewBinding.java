/*
 * Connects a WlanTestTopologyHolder to the views of an inflated row. The constructor looks up ten
 * views by id in the source view and assigns them to the holder's fields, and unbind sets those
 * fields back to null. A binding instance can be unbound once.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WlanTestTopologyEpoxyModel$WlanTestTopologyHolder_ViewBinding implements Unbinder {
  private WlanTestTopologyEpoxyModel.WlanTestTopologyHolder target;

  @UiThread
  public WlanTestTopologyEpoxyModel$WlanTestTopologyHolder_ViewBinding(
      WlanTestTopologyEpoxyModel.WlanTestTopologyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in the quoted text, if the id is missing from
    // the layout or the view has another type, so the layout must contain all ten ids with
    // matching view classes.
    target.row = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection, "field 'row'", ConstraintLayout.class);
    target.topLineImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_top_line, "field 'topLineImageView'", ImageView.class);
    target.signalImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_signal_image, "field 'signalImageView'", ImageView.class);
    target.connectionSignal = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_signal, "field 'connectionSignal'", FrameLayout.class);
    target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_device, "field 'deviceImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_subtitle, "field 'subTitleTextView'", TextView.class);
    target.bottomLineImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_bottom_line, "field 'bottomLineImageView'", ImageView.class);
    target.chevronImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_chevron, "field 'chevronImageView'", ImageView.class);
    target.noteImageView = Utils.findRequiredViewAsType(source, R.id.wlan_test_connection_note, "field 'noteImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    WlanTestTopologyEpoxyModel.WlanTestTopologyHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.row = null;
    target.topLineImageView = null;
    target.signalImageView = null;
    target.connectionSignal = null;
    target.deviceImageView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.bottomLineImageView = null;
    target.chevronImageView = null;
    target.noteImageView = null;
  }
}
