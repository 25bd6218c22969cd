/*
 * Positioning step of the booster wizard. Next moves to the outside positioning screen through the
 * coordinator. A link, bound to the device details title view, records an analytics action and
 * opens the repositioning screen.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

public class BoosterPositioningView extends BaseNextView {
    /**
     * This link is bound by its id alone; the layout returned by getLayoutId must contain that
     * view.
     */
    @BindView(R.id.device_details_info_title) View linkRepositioning;

    @Override protected int getLayoutId() {
        return nl.symevan.homengti.R.layout.fragment_booster_positioning;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set after super.onViewCreated so the base setup runs first.
        linkRepositioning.setOnClickListener(v -> {
            trackAnalyticsAction("Repositioning");
            // Passes the activity rather than the fragment manager, unlike Next, so the
            // repositioning screen is started from the activity.
            wizardCoordinator.startRepositioning(getActivity());
        });
    }

    @Override protected void onNextClicked() {
        wizardCoordinator.startOutsidePositioning(getFragmentManager());
    }

    @Override protected int getMainTitle() {
        return nl.symevan.homengti.R.string.booster_positioning_main_title;
    }

    @Override protected String getAnalyticsState() {
        return "InternetBoosterInstallation/Positioning";
    }
}
