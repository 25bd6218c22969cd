package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

/**
 * The Class BoosterWizardCoordinator.
 */
public class BoosterWizardCoordinator extends Coordinator<PopRender> {

    /**
     * Back-stack name of the wizard's first screen; cancel pops back to it.
     */
    public static final String TAG = BoosterWizardCoordinator.class.getName();

    /**
     * The container id.
     */
    int containerId;

    /**
     * Instantiates a new booster wizard coordinator.
     *
     * @param render the render
     */
    public BoosterWizardCoordinator(PopRender render) {
        super(render);
    }

    /**
     * Start wizard.
     *
     * @param fm the fm
     */
    public void startWizard(FragmentManager fm) {
        // Falls back to the parent container only when no id has been set yet.
        setContainerId();
        // Tagged so cancel can later pop the whole wizard back to this entry.
        getRender().showFragment(new BoosterPreparationView(), fm, containerId, TAG);
    }

    /**
     * Restart wizard.
     *
     * @param fm the fm
     */
    public void restartWizard(FragmentManager fm) {
        setContainerId();
        // Untagged, unlike startWizard, so cancel still returns to the earlier tagged entry.
        getRender().showFragment(new BoosterPreparationView(), fm, containerId, null);
    }

    /**
     * Start wizard from positioning.
     *
     * @param fm          the fm
     * @param containerId the container id
     */
    public void startWizardFromPositioning(FragmentManager fm, int containerId) {

        // Replaces any earlier container, so every later step shown through showView uses this
        // one.
        this.containerId = containerId;
        getRender().showFragment(new BoosterPositioningView(), fm, containerId, TAG);
    }

    /*
    * Internal methods to navigate in the wizard.
    */

    /**
     * Start reception check.
     *
     * @param fm the fm
     */
    void startReceptionCheck(FragmentManager fm) {
        showView(fm, new BoosterReceptionCheckView());
    }

    /**
     * Start window preparation check.
     *
     * @param fm the fm
     */
    void startWindowPreparationCheck(FragmentManager fm) {
        showView(fm, new BoosterWindowPrepView());
    }

    /**
     * Start attention.
     *
     * @param fm the fm
     */
    void startAttention(FragmentManager fm) {
        showView(fm, new BoosterAttentionView());
    }

    /**
     * Start positioning.
     *
     * @param fm the fm
     */
    void startPositioning(FragmentManager fm) {
        showView(fm, new BoosterPositioningView());
    }

    /**
     * Start outside positioning.
     *
     * @param fm the fm
     */
    void startOutsidePositioning(FragmentManager fm) {
        showView(fm, new BoosterOutsidePositioningView());
    }

    /**
     * Start antenna connection.
     *
     * @param fm the fm
     */
    void startAntennaConnection(FragmentManager fm) {
        showView(fm, new BoosterAntennaConnView());
    }

    /**
     * Start indoor positioning.
     *
     * @param fm the fm
     */
    void startIndoorPositioning(FragmentManager fm) {
        showView(fm, new BoosterIndoorPositioningView());
    }

    /**
     * Start switch on.
     *
     * @param fm the fm
     */
    void startSwitchOn(FragmentManager fm) {
        showView(fm, new BoosterSwitchonView());
    }

    /**
     * Start direct connection.
     *
     * @param fm the fm
     */
    void startDirectConnection(FragmentManager fm) {
        showView(fm, new BoosterDirectConnectionView());
    }

    /**
     * Start connection type.
     *
     * @param fm the fm
     */
    void startConnectionType(FragmentManager fm) {
        showView(fm, new BoosterConnectionTypeView());
    }

    /**
     * Start cable connection.
     *
     * @param fm the fm
     */
    void startCableConnection(FragmentManager fm) {
        showView(fm, new BoosterCableConnView());
    }

    /**
     * Start installation complete.
     *
     * @param fm the fm
     */
    void startInstallationComplete(FragmentManager fm) {
        showView(fm, new BoosterInstallationCompleteView());
    }

    /**
     * Start pairing.
     *
     * @param fm the fm
     */
    void startPairing(FragmentManager fm) {
        showView(fm, new BoosterPairingView());
    }

    /**
     * Start security information.
     *
     * @param fm the fm
     */
    void startSecurityInformation(FragmentManager fm) {
        showView(fm, new BoosterSecurityInformationView());
    }

    /**
     * Start repositioning.
     *
     * @param fm the fm
     */
    void startRepositioning(FragmentManager fm) {
        showView(fm, new BoosterRepositioningView());
    }

    /**
     * Start ports.
     *
     * @param fm the fm
     */
    void startPorts(FragmentManager fm) {
        showView(fm, new BoosterPortsView());
    }

    /**
     * Start security mechanism.
     *
     * @param fm the fm
     */
    void startSecurityMechanism(FragmentManager fm) {
        showView(fm, new BoosterSecurityMechanismView());
    }

    /**
     * Start led behaviour.
     *
     * @param fm the fm
     */
    public void startLedBehaviour(FragmentManager fm) {
        showView(fm, new BoosterLedBehaviourView());
    }


    /**
     * Start connection tips led behaviour.
     *
     * @param fm the fm
     */
    public void startConnectionTipsLedBehaviour(FragmentManager fm) {
            // Currently identical to startLedBehaviour.
            startLedBehaviour(fm);
    }


    /**
     * Start mobile connection tips.
     *
     * @param fm the fm
     */
    public void startMobileConnectionTips(FragmentManager fm) {
        // Overwrites any container chosen by startWizardFromPositioning for all later steps.
        this.containerId = R.id.parent;
        getRender().showFragment(new BoosterMobileConnectionTipsView(), fm, containerId, null);
    }

    /**
     * Sets the container id.
     */
    private void setContainerId() {
        // Zero is the unset int default; a caller-chosen id is kept.
        if (this.containerId == 0) {
            this.containerId = R.id.parent;
        }
    }

    /**
     * Start connection tips from link parent container.
     *
     * @param fm the fm
     */
    public void startLinkConnectionTips(FragmentManager fm) {
        // Like the mobile tips, always forces the parent container and overrides any earlier
        // choice.
        this.containerId = R.id.parent;
        getRender().showFragment(new BoosterLinkConnectionTipsView(), fm, containerId, null);
    }

    public void startOfflineTips(FragmentManager fm, Fragment targetFragment) {

        this.containerId = R.id.parent;
        BoosterOfflineTipsView offlineView = new BoosterOfflineTipsView();
        // Request code 0; the tips screen can report back to targetFragment.
        offlineView.setTargetFragment(targetFragment, 0);
        // Tagged with TAG, so cancel returns to this screen if it is the most recent tagged entry.
        getRender().showFragment(offlineView, fm, containerId, TAG);
    }

    /**
     * Show view.
     *
     * @param fm       the fm
     * @param fragment the fragment
     */
    private void showView(FragmentManager fm, Fragment fragment) {
        // Steps reached before any start method still get a container, the parent by default.
        setContainerId();
        // Steps are untagged so cancel skips past them to the tagged start entry.
        getRender().showFragment(fragment, fm, containerId, null);
    }

    /**
     * Back.
     *
     * @param fm the fm
     */
    public void back(FragmentManager fm) {
        getRender().hideFragment(fm);
    }

    /**
     * Cancel.
     *
     * @param fm the fm
     */
    public void cancel(FragmentManager fm) {
        // Unwinds to the tagged start entry rather than one step like back.
        getRender().popToIdentifier(fm, TAG);
    }

    /**
     * Pop inclusive.
     *
     * @param fm the fm
     */
    public void popInclusive(FragmentManager fm) {
        // A null name with INCLUSIVE pops every back-stack entry, not only the wizard's.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
