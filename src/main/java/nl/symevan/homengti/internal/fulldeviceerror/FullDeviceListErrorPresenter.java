/*
 * Empty ViewModel that both provider methods of the module return as the error presenter.
 */
package nl.symevan.homengti.internal.fulldeviceerror;

import androidx.lifecycle.ViewModel;

public class FullDeviceListErrorPresenter extends ViewModel {
}
