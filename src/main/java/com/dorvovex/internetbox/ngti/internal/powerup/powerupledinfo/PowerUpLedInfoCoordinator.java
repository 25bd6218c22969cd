/*
 * Opens the LED-info screen as a PopupActivity hosting PowerUpLedInfoView. back closes it by
 * finishing the activity it is given, so this coordinator works with activities rather than
 * fragment transactions.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.render.Render;

public class PowerUpLedInfoCoordinator extends Coordinator<Render> {
    public PowerUpLedInfoCoordinator(Render render) {
        super(render);
    }

    public void start(Activity activity) {
        PopupActivity.launch(activity, PowerUpLedInfoView.class);
    }

    void back(Activity activity) {
        activity.finish();
    }
}
