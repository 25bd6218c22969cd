/*
 * Connects DeviceUnpairView's unpair and LED-behaviour buttons to the view's click handlers, on
 * top of the base view's bindings, and removes that wiring in unbind.
 */
package nl.symevan.homengti.internal.deviceunpair;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class DeviceUnpairView_ViewBinding extends BaseView_ViewBinding {
  private DeviceUnpairView target;

  private View view7f0b00b2;

  private View view7f0b00a5;

  @UiThread
  public DeviceUnpairView_ViewBinding(DeviceUnpairView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the handler
    // in that error; DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.device_details_unpair_button, "method 'onUnpairClicked'");
    view7f0b00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnpairClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_details_ledbehaviour_button, "method 'onLedBehaviourClicked'");
    view7f0b00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLedBehaviourClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; listeners are cleared before super.unbind so the buttons stop
    // holding references to the target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0b00b2.setOnClickListener(null);
    view7f0b00b2 = null;
    view7f0b00a5.setOnClickListener(null);
    view7f0b00a5 = null;

    super.unbind();
  }
}
