/*
 * Intro screen of the connection test: it inflates its layout and builds a header in which OK
 * opens the test details, the left button goes back, and Cancel asks for confirmation before
 * leaving the flow. The analytics state it reports is a fixed string.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

import javax.inject.Inject;

public class ConnectionTestView extends BaseView {

    @Inject
    ConnectionTestPresenter connectionTestPresenter;

    @Inject
    ConnectionTestCoordinator connectionTestCoordinator;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connection_test, container, false);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Cancel opens a confirmation instead of cancelling at once; the cancel itself happens in
        // onOkButtonClicked once that dialog is confirmed.
        return new HeaderFooter.Builder(getString(R.string.connectionTestVCTitle))
                .setRightButtonTitle(getString(R.string.Cancel))
                .setRightClickListener(v -> showConfirmation("WLANBoxInstall/ConfirmCancel"))
                .setRightAction("Cancel")
                .setLeftClickListener(v -> connectionTestCoordinator.back(getFragmentManager()))
                .setOkButtonTitle(getString(R.string.connectionTestBtnStartTest))
                .setOkClickListener(v -> connectionTestCoordinator.runConnectionTestDetailsView(getFragmentManager()))
                .setOkAction("Test")
                .build();
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        connectionTestCoordinator.cancel(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall/ConnectWlan";
    }
}
