/*
 * Screen that shows a WLAN test result as an Epoxy-driven list and reports each outcome to
 * analytics. onCreate subscribes to the presenter's loading state, and onViewCreated builds the
 * controller with callbacks for info, repeat-test and device clicks. onResume either starts the
 * first test or redraws from the state the presenter kept. Each state change sets analyticsState,
 * which getAnalyticsState returns and showInfo extends with "/LearnMore".
 */
package nl.symevan.homengti.internal.wlantest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.dialog.DialogWlanTestView;

public class WlanTestView extends BaseView {
    /**
     * ButterKnife fills this from the inflated layout; it is used only from onViewCreated on,
     * after super.onViewCreated has run.
     */
    @BindView(R.id.full_details_list)
    RecyclerView wlanTestListView;

    /**
     * Created anew in each onViewCreated, so a recreated view gets a fresh controller and adapter.
     */
    WlanTestEpoxyController wlanTestEpoxyController;

    @Inject
    WlanTestPresenter wlanTestPresenter;

    @Inject
    WlanTestCoordinator wlanTestCoordinator;

    /**
     * Last screen name sent to analytics; it is null until the first loading state arrives.
     */
    private String analyticsState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this view with the presenter's device observation; each loading state it
        // reports goes to onCurrentDeviceLoadState.
        wlanTestPresenter.observeDevice(this, this::onCurrentDeviceLoadState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_wlan_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The three callbacks route back into this view: info and repeat-test clicks ignore the
        // clicked View, while device clicks receive the TopologyNodeViewItem.
        wlanTestEpoxyController = new WlanTestEpoxyController(getContext(), wlanTestPresenter,
                v -> onShowInfo(),
                v -> onRepeatTest(),
                this::onDeviceClicked);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        wlanTestListView.setLayoutManager(llm);
        // Tells RecyclerView that content changes do not alter the list's own size, which lets it
        // skip some layout passes.
        wlanTestListView.setHasFixedSize(true);

        wlanTestListView.setAdapter(wlanTestEpoxyController.getAdapter());
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.wlan_test_main_title))
                .setLeftClickListener(v -> close())
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        return analyticsState;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume starts a test; later resumes, such as after a configuration change in
        // which the presenter kept its state, only redraw the stored state and device.
        if (!wlanTestPresenter.isLoadedOnce()) {
            wlanTestPresenter.getWlanTest();
        } else {
            wlanTestEpoxyController.reloadData(wlanTestPresenter.getState(), wlanTestPresenter.getDeviceViewItem());
        }
    }

    @Override
    public void onDestroy() {
        // Keep the presenter state across configuration changes
        if(getActivity() != null && !getActivity().isChangingConfigurations()){
            wlanTestPresenter.onForceClear();
        }

        super.onDestroy();
    }

    /**
     * Maps each loading state to an analytics screen name and remembers it for getAnalyticsState;
     * on END_SUCCESS the name depends on the signal quality. The list is then redrawn for every
     * state.
     */
    private void onCurrentDeviceLoadState(WlanTestPresenter.LoadingState state) {
        switch (state) {
            case IN_PROGRESS:
                trackAnalytics("WLANTest/Testing");
                analyticsState = "WLANTest/Testing";
                break;
            case END_SUCCESS:
                TopologyNodeViewItem.TopologyNodeWlanTestSignalQualityType signal
                        = wlanTestPresenter.getDeviceViewItem().getNodeWlanTestSignalQuality();

                trackAnalyticsBasedOnSignal(signal);
                break;
            case END_ERROR:
                trackAnalytics("WLANTest/NoConnection");
                analyticsState = "WLANTest/NoConnection";
                break;
        }

        wlanTestEpoxyController.reloadData(state, wlanTestPresenter.getDeviceViewItem());
    }

    private void trackAnalyticsBasedOnSignal(TopologyNodeViewItem.TopologyNodeWlanTestSignalQualityType signal) {
        // UNKNOWN falls through to the excellent name, so each of the four listed qualities yields
        // one of three names.
        switch (signal) {
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK:
                trackAnalytics("WLANTest/ConnectionWeak");
                analyticsState = "WLANTest/ConnectionWeak";
                break;
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD:
                trackAnalytics("WLANTest/ConnectionGood");
                analyticsState = "WLANTest/ConnectionGood";
                break;
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT:
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN:
                trackAnalytics("WLANTest/ConnectionExcellent");
                analyticsState = "WLANTest/ConnectionExcellent";
                break;
        }
    }

    private void onShowInfo() {
        trackAnalyticsAction("LearnMore");
        showInfo();
    }

    private void onRepeatTest() {
        trackAnalyticsAction("RepeatTest");
        wlanTestPresenter.getWlanTest();
    }

    /**
     * A null device, or any device type other than WLAN box, is tracked as CurrentDevice; either
     * way the presenter builds the improvement item from the same, possibly null, device.
     */
    private void onDeviceClicked(@Nullable TopologyNodeViewItem device) {
        if (device != null && device.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            trackAnalyticsAction("WLANBox");
        } else {
            trackAnalyticsAction("CurrentDevice");
        }

        wlanTestCoordinator.runWlanTestImprovement(getFragmentManager(),
                wlanTestPresenter.getImprovementItem(device));
    }

    private void showInfo() {
        // The dialog's analytics name extends the current screen name, for example
        // WLANTest/ConnectionGood/LearnMore, and its fields come from the presenter's current
        // device item.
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
        TopologyNodeViewItem.TopologyNodeWlanTestSignalQualityType signalQuality
                = wlanTestPresenter.getDeviceViewItem().getNodeWlanTestSignalQuality();

        // Same mapping as the analytics switch, so UNKNOWN shows the excellent text; "-" is
        // returned only for a quality value not listed here.
        switch (signalQuality) {
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK:
                return getString(nl.symevan.homengti.R.string.wlan_test_dialog_conn_weak);
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD:
                return getString(nl.symevan.homengti.R.string.wlan_test_dialog_conn_good);
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT:
            case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN:
                return getString(nl.symevan.homengti.R.string.wlan_test_dialog_conn_excelent);
            default:
                return "-";
        }
    }
}
