/*
 * Holds no state. Its package-private constructor keeps creation inside this package, as
 * BoosterWizardModule does.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

public class BoosterWizardPresenter {

    BoosterWizardPresenter() {
    }
}
