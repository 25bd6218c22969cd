/*
 * An empty ViewModel that each of the three booster error screens holds as its presenter.
 */
package nl.symevan.homengti.internal.booster.error;

import androidx.lifecycle.ViewModel;

public class BoosterErrorPresenter extends ViewModel {
}
