/*
 * Modal screen explaining the booster's LED behaviour, defined entirely by a layout, a title
 * resource and an analytics state. Its settings field is filled by its members injector.
 */
package nl.symevan.homengti.internal.booster.wizard;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;
import nl.symevan.homengti.internal.Settings;

public class BoosterLedBehaviourView extends BaseModalView {
  @Inject
  Settings settings;

  @Override
  protected int getMainTitle() {
    return R.string.booster_ledbehaviour_main_title;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_booster_led_behaviour;
  }

  @Override
  protected String getAnalyticsState() {
    return "InternetBoosterLEDBehaviour";
  }
}
