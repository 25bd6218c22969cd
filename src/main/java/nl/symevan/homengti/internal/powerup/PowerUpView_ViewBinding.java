/*
 * Binds the text and image views of a PowerUpView to views found by id in the source, after the
 * base binding has run. unbind clears them again.
 */
package nl.symevan.homengti.internal.powerup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class PowerUpView_ViewBinding extends BaseView_ViewBinding {
    private PowerUpView target;

    @UiThread
    public PowerUpView_ViewBinding(PowerUpView target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails if no view has the id or the view has another type; the
        // quoted field name goes into that error.
        target.poweringUpText = Utils.findRequiredViewAsType(source, R.id.power_up_text, "field 'poweringUpText'", TextView.class);
        target.poweringUpImageView = Utils.findRequiredViewAsType(source, R.id.power_up_image, "field 'poweringUpImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        PowerUpView target = this.target;
        // target serves as the bound flag: the first unbind nulls it, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.poweringUpText = null;
        target.poweringUpImageView = null;

        super.unbind();
    }
}
