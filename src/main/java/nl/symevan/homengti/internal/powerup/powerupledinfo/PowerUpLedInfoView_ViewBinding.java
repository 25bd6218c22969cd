/*
 * Binds the four text lines of a PowerUpLedInfoView by id after the base binding runs. On unbind
 * it nulls them before the base unbind, so no field keeps a view after the binding is cleared.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class PowerUpLedInfoView_ViewBinding extends BaseView_ViewBinding {
    private PowerUpLedInfoView target;

    @UiThread
    public PowerUpLedInfoView_ViewBinding(PowerUpLedInfoView target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails, naming the quoted field, if the id is missing or the view is not a
        // TextView. The layout must therefore contain all four lines, including the third one that
        // may later be hidden.
        target.powerUpLedItem1 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item1, "field 'powerUpLedItem1'", TextView.class);
        target.powerUpLedItem2 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item2, "field 'powerUpLedItem2'", TextView.class);
        target.powerUpLedItem3 = Utils.findRequiredViewAsType(source, R.id.power_up_led_item3, "field 'powerUpLedItem3'", TextView.class);
        target.powerUpLedBottom = Utils.findRequiredViewAsType(source, R.id.power_up_led_bottom, "field 'powerUpLedBottom'", TextView.class);
    }

    @Override
    public void unbind() {
        PowerUpLedInfoView target = this.target;
        // target serves as the bound flag: a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.powerUpLedItem1 = null;
        target.powerUpLedItem2 = null;
        target.powerUpLedItem3 = null;
        target.powerUpLedBottom = null;

        super.unbind();
    }
}
