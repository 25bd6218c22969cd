/*
 * Empty ViewModel that serves as the presenter injected into DevicePlacementView; it holds no
 * state or behaviour of its own.
 */
package com.dorvovex.internetbox.ngti.internal.deviceplacement;

import androidx.lifecycle.ViewModel;

public class DevicePlacementPresenter extends ViewModel {
}
