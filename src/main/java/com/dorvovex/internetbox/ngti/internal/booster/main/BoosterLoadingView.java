/*
 * Shows a loading animation while it asks the presenter whether a booster is present, then has the
 * coordinator open a child screen chosen from the result or error. onCreate subscribes to the
 * presenter's results and errors, and each onResume starts a new check. Both callbacks hide the
 * animation and pick help, info, status or no-internet screens. The wizard and tips methods open
 * screens through the outer fragment manager. The tips methods set isInDetails so that coming back
 * skips one reload. onDestroy clears presenter state unless the activity is only changing
 * configuration.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;

import java.net.UnknownHostException;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

import static com.dorvovex.internetbox.ngti.NHBoosterStatus.NHBoosterStatusError;
import static com.dorvovex.internetbox.ngti.NHBoosterStatus.NHBoosterStatusGoodConnection;
import static com.dorvovex.internetbox.ngti.NHBoosterStatus.NHBoosterStatusNoCellularSignal;
import static com.dorvovex.internetbox.ngti.NHBoosterStatus.NHBoosterStatusOffline;
import static com.dorvovex.internetbox.ngti.NHBoosterStatus.NHBoosterStatusWeakConnection;

public class BoosterLoadingView extends BaseViewWithError {

    /**
     * Fragment tag given to the remote-access dialog, so showRemoteDialog can find an open one and
     * not stack a second.
     */
    private static final String TAG_REMOTE = "REMOTE";

    @Inject BoosterLoadingPresenter presenter;
    @Inject BoosterLoadingCoordinator coordinator;
    @Inject BoosterWizardCoordinator wizardCoordinator;

    @BindView(R.id.loading) GifImageView progressBar;

    // Set while a details/tips screen is open, so the next onResume skips the reload
    private boolean isInDetails = false;

    @Override
    protected String getAnalyticsState() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed here, before onResume starts the first check, so results and errors from
        // presenter.checkBoosterPresence reach the two handlers below.
        presenter.observe(this, this::onBoosterInfoReceived);
        presenter.observeErrors(this, this::onBoosterError);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset right after, so only one resume is skipped: after startOfflineTips the
        // next onResume keeps the current child screen, and the one after reloads.
        if (!isInDetails)
            checkBoosterPresence();
        isInDetails = false;
    }

    @Override
    public void onDestroy() {
        // isChangingConfigurations is true during rotation and similar recreation, so presenter
        // state is cleared only when the screen really goes away.
        if (getActivity() != null && !getActivity().isChangingConfigurations())
            presenter.onForceClear();
        super.onDestroy();
    }

    /**
     * Routing: null is ignored; NotProvisioned or Provisioned (isNotInstalled) opens help; the
     * four connection statuses open the info screen with the whole BoosterInfo; any other status
     * opens a status screen with the status alone.
     */
    private void onBoosterInfoReceived(BoosterInfo boosterInfo) {
        if (boosterInfo == null)
            return;
        progressBar.setVisibility(View.INVISIBLE);
        if (boosterInfo.isNotInstalled()) {
            coordinator.startHelp(getChildFragmentManager());
        } else if (boosterInfo.getStatus() == NHBoosterStatusNoCellularSignal || boosterInfo.getStatus() == NHBoosterStatusWeakConnection ||
                boosterInfo.getStatus() == NHBoosterStatusGoodConnection || boosterInfo.getStatus() == NHBoosterStatusOffline) {
            coordinator.startWithInfo(getChildFragmentManager(), boosterInfo);
        } else {
            coordinator.startWithStatus(getChildFragmentManager(), boosterInfo.getStatus());
        }
    }

    /**
     * A null error is ignored; UnknownHostException, meaning the host name could not be resolved,
     * gets the no-internet view, and every other error is shown as the generic Error status.
     */
    private void onBoosterError(Throwable error) {
        if (error == null)
            return;
        progressBar.setVisibility(View.INVISIBLE);
        if (error instanceof UnknownHostException) {
            coordinator.runBoosterErrorNoInternetView(getChildFragmentManager());
        } else {
            coordinator.startWithStatus(getChildFragmentManager(), NHBoosterStatusError);
        }
    }

    /**
     * Always consumes the back press and closes this screen, never handing it to child fragments.
     */
    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    /**
     * The old child is hidden first so a stale result is not shown under the spinner; the answer
     * comes back through the observers set in onCreate.
     */
    private void checkBoosterPresence() {
        coordinator.hideChildFragment(getChildFragmentManager());
        processHeaderAndFooter();
        progressBar.setVisibility(View.VISIBLE);
        presenter.checkBoosterPresence();
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.InternetBoosterTitle))
                .setLeftClickListener((v) -> close())
                .build();
    }

    public void onTryAgainClicked() {
        checkBoosterPresence();
    }

    /**
     * Besides reloading now, clearing the flag makes the next onResume reload as well.
     */
    public void reloadBoosterInfo() {
        isInDetails = false;
        checkBoosterPresence();
    }

    public void startWizardView() {
        // The presenter decides from its remote-access check which of the two callbacks runs:
        // start the wizard or warn with a dialog.
        presenter.checkRemoteAccessAndDo(this::startWizard, this::showRemoteDialog);
    }

    private void showRemoteDialog() {
        if (getFragmentManager().findFragmentByTag(TAG_REMOTE) == null) {
            DialogView dialog = new DialogView.Builder<>()
                    .setDialogTag(123)
                    .setDialogTitle(getString(R.string.NotOnWLAN))
                    .setDialogDescription(getString(R.string.remoteAccessIBWarningText))
                    .setDialogOkButtonText(getString(R.string.OK))
                    .setAnalyticsOkAction("OK")
                    .setOnClickListener(this)
                    .setTitleImageResourceId(R.drawable.ic_info_note)
                    .setAnalyticsState("BoosterInstall/RemoteWarning")
                    .build();
            dialog.show(getFragmentManager(), TAG_REMOTE);
        }
    }

    /**
     * The wizard replaces screens in the outer fragment manager, so the current child is hidden
     * first.
     */
    private void startWizard() {
        coordinator.hideChildFragment(getChildFragmentManager());
        wizardCoordinator.startWizard(getFragmentManager());
    }

    public void startMobileConnectionTipsView() {
        // Marks that a details screen is open, so returning here keeps the shown result instead of
        // reloading.
        isInDetails = true;
        wizardCoordinator.startMobileConnectionTips(getFragmentManager());
    }

    public void startLinkConnectionTipsView() {
        isInDetails = true;
        wizardCoordinator.startLinkConnectionTips(getFragmentManager());
    }

    public void startOfflineTips() {
        isInDetails = true;
        wizardCoordinator.startOfflineTips(getFragmentManager(), this);
    }

    public void restartWizard() {
        // Cleared, unlike the tips methods, so coming back from a restarted wizard triggers a
        // fresh check.
        isInDetails = false;
        wizardCoordinator.restartWizard(getFragmentManager());
    }

    public void startConnectionTipsLedBehaviour() {
        // Analytics is tracked before the flag is set and the LED behaviour tips open.
        trackAnalyticsAction("LedBehaviour");
        isInDetails = true;
        wizardCoordinator.startConnectionTipsLedBehaviour(getFragmentManager());
    }
}
