/*
 * Finds each view of a WLAN-test topology row by id inside the given source view and stores it in
 * the matching field of the target holder. Utils.findRequiredViewAsType fails if a view is missing
 * or has the wrong type. unbind nulls those same fields and drops the holder reference. It can
 * therefore succeed only once per binding object, and a second call throws IllegalStateException.
 */
package nl.symevan.homengti.internal.wlantest;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class WlanTestTopologyEpoxyModel$WlanTestTopologyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private WlanTestTopologyEpoxyModel.WlanTestTopologyHolder target;

  @UiThread
  public WlanTestTopologyEpoxyModel$WlanTestTopologyHolder_ViewBinding(WlanTestTopologyEpoxyModel.WlanTestTopologyHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the description, so a missing or mistyped view in the layout
    // points at the field that needed it.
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
  @CallSuper
  public void unbind() {
    WlanTestTopologyEpoxyModel.WlanTestTopologyHolder target = this.target;
    if (target == null) {
      // Rejects a second unbind, because the target reference is already gone after the first
      // call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared. The fields are then nulled through
    // the local copy.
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
