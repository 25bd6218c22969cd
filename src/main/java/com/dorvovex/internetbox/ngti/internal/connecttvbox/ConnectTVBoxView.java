/*
 * Shows the TV-box connection tips screen and wires its header and footer buttons to the
 * coordinator. The presenter decides whether Cancel and back navigation exist at all. When they do
 * not, the hardware back key is swallowed and the user can only go forward to installation
 * complete.
 */
package com.dorvovex.internetbox.ngti.internal.connecttvbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

import javax.inject.Inject;

public class ConnectTVBoxView extends BaseView {

    @Inject
    ConnectTVBoxPresenter connectTVBoxPresenter;
    @Inject
    ConnectTVBoxCoordinator connectTVBoxCoordinator;

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Next is always present and always goes to installation complete, whatever the pairing
        // mode.
        HeaderFooter.Builder headerFooterFactory = new HeaderFooter.Builder(getString(R.string.wlanTVBoxConnectionTipsVCTitle))
                .setOkButtonTitle(getString(R.string.Next))
                .setOkClickListener(v -> connectTVBoxCoordinator.runInstallationComplete(getFragmentManager()))
                .setOkAction("Next");

        // Cancel and the left (back) action are added only when the presenter allows going back.
        // Otherwise the header has neither button.
        if (connectTVBoxPresenter.shouldGoBack()) {
            headerFooterFactory.setRightButtonTitle(getString(R.string.Cancel))
                    .setRightClickListener(v -> showConfirmation("WLANBoxInstall/ConfirmCancel"))
                    .setRightAction("Cancel")
                    .setLeftClickListener(v -> connectTVBoxCoordinator.back(getFragmentManager()));
        }
        return headerFooterFactory.build();
    }

    @Override
    public boolean onBackPressed() {
        // The back key counts as handled (true) without any navigation when going back is not
        // allowed. Otherwise the base class decides.
        return !connectTVBoxPresenter.shouldGoBack() || super.onBackPressed();
    }

    @Override
    public void onOkButtonClicked(int dialog) {
        // Reached when the confirmation opened by Cancel is accepted. It ends the flow through the
        // coordinator, whatever the dialog argument is.
        connectTVBoxCoordinator.cancel(getFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connect_tvbox, container, false);
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall/ConnectTV";
    }
}
