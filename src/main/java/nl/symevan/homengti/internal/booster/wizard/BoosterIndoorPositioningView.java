/*
 * Wizard step showing the indoor positioning layout. Pressing next asks the inherited wizard
 * coordinator to start the switch-on step, and the screen reports itself to analytics under its
 * own state name.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterIndoorPositioningView extends BaseNextView {
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_booster_indoorpos;
  }

  @Override
  protected void onNextClicked() {
    wizardCoordinator.startSwitchOn(getFragmentManager());
  }

  @Override
  protected int getMainTitle() {
    return R.string.booster_indoorpos_main_title;
  }

  @Override
  protected String getAnalyticsState() {
    return "InternetBoosterInstallation/IndoorPositioning";
  }
}
