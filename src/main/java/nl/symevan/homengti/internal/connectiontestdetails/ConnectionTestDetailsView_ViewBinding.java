/*
 * Binds ConnectionTestDetailsView's widget fields to views in the inflated layout and releases
 * them again. The constructor lets the base binding handle inherited views, keeps the target, and
 * looks up each view by id. unbind nulls those same fields, then lets the base class release its
 * own, and may run only once per binding.
 */
package nl.symevan.homengti.internal.connectiontestdetails;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;
import nl.symevan.homengti.internal.customviews.CardAlert;

import pl.droidsonroids.gif.GifImageView;

public class ConnectionTestDetailsView_ViewBinding extends BaseView_ViewBinding {
    private ConnectionTestDetailsView target;

    @UiThread
    public ConnectionTestDetailsView_ViewBinding(ConnectionTestDetailsView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // description string supplies the field name used in that message.
        target.signalImageView = Utils.findRequiredViewAsType(source, R.id.connection_test_details_image_signal, "field 'signalImageView'", ImageView.class);
        target.wifiImageView = Utils.findRequiredViewAsType(source, R.id.connection_test_details_image_wifi, "field 'wifiImageView'", ImageView.class);
        target.connectionTestAlert = Utils.findRequiredViewAsType(source, R.id.connection_test_alert, "field 'connectionTestAlert'",CardAlert.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.connection_test_details_progress, "field 'progressBar'",GifImageView.class);
        target.circle1 = Utils.findRequiredViewAsType(source, R.id.connection_test_details_circle1, "field 'circle1'", ImageView.class);
        target.circle2 = Utils.findRequiredViewAsType(source, R.id.connection_test_details_circle2, "field 'circle2'", ImageView.class);
        target.circle3 = Utils.findRequiredViewAsType(source, R.id.connection_test_details_circle3, "field 'circle3'", ImageView.class);
    }

    @Override
    public void unbind() {
        ConnectionTestDetailsView target = this.target;
        // target is cleared before the fields are nulled, so a second unbind fails at once with
        // this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signalImageView = null;
        target.wifiImageView = null;
        target.connectionTestAlert = null;
        target.progressBar = null;
        target.circle1 = null;
        target.circle2 = null;
        target.circle3 = null;

        super.unbind();
    }
}
