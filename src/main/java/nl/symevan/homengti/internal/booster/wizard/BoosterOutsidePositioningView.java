/*
 * Wizard step showing the outside positioning layout. Pressing next asks the inherited wizard
 * coordinator to start the antenna connection step, and the screen reports itself to analytics
 * under its own state name.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterOutsidePositioningView extends BaseNextView {
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_booster_outside_positioning;
  }

  @Override
  protected void onNextClicked() {
    wizardCoordinator.startAntennaConnection(getFragmentManager());
  }

  @Override
  protected int getMainTitle() {
    return R.string.booster_outsidepositioning_main_title;
  }

  @Override
  protected String getAnalyticsState() {
    return "InternetBoosterInstallation/OutsidePositioning";
  }
}
