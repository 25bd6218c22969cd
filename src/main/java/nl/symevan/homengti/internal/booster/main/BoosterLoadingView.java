/*
 * Fragment that checks whether a booster is present and shows a child screen that matches the
 * result. Each resume, unless the user is returning from a tips screen, hides the current child,
 * shows the progress animation and asks the presenter to check. The presenter's result and error
 * callbacks, registered in onCreate, hide the animation and tell the coordinator which child to
 * show. The isInDetails flag is shared between the tips methods, which set it, and onResume, which
 * reads it and then clears it. Result screens go into the child fragment manager, while the
 * wizard, tips and remote dialog use the parent fragment manager.
 */
package nl.symevan.homengti.internal.booster.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import java.net.UnknownHostException;

import javax.inject.Inject;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardCoordinator;
import nl.symevan.homengti.internal.dialog.DialogView;

import pl.droidsonroids.gif.GifImageView;

public class BoosterLoadingView extends BaseViewWithError {
    /**
     * Tag for the remote-access dialog, used to find one already on screen so repeated requests do
     * not stack a second copy.
     */
    private static final String TAG_REMOTE = "REMOTE";

    @Inject
    BoosterLoadingCoordinator coordinator;
    @BindView(R.id.device_details_ipv6_header)
    GifImageView progressBar;

    @Inject
    BoosterLoadingPresenter presenter;
    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    /**
     * True while a tips screen opened from here is in front, so the resume on return skips exactly
     * one reload.
     */
    private boolean isInDetails = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both callbacks return early on null, so an empty result or error neither hides the
        // progress animation nor changes the child screen.
        presenter.observe(this, this::onBoosterInfoReceived);
        presenter.observeErrors(this, this::onBoosterError);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_loading, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume and any resume not preceded by a tips screen start a fresh check,
        // replacing whatever child was shown.
        if (!isInDetails) {
            checkBoosterPresence();
        }
        // Cleared on every resume so one tips visit suppresses at most one reload.
        isInDetails = false;
    }

    @Override
    public void onDestroy() {
        // Presenter state is cleared only when the fragment is really going away; during a
        // configuration change such as rotation the activity reports isChangingConfigurations and
        // the state is kept.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.onForceClear();
        }

        super.onDestroy();
    }

    private void onBoosterInfoReceived(BoosterInfo boosterInfo) {
        if (boosterInfo == null) {
            return;
        }

        progressBar.setVisibility(View.INVISIBLE);
        // Routing order: a not-installed booster goes to help; the four connection statuses, for
        // example NHBoosterStatusOffline, go to the detailed screen with the whole BoosterInfo;
        // any other status goes to a status-only screen.
        if (boosterInfo.isNotInstalled()) {
            coordinator.startHelp(getChildFragmentManager());
        } else if (boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusNoCellularSignal
                || boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusWeakConnection
                || boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusGoodConnection
                || boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
            coordinator.startWithInfo(getChildFragmentManager(), boosterInfo);
        } else {
            coordinator.startWithStatus(getChildFragmentManager(), boosterInfo.getStatus());
        }
    }

    private void onBoosterError(Throwable error) {
        if (error == null) {
            return;
        }

        progressBar.setVisibility(View.INVISIBLE);
        // A host name that cannot be resolved is shown as no internet; every other failure becomes
        // the generic NHBoosterStatusError screen.
        if (error instanceof UnknownHostException) {
            coordinator.runBoosterErrorNoInternetView(getChildFragmentManager());
        } else {
            coordinator.startWithStatus(getChildFragmentManager(), NHBoosterStatus.NHBoosterStatusError);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed here and closes the view instead of popping fragments.
        close();
        return true;
    }

    private void checkBoosterPresence() {
        // The old result is hidden before the animation shows, so a stale screen is not visible
        // while the new check runs.
        coordinator.hideChildFragment(getChildFragmentManager());
        processHeaderAndFooter();
        progressBar.setVisibility(View.VISIBLE);
        presenter.checkBoosterPresence();
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.booster_main_title))
                .setLeftClickListener(v -> close())
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        return null;
    }

    /**
     * Unlike reloadBoosterInfo this leaves isInDetails as it is.
     */
    public void onTryAgainClicked() {
        checkBoosterPresence();
    }

    public void reloadBoosterInfo() {
        isInDetails = false;
        checkBoosterPresence();
    }

    public void startWizardView() {
        // The presenter decides: when its remote-access check passes it runs startWizard,
        // otherwise it shows the warning dialog.
        presenter.checkRemoteAccessAndDo(
                this::startWizard,
                this::showRemoteDialog
        );
    }

    private void showRemoteDialog() {
        Fragment remoteDialog = getFragmentManager().findFragmentByTag(TAG_REMOTE);
        // Only creates the dialog when none with TAG_REMOTE is in the fragment manager, so rapid
        // taps show a single warning.
        if (remoteDialog == null) {
            DialogView dialogLoadingView = new DialogView.Builder<>()
                    .setDialogTag(123)
                    .setDialogTitle(getString(nl.symevan.homengti.R.string.remoteAccessIBWarningTitle))
                    .setDialogDescription(getString(nl.symevan.homengti.R.string.remoteAccessIBWarningText))
                    .setDialogOkButtonText(getString(nl.symevan.homengti.R.string.ok))
                    .setAnalyticsOkAction("OK")
                    .setOnClickListener(this)
                    .setTitleImageResourceId(nl.symevan.homengti.R.drawable.ic_info_note)
                    .setAnalyticsState("InternetBoosterInstallation/RemoteWarning")
                    .build();

            dialogLoadingView.show(getFragmentManager(), TAG_REMOTE);
        }
    }

    private void startWizard() {
        // The result child is hidden first so it does not stay behind the wizard.
        coordinator.hideChildFragment(getChildFragmentManager());
        wizardCoordinator.startWizard(getFragmentManager());
    }

    public void startMobileConnectionTipsView() {
        // Set before opening tips so the resume on return keeps the current result instead of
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
        // Cleared so that returning from the restarted wizard triggers a new presence check.
        isInDetails = false;
        wizardCoordinator.restartWizard(getFragmentManager());
    }

    public void startConnectionTipsLedBehaviour() {
        trackAnalyticsAction("LedBehaviour");
        // Set before launching the activity-based screen so the resume on return does not reload.
        isInDetails = true;
        wizardCoordinator.startConnectionTipsLedBehaviour(getActivity());
    }
}
