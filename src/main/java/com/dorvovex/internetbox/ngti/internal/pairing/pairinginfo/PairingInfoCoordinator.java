/*
 * Coordinator for the pairing info popup: start opens PopupActivity from the given activity with
 * PairingInfoView as its content, and the Render is passed straight on to Coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.render.Render;

public class PairingInfoCoordinator extends Coordinator<Render> {
    public PairingInfoCoordinator(Render render) {
        super(render);
    }

    public void start(Activity activity) {
        PopupActivity.launch(activity, PairingInfoView.class);
    }
}
