/*
 * A modal screen with a fixed layout and title that takes its analytics state from the arguments
 * built by newArguments.
 */
package nl.symevan.homengti.internal.ledbehaviour;

import android.os.Bundle;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class LedBehaviourView extends BaseModalView {
    private static final String ANALYTICS_STATE = "analytics-state";

    /**
     * Package-private so the member injector in this package can assign it.
     */
    @Inject
    LedBehaviourCoordinator mCoordinator;

    /**
     * The returned bundle must be set as this view's arguments, because getAnalyticsState reads
     * the value back under the same key.
     */
    @NonNull
    public static Bundle newArguments(String analyticsState) {
        Bundle bundle = new Bundle();
        bundle.putString(ANALYTICS_STATE, analyticsState);
        return bundle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_led_behaviour;
    }

    @Override
    protected String getAnalyticsState() {
        return getArguments().getString(ANALYTICS_STATE);
    }

    @Override
    protected int getMainTitle() {
        return R.string.led_behaviour_main_title;
    }
}
