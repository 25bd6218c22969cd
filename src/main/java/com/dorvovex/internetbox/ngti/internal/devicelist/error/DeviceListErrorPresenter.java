/*
 * Empty ViewModel subclass; DeviceListErrorModule creates one for each error view.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import androidx.lifecycle.ViewModel;

public class DeviceListErrorPresenter extends ViewModel {

}
