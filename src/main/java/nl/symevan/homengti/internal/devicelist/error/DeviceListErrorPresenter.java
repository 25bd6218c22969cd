/*
 * Empty ViewModel that the error module provides to each error view.
 */
package nl.symevan.homengti.internal.devicelist.error;

import androidx.lifecycle.ViewModel;

public class DeviceListErrorPresenter extends ViewModel {

}
