/*
 * A fragment that lists improvement suggestions for one WLAN test item in a RecyclerView driven by
 * an Epoxy controller. newInstance keeps the item on the fragment. onViewCreated hands it to the
 * injected presenter only when the presenter holds none, so an item the presenter already has
 * wins. When neither one has an item, the coordinator pops the back stack. The header title, the
 * analytics state and every suggestion action read the item from the presenter. Taps arrive
 * through OnSuggestionCallbackImpl, which tracks an analytics action and then asks the coordinator
 * to open the matching step, or opens a tips link.
 */
package nl.symevan.homengti.internal.wlantestimprovement;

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

public class WlanTestImprovementView extends BaseView {

    @Inject
    WlanTestImprovementPresenter wlanTestImprovementPresenter;
    @Inject
    WlanTestImprovementCoordinator wlanTestImprovementCoordinator;
    @BindView(R.id.full_details_info_image)
    RecyclerView wlanTestImprovementListView;

    WlanTestImprovementEpoxyController wlanTestImprovementEpoxyController;

    /**
     * Kept only as a plain field, not in the fragment arguments, so it is lost whenever the
     * fragment is recreated without newInstance; the presenter's copy is what the rest of the
     * class uses.
     */
    private WlanTestImprovementItem wlanTestImprovementItem;

    public static WlanTestImprovementView newInstance(WlanTestImprovementItem md) {
        WlanTestImprovementView view = new WlanTestImprovementView();
        view.wlanTestImprovementItem = md;
        return view;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_wlan_test_improvement, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new controller is built each time the view is created and gets the suggestion
        // callback, so taps on list rows reach the handlers below.
        wlanTestImprovementEpoxyController = new WlanTestImprovementEpoxyController(this, new OnSuggestionCallbackImpl());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        wlanTestImprovementListView.setLayoutManager(llm);
        wlanTestImprovementListView.setNestedScrollingEnabled(false);
        wlanTestImprovementListView.setHasFixedSize(true);
        wlanTestImprovementListView.setAdapter(wlanTestImprovementEpoxyController.getAdapter());
        // The presenter's item takes precedence; the item passed in is used only to fill an empty
        // presenter, and is then read back from the presenter so both branches render the same
        // source.
        if (wlanTestImprovementPresenter.getImprovementItem() == null) {
            if (wlanTestImprovementItem != null) {
                wlanTestImprovementPresenter.setImprovementItem(wlanTestImprovementItem);
                wlanTestImprovementEpoxyController.setData(wlanTestImprovementPresenter.getImprovementItem());
            } else {
                // With no item from either source the screen has nothing to show, so it leaves
                // through the coordinator instead of rendering an empty list.
                wlanTestImprovementCoordinator.popStack(getActivity().getSupportFragmentManager());
            }
        } else {
            wlanTestImprovementEpoxyController.setData(wlanTestImprovementPresenter.getImprovementItem());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // The device name becomes the title, with an empty string when the presenter has no item
        // yet, avoiding a null dereference.
        return new HeaderFooter.Builder(
                wlanTestImprovementPresenter.getImprovementItem() == null ? "" : wlanTestImprovementPresenter.getImprovementItem().getDeviceName()
        ).setLeftClickListener(v -> wlanTestImprovementCoordinator.back(getFragmentManager()))
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        if(wlanTestImprovementPresenter.getImprovementItem() == null) {
            // The null check comes before any use of the item; with no item there is no analytics
            // state name.
            return null;
        }

        // The state name depends only on whether the current device is connected to WLAN.
        return wlanTestImprovementPresenter.getImprovementItem().isCurrentDeviceConnected()
                ? "WLANTest/SuggestionsWLANConnection"
                : "WLANTest/SuggestionsNoWLANConnection";
    }

    /**
     * Each handler tracks its action first and then navigates, passing the presenter's current
     * item to the coordinator.
     */
    class OnSuggestionCallbackImpl implements OnSuggestionCallback {
        @Override
        public void onIbStatus() {
            trackAnalyticsAction("CheckInternetBoxStatus");
            wlanTestImprovementCoordinator.runIbStatus(getFragmentManager(), wlanTestImprovementPresenter.getImprovementItem());
        }

        @Override
        public void onWlanRange() {
            trackAnalyticsAction("ImproveWLANRange");
            wlanTestImprovementCoordinator.runWlanRange(getFragmentManager(), wlanTestImprovementPresenter.getImprovementItem());
        }

        @Override
        public void onIbPosition() {
            trackAnalyticsAction("RepositionInternetBox");
            wlanTestImprovementCoordinator.runIbPosition(getFragmentManager(), wlanTestImprovementPresenter.getImprovementItem());
        }

        @Override
        public void onWlanPosition() {
            trackAnalyticsAction("RepositionWLANBox");
            wlanTestImprovementCoordinator.runWlanPosition(getFragmentManager(), wlanTestImprovementPresenter.getImprovementItem());
        }

        @Override
        public void onCableConnection() {
            trackAnalyticsAction("ConnectWLANBoxViaCable");
            wlanTestImprovementCoordinator.runCableConnection(getFragmentManager(), wlanTestImprovementPresenter.getImprovementItem());
        }

        @Override
        public void onNetworkingTips() {
            trackAnalyticsAction("TipsForHomeNetworking");
            // Unlike the other handlers, this one does not go through the coordinator: it opens
            // the link held in a string resource.
            openURL(getString(nl.symevan.homengti.R.string.wlan_test_improvement_tips_link));
        }
    }

    /**
     * The callback contract the Epoxy controller receives, with one method for each suggestion the
     * list can offer.
     */
    interface OnSuggestionCallback {
        void onIbStatus();

        void onWlanRange();

        void onIbPosition();

        void onWlanPosition();

        void onCableConnection();

        void onNetworkingTips();
    }
}
