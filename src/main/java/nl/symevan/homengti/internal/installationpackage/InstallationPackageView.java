/*
 * Fragment screen for the installation-package step. It inflates its layout, builds a header and
 * footer whose buttons route to the injected coordinator, and reports a fixed analytics state. The
 * right-hand Cancel button opens a confirmation instead of cancelling directly.
 * onCancelButtonClicked is where the coordinator's cancel is actually invoked.
 */
package nl.symevan.homengti.internal.installationpackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class InstallationPackageView extends BaseView {

    /**
     * Set by InstallationPackageView_MembersInjector, and null until injection has run, so the
     * click listeners below need injection to have happened before any button is pressed.
     */
    @Inject
    InstallationPackagePresenter installationPackagePresenter;
    @Inject
    InstallationPackageCoordinator installationPackageCoordinator;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_installation_package, container, false);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Left goes back through the coordinator and OK starts the extending-method flow. The
        // plain strings given to setRightAction and setOkAction are fixed action names, kept
        // separate from the localized button titles.
        return new HeaderFooter.Builder(getString(R.string.adding_wlan))
            .setRightButtonTitle(getString(R.string.cancel))
            .setRightClickListener(view -> showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation"))
            .setRightAction("Cancel")
            .setLeftClickListener(view -> installationPackageCoordinator.back(getFragmentManager()))
            .setOkButtonTitle(getString(R.string.next))
            .setOkClickListener(view -> installationPackageCoordinator.runExtendingMethod(getFragmentManager()))
            .setOkAction("Next")
            .build();
    }

    @Override
    public void onCancelButtonClicked(int requestCode) {
        installationPackageCoordinator.cancel(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/Preparation";
    }
}
