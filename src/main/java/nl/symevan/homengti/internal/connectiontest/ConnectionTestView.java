/*
 * Fragment for the connection test step: it inflates its layout and wires its header and footer
 * buttons to the injected coordinator, which goes back, cancels, or opens the test details screen.
 */
package nl.symevan.homengti.internal.connectiontest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class ConnectionTestView extends BaseView {

    @Inject
    ConnectionTestCoordinator connectionTestCoordinator;

    @Inject
    ConnectionTestPresenter connectionTestPresenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_connection_test, container, false);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // The right button only asks for confirmation under an analytics key; the coordinator
        // cancels only when the dialog calls onCancelButtonClicked. The OK button moves on to the
        // details screen.
        return new HeaderFooter.Builder(getString(R.string.connection_test))
                .setRightButtonTitle(getString(R.string.cancel))
                .setRightClickListener(v -> showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation"))
                .setRightAction("Cancel")
                .setLeftClickListener(v -> connectionTestCoordinator.back(getFragmentManager()))
                .setOkButtonTitle(getString(R.string.connection_test_ok_button))
                .setOkClickListener(v -> connectionTestCoordinator.runConnectionTestDetailsView(getFragmentManager()))
                .setOkAction("Test")
                .build();
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
        connectionTestCoordinator.cancel(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/ConnectWlan";
    }
}
