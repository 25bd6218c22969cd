/*
 * A fragment screen whose header left button returns through the remove-and-reposition
 * coordinator. Its installation link logs an analytics action and starts the booster wizard at
 * positioning, in the container id read from the arguments. Callers should build those arguments
 * with newArguments so the container id is under the key the click handler reads. The two
 * coordinators and the link view must be set by injection and view binding before onViewCreated
 * runs.
 */
package com.dorvovex.internetbox.ngti.internal.booster.removeandreposition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;

import javax.inject.Inject;

public class BoosterRemoveAndRepositionView extends BaseView {
    /**
     * Bundle keys, private so that newArguments is the only shown way to fill them.
     */
    private final static String CONTAINER_ID = "containerId";
    private final static String ANALYTICS_STATE = "analytics-state";


    @BindView(R.id.installation_instruction_btn)
    protected View boosterInstallationLink;

    @Inject
    BoosterWizardCoordinator wizardCoordinator;
    @Inject
    BoosterRemoveAndRepositionCoordinator removeAndRepositionCoordinator;

    /**
     * For example, newArguments("X", 7) yields a Bundle with "analytics-state" set to "X" and
     * "containerId" set to 7.
     */
    public static Bundle newArguments(String analyticsState, int containerId) {
        Bundle bundle = new Bundle();
        bundle.putString(ANALYTICS_STATE, analyticsState);
        bundle.putInt(CONTAINER_ID, containerId);
        return bundle;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_remove_and_reposition, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boosterInstallationLink.setOnClickListener(v -> {
            trackAnalyticsAction("InstallInstruction");
            // Bundle.getInt gives 0 when the key is absent, so arguments built without
            // newArguments send the wizard to container 0; with no arguments at all,
            // getArguments() returns null and this line throws.
            wizardCoordinator.startWizardFromPositioning(getFragmentManager(), getArguments().getInt(CONTAINER_ID));
        });
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        HeaderFooter.Builder builder = new HeaderFooter.Builder(getString(R.string.InternetBoosterRemoveAndRepositionTitle))
                .setLeftClickListener(v -> {
                    removeAndRepositionCoordinator.back(getFragmentManager());
                });
        return builder.build();
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterRemoveAndReposition";
    }
}
