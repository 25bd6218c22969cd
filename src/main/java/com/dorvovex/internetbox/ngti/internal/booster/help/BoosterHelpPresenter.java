/*
 * Empty ViewModel with no state or behaviour; the help view receives one through injection.
 */
package com.dorvovex.internetbox.ngti.internal.booster.help;

import androidx.lifecycle.ViewModel;

public class BoosterHelpPresenter extends ViewModel {
}
