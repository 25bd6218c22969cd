/*
 * Shows an overlay when the IMC controller's status says the no-internet screen should appear. The
 * requirement observes that controller from construction and asks the root to retry whenever the
 * controller notifies with an IMCFeatureStatus, so the overlay follows status changes. clear
 * removes the observer and cancels any pending connection-problem request. The overlay's
 * verified-setup action opens IMCCustomerSupportActivity.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.imc.IMCCustomerSupportActivity;
import com.dorvovex.internetbox.controller.imc.IMCFeatureStatus;
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectController;
import com.dorvovex.internetbox.controller.imc.InternetMobileConnectInterface;
import com.dorvovex.internetbox.databinding.ViewRequirementIbInternetConnectionBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.Observable;
import java.util.Observer;

public class RequirementIBInternetConnectionState extends AbstractRequirementView implements Observer {
    public RequirementIBInternetConnectionState(RequiredViewInterface root) {
        super(root);
        IBAppHolder.getIMCController().addObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Other notifications from this controller, and notifications from any other Observable,
        // are ignored.
        if (observable instanceof InternetMobileConnectController && (o instanceof IMCFeatureStatus)) {
            root.retry();
        }
    }

    @Override
    protected boolean checkRequirement() {
        // Every check also requests connection-problem data in ONLY_ONCE mode before reading the
        // flag, so evaluating this requirement has a side effect.
        IBAppHolder.getIMCController().fetchConnectionProblemData(InternetMobileConnectInterface.FetchMode.ONLY_ONCE);
        return IBAppHolder.getIMCController().getIMCStatus().getShouldShowIMCNoInternetScreen();
    }

    @Override
    protected View inflateYourself() {
        ViewRequirementIbInternetConnectionBinding binding = ViewRequirementIbInternetConnectionBinding.inflate(layoutInflater, root.self(), true);
        // Binds this requirement, rather than the root view, as the data context.
        binding.setDataContext(this);
        // The analytics label is the two resource strings joined by a slash.
        binding.setupIsVerifiedButton.setAndLockAnalyticsInfo(AppHolder.getString(R.string.analytics_NoInternetInRouterErrorView) + "/"
            + AppHolder.getString(R.string.analytics_SetupIsVerified));
        return binding.getRoot();
    }

    @Override
    public void clear() {
        super.clear();
        IBAppHolder.getIMCController().deleteObserver(this);
        IBAppHolder.getIMCController().cancelConnectionProblemDataRequest();
    }

    public void onSetupIsVerifiedClick() {
        Bundle passData = new Bundle();
        // Passes whether a factory reset is in progress, plus a flag marking that the support
        // screen was reached from the no-internet overlay.
        passData.putBoolean("SGFactoryResetDone", IBAppHolder.getIMCController().getIMCStatus().isFactoryResetInProgress());
        passData.putBoolean("ImcComingFromNoInternet", true);
        Log.d(this, "opening activity " + IMCCustomerSupportActivity.class.getSimpleName());
        NavigationUtils.changeActivity(IMCCustomerSupportActivity.class, passData);
    }
}
