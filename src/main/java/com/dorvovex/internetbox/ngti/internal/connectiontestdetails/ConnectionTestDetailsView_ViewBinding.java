/*
 * Binds the connection-test details screen's views into its fields and clears them again, on top
 * of the views the base binding handles. The constructor looks up seven views by id after the base
 * class has bound its own. unbind nulls the same fields and then hands off to the base class, so
 * the two calls work as a pair, each used once per binding.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontestdetails;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;
import com.dorvovex.internetbox.ngti.internal.customviews.CardAlert;

import pl.droidsonroids.gif.GifImageView;

public class ConnectionTestDetailsView_ViewBinding extends BaseView_ViewBinding {
  private ConnectionTestDetailsView target;

  /**
   * The base constructor runs first so the inherited views are bound before these. Each Butter
   * Knife lookup fails with an exception naming the field if the id is missing from source or the
   * view is not of the requested type.
   */
  public ConnectionTestDetailsView_ViewBinding(ConnectionTestDetailsView target, View source) {
    super(target, source);

    this.target = target;

    target.signalImageView = Utils.findRequiredViewAsType(source, R.id.connection_test_details_image_signal, "field 'signalImageView'", ImageView.class);
    target.wifiImageView = Utils.findRequiredViewAsType(source, R.id.connection_test_details_image_wifi, "field 'wifiImageView'", ImageView.class);
    target.connectionTestAlert = Utils.findRequiredViewAsType(source, R.id.connection_test_alert, "field 'connectionTestAlert'", CardAlert.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.connection_test_details_progress, "field 'progressBar'", GifImageView.class);
    target.circle1 = Utils.findRequiredViewAsType(source, R.id.connection_test_details_circle1, "field 'circle1'", ImageView.class);
    target.circle2 = Utils.findRequiredViewAsType(source, R.id.connection_test_details_circle2, "field 'circle2'", ImageView.class);
    target.circle3 = Utils.findRequiredViewAsType(source, R.id.connection_test_details_circle3, "field 'circle3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConnectionTestDetailsView target = this.target;
    // Unbinding is one-shot. The first call clears target, so a second call on the same binding
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same seven fields the constructor assigned, so the screen holds no view
    // references after unbind.
    target.signalImageView = null;
    target.wifiImageView = null;
    target.connectionTestAlert = null;
    target.progressBar = null;
    target.circle1 = null;
    target.circle2 = null;
    target.circle3 = null;

    // Base fields are released last, the reverse of the order used when binding.
    super.unbind();
  }
}
