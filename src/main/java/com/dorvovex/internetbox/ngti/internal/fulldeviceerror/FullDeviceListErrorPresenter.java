/*
 * Stateless ViewModel. Its no-argument constructor is the factory that the module passes in.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceerror;

import androidx.lifecycle.ViewModel;

public class FullDeviceListErrorPresenter extends ViewModel {

    public FullDeviceListErrorPresenter() {
    }
}
