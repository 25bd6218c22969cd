/*
 * Runs the booster installation wizard by putting each step's fragment into the R.id.parent
 * container through the PopRender. Side topics open in a separate PopupActivity instead.
 * startWizard passes BoosterLoadingCoordinator.TAG as the identifier, and cancel later hands the
 * render that same tag to pop back to. Steps appear in whatever order the calling views ask for
 * them. back hides the current fragment, and popInclusive empties the whole back stack.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class BoosterWizardCoordinator extends Coordinator<PopRender> {

  public BoosterWizardCoordinator(PopRender render) {
    super(render);
  }

  public void startWizard(FragmentManager fragmentManager) {
    // The first step is shown with the loading coordinator's tag, the identifier that cancel uses.
    getRender().showFragment(new BoosterPreparationView(), fragmentManager, R.id.parent,
        BoosterLoadingCoordinator.TAG);
  }

  public void restartWizard(FragmentManager fragmentManager) {
    // Shows the same first step as startWizard, but with a null identifier in place of the tag.
    getRender().showFragment(new BoosterPreparationView(), fragmentManager, R.id.parent, null);
  }

  void startReceptionCheck(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterReceptionCheckView());
  }

  void startWindowPreparationCheck(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterWindowPrepView());
  }

  void startAttention(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterAttentionView());
  }

  void startPositioning(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterPositioningView());
  }

  void startOutsidePositioning(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterOutsidePositioningView());
  }

  void startAntennaConnection(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterAntennaConnView());
  }

  void startIndoorPositioning(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterIndoorPositioningView());
  }

  void startSwitchOn(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterSwitchonView());
  }

  void startDirectConnection(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterDirectConnectionView());
  }

  void startConnectionType(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterConnectionTypeView());
  }

  void startCableConnection(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterCableConnView());
  }

  void startInstallationComplete(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterInstallationCompleteView());
  }

  void startPairing(FragmentManager fragmentManager) {
    showView(fragmentManager, new BoosterPairingView());
  }

  void startSecurityInformation(Activity activity) {
    // The Activity-based methods launch a PopupActivity from the fragment class alone and never
    // touch a FragmentManager, so these topics are not on the wizard's back stack.
    showLinkView(activity, BoosterSecurityInformationView.class);
  }

  void startRepositioning(Activity activity) {
    showLinkView(activity, BoosterRepositioningView.class);
  }

  void startPorts(Activity activity) {
    showLinkView(activity, BoosterPortsView.class);
  }

  void startSecurityMechanism(Activity activity) {
    showLinkView(activity, BoosterSecurityMechanismView.class);
  }

  public void startLedBehaviour(Activity activity) {
    showLinkView(activity, BoosterLedBehaviourView.class);
  }

  public void startConnectionTipsLedBehaviour(Activity activity) {
    // Opens the same BoosterLedBehaviourView class as startLedBehaviour.
    showLinkView(activity, BoosterLedBehaviourView.class);
  }

  public void startMobileConnectionTips(FragmentManager fragmentManager) {
    getRender().showFragment(new BoosterMobileConnectionTipsView(), fragmentManager, R.id.parent, null);
  }

  public void startLinkConnectionTips(FragmentManager fragmentManager) {
    getRender().showFragment(new BoosterLinkConnectionTipsView(), fragmentManager, R.id.parent, null);
  }

  public void startOfflineTips(FragmentManager fragmentManager, Fragment targetFragment) {
    BoosterOfflineTipsView view = new BoosterOfflineTipsView();
    // Request code 0 links the tips view to targetFragment, which it can then reach through
    // getTargetFragment. This must be set before the view is shown.
    view.setTargetFragment(targetFragment, 0);
    // Uses the same tag that startWizard passes, which is also the tag cancel asks the render to
    // pop to.
    getRender().showFragment(view, fragmentManager, R.id.parent, BoosterLoadingCoordinator.TAG);
  }

  /**
   * Every in-wizard step goes into R.id.parent with a null identifier.
   */
  private void showView(FragmentManager fragmentManager, Fragment view) {
    getRender().showFragment(view, fragmentManager, R.id.parent, null);
  }

  private void showLinkView(Activity activity, Class<? extends Fragment> view) {
    PopupActivity.launch(activity, view);
  }

  public void back(FragmentManager fragmentManager) {
    getRender().hideFragment(fragmentManager);
  }

  public void cancel(FragmentManager fragmentManager) {
    // Asks the render to pop to BoosterLoadingCoordinator.TAG, the identifier that startWizard and
    // startOfflineTips attach.
    getRender().popToIdentifier(fragmentManager, BoosterLoadingCoordinator.TAG);
  }

  public void popInclusive(FragmentManager fragmentManager) {
    // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry at once, and it does
    // so directly on the manager without going through the render.
    fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }
}
