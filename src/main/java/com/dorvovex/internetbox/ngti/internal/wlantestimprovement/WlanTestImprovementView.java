/*
 * A fragment screen that lists suggestions for improving a WLAN test result and sends each tap to
 * a navigation coordinator. newInstance stores the item. onViewCreated sets up the RecyclerView
 * with an Epoxy controller and feeds it the item held by the presenter. If the presenter already
 * has an item, that one wins over the passed-in item. With neither, the screen pops itself. The
 * header, the analytics state and every suggestion callback read the item from the presenter, not
 * from the field.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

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
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.util.DeviceUtils;

import javax.inject.Inject;

public class WlanTestImprovementView extends BaseView {

    /**
     * Set only by newInstance; an instance built any other way leaves it null, and onViewCreated
     * then closes the screen unless the presenter already holds an item.
     */
    private WlanTestImprovementItem wlanTestImprovementItem;

    @Inject
    WlanTestImprovementPresenter wlanTestImprovementPresenter;
    @Inject
    WlanTestImprovementCoordinator wlanTestImprovementCoordinator;

    /**
     * A new controller is made every time the view is created, so it never outlives one view
     * hierarchy.
     */
    WlanTestImprovementEpoxyController wlanTestImprovementEpoxyController;
    @BindView(R.id.wlan_test_improvement_list)
    RecyclerView wlanTestImprovementListView;

    public static WlanTestImprovementView newInstance(WlanTestImprovementItem itemData) {
        final WlanTestImprovementView view = new WlanTestImprovementView();
        view.wlanTestImprovementItem = itemData;
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_wlan_test_improvement, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        wlanTestImprovementEpoxyController = new WlanTestImprovementEpoxyController(this, new OnSuggestionCallbackImpl());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        wlanTestImprovementListView.setLayoutManager(llm);
        // Turning off nested scrolling and fixing the size tell the list not to scroll or resize
        // on its own inside the layout.
        wlanTestImprovementListView.setNestedScrollingEnabled(false);
        wlanTestImprovementListView.setHasFixedSize(true);
        wlanTestImprovementListView.setAdapter(wlanTestImprovementEpoxyController.getAdapter());

        if (wlanTestImprovementPresenter.getImprovementItem() == null) {
            if (wlanTestImprovementItem != null) {
                // The item is copied into the presenter first, so the header, the analytics state
                // and the callbacks can all find it there.
                wlanTestImprovementPresenter.setImprovementItem(wlanTestImprovementItem);
                wlanTestImprovementEpoxyController.setData(wlanTestImprovementPresenter.getImprovementItem());
            } else {
                //parameters not passed properly to open this screen, close
                wlanTestImprovementCoordinator.popStack(getActivity().getSupportFragmentManager());
            }
        } else {
            // The presenter already holds an item, so the one passed to newInstance is ignored.
            wlanTestImprovementEpoxyController.setData(wlanTestImprovementPresenter.getImprovementItem());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // The title uses the item's device name, or DeviceUtils.getName() when the presenter has
        // no item yet.
        return new HeaderFooter
                .Builder(
                (wlanTestImprovementPresenter.getImprovementItem() == null) ? DeviceUtils.getName() :
                        wlanTestImprovementPresenter.getImprovementItem().getDeviceName())
                .setLeftClickListener(v -> {
                    wlanTestImprovementCoordinator.back(getFragmentManager());
                })
                .build();
    }

    @Nullable
    @Override
    protected String getAnalyticsState() {
        // No analytics state is reported without an item; otherwise one of two states is chosen by
        // whether the current device is connected.
        if (wlanTestImprovementPresenter.getImprovementItem() == null) {
            return null;
        } else if (wlanTestImprovementPresenter.getImprovementItem().isCurrentDeviceConnected()) {
            return "WLANTest/TipsWLAN";
        } else {
            return "WLANTest/TipsNoWLAN";
        }
    }

    /**
     * An inner class, so each callback reaches the enclosing fragment's coordinator, presenter and
     * analytics helpers.
     */
    class OnSuggestionCallbackImpl implements OnSuggestionCallback {

        @Override
        public void onIbStatus() {
            // The analytics action is recorded before navigating, and the same order holds in
            // every callback here.
            trackAnalyticsAction("CheckIBStatus");
            wlanTestImprovementCoordinator.runIbStatus(getFragmentManager(), wlanTestImprovementPresenter.getImprovementItem());
        }

        @Override
        public void onWlanRange() {
            trackAnalyticsAction("ImproveRange");
            wlanTestImprovementCoordinator.runWlanRange(getFragmentManager(), wlanTestImprovementPresenter.getImprovementItem());
        }

        @Override
        public void onIbPosition() {
            trackAnalyticsAction("Reposition");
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
            trackAnalyticsAction("Tips");
            // This callback opens a link from string resources instead of going through the
            // coordinator.
            openURL(getString(R.string.wlanTestTipsForHomeNetworkingLink));
        }
    }

    /**
     * One method per suggestion row; the Epoxy controller calls these when a suggestion is chosen.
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
