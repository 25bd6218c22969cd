/*
 * Shows a WLAN test as a list whose rows come from WlanTestEpoxyController, fed by
 * WlanTestPresenter. onCreate subscribes to the presenter's loading state, and each state change
 * updates the analytics state and reloads the list. onResume either starts the first test or
 * redraws from the presenter's stored state. Row callbacks for info, repeat and device clicks
 * record an analytics action, then open a detail dialog, rerun the test, or hand off to
 * WlanTestCoordinator. The presenter's state is cleared on destroy unless the activity is only
 * changing configuration.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.decorators.DividerWithExclusionsItemDecoration;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeDeviceType;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeWlanTestSignalQualityType;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogWlanTestView;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestPresenter.LoadingState;

import javax.inject.Inject;

public class WlanTestView extends BaseView {

    /**
     * Bound to the layout's list through ButterKnife; onViewCreated needs it bound before it sets
     * the layout manager and adapter.
     */
    @BindView(R.id.wlan_test_list)
    RecyclerView wlanTestListView;

    @Inject
    WlanTestCoordinator wlanTestCoordinator;
    @Inject
    WlanTestPresenter wlanTestPresenter;

    /**
     * Created in onViewCreated; the reloadData calls in onResume and onCurrentDeviceLoadState
     * dereference it.
     */
    WlanTestEpoxyController wlanTestEpoxyController;

    /**
     * Selects the analytics prefix in setupAndTrackAnalyticsState: with speed test or without.
     */
    private boolean isLaunchedFromSpeedTest;

    /**
     * The last full analytics state, or null when the loading state has no mapping. It is returned
     * by getAnalyticsState() and used as the prefix for the info dialog's own state.
     */
    private String analyticsState;

    public WlanTestView(boolean isLaunchedFromSpeedTest) {
        this.isLaunchedFromSpeedTest = isLaunchedFromSpeedTest;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WlanTestView view = this;

        // Each loading state the presenter emits for the observed device is delivered to
        // onCurrentDeviceLoadState, with this screen passed as the observer's owner.
        wlanTestPresenter.observeDevice(this, view::onCurrentDeviceLoadState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wlan_test, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WlanTestView wlanTestView = this;
        // The three callbacks let rows trigger the info dialog, a repeat test, and a device click
        // that carries the clicked topology item.
        wlanTestEpoxyController = new WlanTestEpoxyController(getContext(),
                wlanTestPresenter,
                view1 -> onShowInfo(),
                v -> onRepeatTest(),
                wlanTestView::onDeviceClicked);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        wlanTestListView.setLayoutManager(llm);
        wlanTestListView.setHasFixedSize(true);
        wlanTestListView.addItemDecoration(new DividerWithExclusionsItemDecoration(getContext(), R.drawable.item_decoration_line, R.string.list_row_without_divider_tag));
        wlanTestListView.setAdapter(wlanTestEpoxyController.getAdapter());
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.WlanTestTitle))
                .setLeftClickListener(view -> close())
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        return analyticsState;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the first resume starts a test. Later resumes redraw from the presenter's stored
        // state and device item without starting a new test.
        if (!wlanTestPresenter.isLoadedOnce())
            wlanTestPresenter.getWlanTestFirstTime();
        else
            wlanTestEpoxyController.reloadData(wlanTestPresenter.getState(), wlanTestPresenter.getDeviceViewItem());
    }

    @Override
    public void onDestroy() {
        // On a rotation the presenter keeps its results, so the next onResume can take the reload
        // branch; on a real exit they are cleared.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            wlanTestPresenter.onForceClear();
        }
        super.onDestroy();
    }

    private void onCurrentDeviceLoadState(LoadingState loadingState) {
        TopologyNodeWlanTestSignalQualityType wlanSignalQuality = null;

        // Signal quality is read only after a successful load; every other state passes null,
        // which getAnalyticsState handles.
        if (loadingState == WlanTestPresenter.LoadingState.END_SUCCESS) {
            wlanSignalQuality = wlanTestPresenter.getDeviceViewItem().getNodeWlanTestSignalQuality();
        }
        setupAndTrackAnalyticsState(loadingState, wlanSignalQuality);

        wlanTestEpoxyController.reloadData(loadingState, wlanTestPresenter.getDeviceViewItem());
    }

    private void setupAndTrackAnalyticsState(LoadingState loadingState, TopologyNodeWlanTestSignalQualityType wlanSignalQuality) {
        // Worked example: a screen launched from the speed test in state IN_PROGRESS becomes
        // "InternetTest/SpeedTest/WLANTest/Testing". A null state stays null and is still stored
        // and passed to trackAnalytics.
        String state = getAnalyticsState(loadingState, wlanSignalQuality);
        if (state != null) {
            state = (isLaunchedFromSpeedTest ? "InternetTest/SpeedTest" : "InternetTest") + "/" + state;
        }
        analyticsState = state;
        trackAnalytics(state);
    }

    private String getAnalyticsState(LoadingState loadingState, TopologyNodeWlanTestSignalQualityType wlanSignalQuality) {
        String state2 = null;
        switch (loadingState) {
            case IDLE:
                state2 = "WLANTest";
                break;
            case IN_PROGRESS:
                state2 = "WLANTest/Testing";
                break;
            case END_ERROR:
                state2 = "WLANTest/NoConnection";
                break;
            case END_SUCCESS:
                // END_SUCCESS with a null quality yields null, and UNKNOWN is reported the same
                // way as EXCELLENT.
                if (wlanSignalQuality != null) {
                    switch (wlanSignalQuality) {
                        case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD:
                            state2 = "WLANTest/ConnectionGood";
                            break;
                        case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT:
                        case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN:
                            state2 = "WLANTest/ConnectionExcellent";
                            break;
                        case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK:
                            state2 = "WLANTest/ConnectionWeak";
                            break;
                        default:
                            state2 = null;
                    }
                }
                break;
            default:
                state2 = null;
        }
        return state2;
    }


    private void onShowInfo() {
        trackAnalyticsAction("LearnMore");
        showInfo();
    }

    private void onRepeatTest() {
        trackAnalyticsAction("RepeatTest");
        wlanTestPresenter.getWlanTest();
    }

    private void onDeviceClicked(TopologyNodeViewItem device) {
        // A null device, or any type other than the two WLAN box types, is tracked as the current
        // device.
        if (device != null &&
                (device.getNodeDevice() == TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX ||
                        device.getNodeDevice() == TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2)) {
            trackAnalyticsAction("WLANBox");
        } else {
            trackAnalyticsAction("CurrentDevice");
        }

        // The clicked item, which may be null, is turned into an improvement item by the presenter
        // before the coordinator receives it.
        wlanTestCoordinator.runWlanTestImprovement(getFragmentManager(), wlanTestPresenter.getImprovementItem(device));
    }



    private void showInfo() {
        // Reads the presenter's device view item for each field, so it relies on that item being
        // available when the info row is tapped.
        new DialogWlanTestView.Builder()
                .setAnalyticsState(getAnalyticsState() + "/LearnMore")
                .setAnalyticsOkAction("Close")
                .setWlanQuality(getWlanQualityString())
                .setSignalStrength(wlanTestPresenter.getDeviceViewItem().getWlanSignalStrength())
                .setFrequency(wlanTestPresenter.getDeviceViewItem().getConnectedPort(getResources()))
                .setChannel(wlanTestPresenter.getDeviceViewItem().getWlanChannel())
                .build().show(getFragmentManager(), "");
    }

    private String getWlanQualityString() {
        TopologyNodeWlanTestSignalQualityType signalQuality = wlanTestPresenter.getDeviceViewItem().getNodeWlanTestSignalQuality();
        String wlanQualityString;
        // UNKNOWN shares the excellent text, matching the analytics mapping; any other value falls
        // back to "-".
        switch (signalQuality) {
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK:
                wlanQualityString = getString(R.string.wlanTestAdditionalInfoQualityWeak);
                break;
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD:
                wlanQualityString = getString(R.string.wlanTestAdditionalInfoQualityGood);
                break;
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT:
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN:
                wlanQualityString = getString(R.string.wlanTestAdditionalInfoQualityExcellent);
                break;
            default:
                wlanQualityString = "-";
        }
        return wlanQualityString;
    }
}
