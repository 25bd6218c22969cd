/*
 * Presenter for the booster wizard that holds no state. The module constructs it directly through
 * its package-private constructor.
 */
package nl.symevan.homengti.internal.booster.wizard;

public class BoosterWizardPresenter {
  BoosterWizardPresenter() {

  }
}
