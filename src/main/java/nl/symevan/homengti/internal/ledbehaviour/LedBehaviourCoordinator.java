/*
 * Opens the LED behaviour screens as popups and closes them. startWlanbox passes an analytics
 * state to LedBehaviourView through its arguments, while startBooster opens a different view with
 * no arguments; back only finishes the given activity.
 */
package nl.symevan.homengti.internal.ledbehaviour;

import android.app.Activity;
import android.os.Bundle;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.booster.wizard.BoosterDetailsLedBehaviourView;
import nl.symevan.homengti.internal.render.Render;

public class LedBehaviourCoordinator extends Coordinator<Render> {

    public LedBehaviourCoordinator(Render parent) {
        super(parent);
    }

    public void startWlanbox(Activity activity, String analyticsState) {
        Bundle args = LedBehaviourView.newArguments(analyticsState);
        PopupActivity.launch(activity, LedBehaviourView.class, args);
    }


    public void startBooster(Activity activity) {
        PopupActivity.launch(activity, BoosterDetailsLedBehaviourView.class);
    }

    void back(Activity activity) {
        activity.finish();
    }
}
