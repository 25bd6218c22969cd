/*
 * Empty ViewModel for the placement screen; it holds no state or logic of its own.
 */
package nl.symevan.homengti.internal.deviceplacement;

import androidx.lifecycle.ViewModel;

public class DevicePlacementPresenter extends ViewModel {

}
