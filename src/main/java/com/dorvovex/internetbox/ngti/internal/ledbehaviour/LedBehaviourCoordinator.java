/*
 * Routes navigation to the LED behaviour popups. The Wi‑Fi box variant launches LedBehaviourView
 * with arguments built by its newArguments, the booster variant launches its view with no
 * arguments, and back closes the hosting activity.
 */
package com.dorvovex.internetbox.ngti.internal.ledbehaviour;

import android.app.Activity;
import android.os.Bundle;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.render.Render;

public class LedBehaviourCoordinator extends Coordinator<Render> {

    public LedBehaviourCoordinator(Render render) {
        super(render);
    }

    /**
     * isWLANBox2 decides whether the view keeps the seventh state and the blue LED icon visible.
     */
    public void startWlanbox(Activity activity, String analyticsState, boolean isWLANBox2){
        final Bundle args = LedBehaviourView.newArguments(analyticsState,isWLANBox2);
        PopupActivity.launch(activity, LedBehaviourView.class, args);
    }

    public void startBooster(Activity activity) {
        PopupActivity.launch(activity, BoosterDetailsLedBehaviourView.class);
    }

    void back(Activity activity) {
        activity.finish();
    }
}
