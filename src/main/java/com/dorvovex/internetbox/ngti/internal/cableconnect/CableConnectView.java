/*
 * Fragment for the cable-connect step that inflates its layout and reports a fixed analytics
 * state. Its header and footer buttons route to the injected coordinator: back calls back, Next
 * calls runPowerUpView, and Cancel opens a confirmation dialog. The flow is cancelled only when
 * that dialog's OK button reaches onOkButtonClicked.
 */
package com.dorvovex.internetbox.ngti.internal.cableconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

import javax.inject.Inject;

public class CableConnectView extends BaseView {

    @Inject CableConnectCoordinator cableConnectCoordinator;
    @Inject CableConnectPresenter cableConnectPresenter;

    /**
     * Passes false so the inflated layout is not attached to the container, because the fragment
     * framework adds the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cable_connect, container, false);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlanConnectionTipsVCTitle))
                .setRightButtonTitle(getString(R.string.Cancel))
                .setRightClickListener(v -> showConfirmation("WLANBoxInstall/ConfirmCancel"))
                .setRightAction("Cancel")
                .setLeftClickListener(v -> cableConnectCoordinator.back(getFragmentManager()))
                .setOkButtonTitle(getString(R.string.Next))
                .setOkClickListener(v -> cableConnectCoordinator.runPowerUpView(getFragmentManager()))

                .setOkAction("Continue")
                .build();
    }

    /**
     * dialogTag is ignored, so an OK from any confirmation this view receives cancels the whole
     * flow through the coordinator.
     */
    @Override
    public void onOkButtonClicked(int dialogTag) {
        cableConnectCoordinator.cancel(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall/ConnectEthernet";
    }
}
