/*
 * Shows booster reception recommendations in a fragment. onCreateView inflates the layout, and
 * onViewCreated subscribes to the presenter's load states, starts a fetch and gives the bound
 * BoosterReceptionView the controller's adapter. Each load-state callback passes the presenter's
 * current recommendations and that state to the controller, which rebuilds the rows. On destroy
 * the presenter is force-cleared unless the activity is only being recreated for a configuration
 * change.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionCoordinator;

import javax.inject.Inject;

public abstract class BoosterReceptionBaseView extends BaseView {

    private static final String ANALYTICS_STATE = "analytics-state";
    protected static final String CONTAINER_ID = "container-id";

    protected @BindView(R.id.booster_reception) BoosterReceptionView boosterReceptionView;

    @Inject BoosterReceptionPresenter boosterReceptionPresenter;
    @Inject BoosterReceptionCoordinator receptionCoordinator;
    @Inject BoosterRemoveAndRepositionCoordinator removeAndRepositionCoordinator;

    private BoosterReceptionDirectionsEpoxyController epoxyController;

    /**
     * Packs the analytics state and container id under the two keys above; subclasses can read
     * CONTAINER_ID, but ANALYTICS_STATE is private here.
     */
    public static Bundle newArguments(String analyticsState, int containerId) {
        Bundle bundle = new Bundle();
        bundle.putString(ANALYTICS_STATE, analyticsState);
        bundle.putInt(CONTAINER_ID, containerId);

        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_booster_reception, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subscribing before the fetch lets the observer receive the state changes that the fetch
        // produces.
        boosterReceptionPresenter.observeRecommendations(this, this::onRecommendationsLoadState);
        boosterReceptionPresenter.fetchBoosterReceptionRecommendations();

        epoxyController = new BoosterReceptionDirectionsEpoxyController();
        boosterReceptionView.setAdapter(epoxyController.getAdapter());
    }

    private void onRecommendationsLoadState(BoosterReceptionPresenter.LoadingState loadingState) {
        epoxyController.reloadData(boosterReceptionPresenter.getRecommendations(), loadingState);
    }

    @Override
    public void onDestroy() {
        // isChangingConfigurations is true when the activity is destroyed only to be recreated,
        // for example on rotation, so the presenter is not cleared in that case.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            boosterReceptionPresenter.onForceClear();
        }

        super.onDestroy();
    }
}
