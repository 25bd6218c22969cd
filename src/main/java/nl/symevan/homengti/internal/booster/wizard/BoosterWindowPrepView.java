/*
 * Window preparation step of the booster wizard. On Next, the coordinator opens the attention
 * step. A header link logs an analytics action and asks the coordinator to open security
 * information, passing the hosting activity.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

public class BoosterWindowPrepView extends BaseNextView {

    @BindView(R.id.device_details_header_title)
    View linkInstallationMaintenance;

    @Override
    protected int getLayoutId() {
        return nl.symevan.homengti.R.layout.fragment_booster_window_prep;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is attached after super.onViewCreated. wizardCoordinator is read at click
        // time, so it only needs to be injected by then.
        linkInstallationMaintenance.setOnClickListener(v -> {
            trackAnalyticsAction("SecurityInformation");
            wizardCoordinator.startSecurityInformation(getActivity());
        });
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.startAttention(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return nl.symevan.homengti.R.string.booster_windowprep_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/WindowPreparation";
    }
}
