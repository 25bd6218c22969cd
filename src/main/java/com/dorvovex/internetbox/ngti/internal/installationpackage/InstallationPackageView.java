/*
 * Fragment for the installation package step that inflates its layout and wires its header and
 * footer buttons to the coordinator. Cancel opens a confirmation dialog, back calls the
 * coordinator's back, and Next calls runExtendingMethod. Confirming the dialog calls the
 * coordinator's cancel, so the injected coordinator field must be set before any of these
 * listeners fire.
 */
package com.dorvovex.internetbox.ngti.internal.installationpackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

import javax.inject.Inject;

public class InstallationPackageView extends BaseView {

    @Inject
    InstallationPackagePresenter installationPackagePresenter;
    @Inject
    InstallationPackageCoordinator installationPackageCoordinator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_installation_package, container, false);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Each button gets an action string ("Cancel", "Next") next to its title; the Cancel
        // button does not close the flow directly but opens the "WLANBoxInstall/ConfirmCancel"
        // confirmation.
        return new HeaderFooter.Builder(getString(R.string.wlanBoxRequiredItemsVCTitle))
                .setRightButtonTitle(getString(R.string.Cancel)).setRightClickListener(v -> showConfirmation("WLANBoxInstall/ConfirmCancel")).setRightAction("Cancel")
                .setLeftClickListener(v -> installationPackageCoordinator.back(getFragmentManager()))
                .setOkButtonTitle(getString(R.string.Next)).setOkClickListener(v -> installationPackageCoordinator.runExtendingMethod(getFragmentManager())).setOkAction("Next")
                .build();
    }

    // Confirmation of the cancel dialog closes the installation flow
    @Override
    public void onOkButtonClicked(int dialogTag) {
        installationPackageCoordinator.cancel(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        // Analytics state name reported for this screen.
        return "WLANBoxInstall/Preparation";
    }

}
